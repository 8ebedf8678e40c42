// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Registries {
    public static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.registry("block");
    public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.registry("item");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = ResourceKey.registry("block_entity_type");
    public static final ResourceKey<Registry<MenuType<?>>> MENU = ResourceKey.registry("menu");
    public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = ResourceKey.registry("creative_mode_tab");
    public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPE = ResourceKey.registry("particle_type");
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT = ResourceKey.registry("sound_event");

    private Registries() {
    }
}
