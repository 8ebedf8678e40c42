/*
 * Single-stack item that stores one chosen Replication matter type, by name, in the stack's custom
 * data. Right-clicking advances through a fixed cycle of eight types, and the tooltip shows the
 * current choice with its formatting and a flavor line. Reads fall back to EARTH when the stored
 * name is missing or not in the cycle, so the getters always yield a cycle member. Static helpers
 * give other code the type, a packed RGB color and a styled name.
 */
package com.jalvedex.replicationfluxworks.item;

import com.buuz135.replication.api.IMatterType;
import com.buuz135.replication.api.MatterType;
import com.jalvedex.replicationfluxworks.integration.replication.ReplicationMatterAdapter;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class MatterCatalystItem extends Item {
    /**
     * Key inside the stack's custom-data tag that holds the selected type's name.
     */
    private static final String KEY_MATTER = "SelectedMatter";

    /**
     * The array order is the cycle order. Index 0 (EARTH) is also the default selection.
     */
    private static final MatterType[] SELECTABLE = {
            MatterType.EARTH,
            MatterType.NETHER,
            MatterType.ORGANIC,
            MatterType.ENDER,
            MatterType.METALLIC,
            MatterType.PRECIOUS,
            MatterType.LIVING,
            MatterType.QUANTUM
    };

    public MatterCatalystItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    public static MatterType getSelectedMatter(ItemStack stack) {
        // The tag is a copy, so reading never alters the stack.
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();

        // A missing key or a name outside the cycle falls through to EARTH.
        if (tag.contains(KEY_MATTER)) {
            String name = tag.getString(KEY_MATTER);

            for (MatterType type : SELECTABLE) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
        }

        return MatterType.EARTH;
    }

    /**
     * Other keys in the custom data are preserved. The edited copy is written back as a new
     * CustomData because the stored component is not edited in place.
     */
    public static void setSelectedMatter(ItemStack stack, MatterType type) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        tag.putString(KEY_MATTER, type.getName());
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static int getSelectedMatterIndex(ItemStack stack) {
        MatterType selected = getSelectedMatter(stack);

        for (int i = 0; i < SELECTABLE.length; i++) {
            if (SELECTABLE[i] == selected) {
                return i;
            }
        }

        return 0;
    }

    /**
     * The index wraps around. QUANTUM at index 7 gives (7 + 1) % 8 = 0, which is EARTH.
     */
    public static MatterType cycle(ItemStack stack) {
        int current = getSelectedMatterIndex(stack);
        int next = (current + 1) % SELECTABLE.length;
        MatterType nextType = SELECTABLE[next];
        setSelectedMatter(stack, nextType);
        return nextType;
    }

    /**
     * Returns empty for any other item. For a catalyst it is always present, because the selected
     * type has a default.
     */
    public static Optional<IMatterType> getMatterType(ItemStack stack) {
        if (!(stack.getItem() instanceof MatterCatalystItem)) {
            return Optional.empty();
        }

        return Optional.of(getSelectedMatter(stack));
    }

    public static int getMatterColor(ItemStack stack) {
        return getMatterColor(getSelectedMatter(stack));
    }


    /**
     * Packed 0xRRGGBB values with no alpha channel. A type outside the cycle gets white.
     */
    public static int getMatterColor(MatterType type) {
        if (type == MatterType.EARTH) {
            return 0x7A9A4A;
        }

        if (type == MatterType.NETHER) {
            return 0xC84E3A;
        }

        if (type == MatterType.ORGANIC) {
            return 0x3FAE6C;
        }

        if (type == MatterType.ENDER) {
            return 0x3CC7B2;
        }

        if (type == MatterType.METALLIC) {
            return 0x8FA7B8;
        }

        if (type == MatterType.PRECIOUS) {
            return 0xE3C64A;
        }

        if (type == MatterType.LIVING) {
            return 0xE85D8D;
        }

        if (type == MatterType.QUANTUM) {
            return 0x8B6CFF;
        }

        return 0xFFFFFF;
    }

    /**
     * Chat colors that roughly track the RGB colors above, with white for an unknown type.
     */
    public static ChatFormatting getMatterFormatting(MatterType type) {
        if (type == MatterType.EARTH) {
            return ChatFormatting.GREEN;
        }

        if (type == MatterType.NETHER) {
            return ChatFormatting.RED;
        }

        if (type == MatterType.ORGANIC) {
            return ChatFormatting.DARK_GREEN;
        }

        if (type == MatterType.ENDER) {
            return ChatFormatting.AQUA;
        }

        if (type == MatterType.METALLIC) {
            return ChatFormatting.GRAY;
        }

        if (type == MatterType.PRECIOUS) {
            return ChatFormatting.YELLOW;
        }

        if (type == MatterType.LIVING) {
            return ChatFormatting.LIGHT_PURPLE;
        }

        if (type == MatterType.QUANTUM) {
            return ChatFormatting.DARK_PURPLE;
        }

        return ChatFormatting.WHITE;
    }

    /**
     * The display name is copied first, so styling yields a mutable component without touching the
     * original.
     */
    public static MutableComponent getStyledMatterName(MatterType type) {
        return ReplicationMatterAdapter.getMatterDisplayName(type)
                .copy()
                .withStyle(getMatterFormatting(type));
    }

    /**
     * Returns one descriptive tooltip line per type, or an empty component for a type outside the
     * cycle.
     */
    private static Component getFlavorLine(MatterType type) {
        if (type == MatterType.EARTH) {
            return Component.literal("Stable • Dense • Grounded").withStyle(ChatFormatting.DARK_GREEN);
        }

        if (type == MatterType.NETHER) {
            return Component.literal("Volatile • Heated • Aggressive").withStyle(ChatFormatting.DARK_RED);
        }

        if (type == MatterType.ORGANIC) {
            return Component.literal("Natural • Adaptive • Regenerative").withStyle(ChatFormatting.GREEN);
        }

        if (type == MatterType.ENDER) {
            return Component.literal("Warped • Precise • Spatial").withStyle(ChatFormatting.AQUA);
        }

        if (type == MatterType.METALLIC) {
            return Component.literal("Refined • Conductive • Industrial").withStyle(ChatFormatting.GRAY);
        }

        if (type == MatterType.PRECIOUS) {
            return Component.literal("Rare • Radiant • High Value").withStyle(ChatFormatting.GOLD);
        }

        if (type == MatterType.LIVING) {
            return Component.literal("Vital • Reactive • Evolving").withStyle(ChatFormatting.LIGHT_PURPLE);
        }

        if (type == MatterType.QUANTUM) {
            return Component.literal("Exotic • Unstable • Transcendent").withStyle(ChatFormatting.DARK_PURPLE);
        }

        return Component.empty();
    }

    /**
     * cycle runs on both client and server, so the held stack changes the same way on each side.
     * The action-bar message is sent only from the server, which avoids showing it twice.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        MatterType next = cycle(stack);

        if (!level.isClientSide) {
            player.displayClientMessage(
                    Component.literal("Catalyst attuned to ")
                            .withStyle(ChatFormatting.GRAY)
                            .append(getStyledMatterName(next)),
                    true
            );
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    /**
     * Adds three lines: the styled selected type, its flavor line and a usage hint.
     */
    @Override
    public void appendHoverText(ItemStack stack,
                                TooltipContext context,
                                List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
        MatterType selected = getSelectedMatter(stack);

        tooltipComponents.add(
                Component.literal("Selected Matter: ")
                        .withStyle(ChatFormatting.GRAY)
                        .append(getStyledMatterName(selected))
        );

        tooltipComponents.add(getFlavorLine(selected));

        tooltipComponents.add(
                Component.literal("Right-click to cycle matter type")
                        .withStyle(ChatFormatting.DARK_GRAY)
        );
    }
}
