// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.level.block;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;

    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        // Unlike the game, which turns each '/' of the path into '.', this stub keeps the path as
        // it is.
        return "block." + id.getNamespace() + "." + id.getPath();
    }

    /**
     * What the block drops when mined with the given tool: the entries of its loot table
     * (data/&lt;namespace&gt;/loot_table/blocks/&lt;path&gt;.json), and nothing when it requires the correct tool
     * and the tool is not a pickaxe for a block in the minecraft:mineable/pickaxe tag.
     */
    public List<ItemStack> getDrops(ItemStack tool) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        List<ItemStack> drops = new ArrayList<>();
        // In the game the correct-tool check weighs the tool's tier. This stub only asks whether
        // the tool is a pickaxe and the id is listed by name in the pickaxe tag file, without
        // following '#' tag references.
        if (properties.requiresCorrectTool() && !(tool.getItem() instanceof PickaxeItem && isInTag(PickaxeItem.MINEABLE, id))) {
            return drops;
        }
        for (JsonObject table : read("data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json")) {
            // Every entry of every pool adds one stack; rolls, weights, conditions and functions,
            // which the game applies, are ignored.
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    String[] name = entry.getAsJsonObject().get("name").getAsString().split(":", 2);
                    drops.add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(name[0], name[1]))));
                }
            }
        }
        return drops;
    }

    private static boolean isInTag(ResourceLocation tag, ResourceLocation blockId) {
        for (JsonObject file : read("data/" + tag.getNamespace() + "/tags/block/" + tag.getPath() + ".json")) {
            for (JsonElement value : file.getAsJsonArray("values")) {
                if (value.getAsString().equals(blockId.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<JsonObject> read(String resource) {
        List<JsonObject> files = new ArrayList<>();
        try {
            Enumeration<URL> urls = Block.class.getClassLoader().getResources(resource);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    files.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
        return files;
    }
}
