// Stand-in host helper for Minecraft 1.20.1 / Forge 47 model loading: resolves each item's model and each block's blockstate and models to their textures, as the model bakery does at start.
package standin.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public final class Models {
    private static final ResourceLocation BUILTIN_ENTITY = new ResourceLocation("builtin/entity");
    private static final Map<Item, Model> ITEMS = new HashMap<>();

    /**
     * An item's model as resolved at start: its id, whether its parents reach builtin/entity (drawn by the item's custom
     * renderer), the first texture its models name (null for none) and the model file found missing on the way (or null).
     */
    public record Model(ResourceLocation id, boolean builtinEntity, ResourceLocation texture, String missing) {
    }

    private Models() {
    }

    /**
     * Resolves the model of every item and the blockstate and models of every block outside the minecraft namespace
     * (vanilla's ship with the game, not with the stand-in); returns one line: the counts resolved, then each file missing.
     */
    public static synchronized String load() {
        ITEMS.clear();
        List<String> missing = new ArrayList<>();
        int items = 0, itemsResolved = 0, blocks = 0, blocksResolved = 0;
        for (ResourceLocation key : ForgeRegistries.ITEMS.getKeys()) {
            if (key.getNamespace().equals("minecraft")) continue;
            int before = missing.size();
            ITEMS.put(ForgeRegistries.ITEMS.getValue(key),
                    resolve(new ResourceLocation(key.getNamespace(), "item/" + key.m_135815_()), key + "#inventory", missing));
            items++;
            if (missing.size() == before) itemsResolved++;
        }
        for (ResourceLocation key : ForgeRegistries.BLOCKS.getKeys()) {
            if (key.getNamespace().equals("minecraft")) continue;
            int before = missing.size();
            ResourceLocation file = new ResourceLocation(key.getNamespace(), "blockstates/" + key.m_135815_() + ".json");
            JsonObject definition = json(file);
            if (definition == null) missing.add("blockstate " + file);
            else for (BlockState state : ForgeRegistries.BLOCKS.getValue(key).f_49792_.m_61056_()) {
                String variant = variant(state);
                String from = key + "#" + variant;
                String model = null;
                // Only "variants" blockstates are read here; the game also loads "multipart" ones.
                for (Map.Entry<String, JsonElement> entry : definition.getAsJsonObject("variants").entrySet()) {
                    if (model == null && (entry.getKey().isEmpty()
                            || Arrays.asList(variant.split(",")).containsAll(Arrays.asList(entry.getKey().split(","))))) {
                        model = entry.getValue().getAsJsonObject().get("model").getAsString();
                    }
                }
                if (model == null) missing.add("variant " + from);
                else resolve(new ResourceLocation(model), from, missing);
            }
            blocks++;
            if (missing.size() == before) blocksResolved++;
        }
        return "models: " + itemsResolved + " of " + items + " items and " + blocksResolved + " of " + blocks + " blocks resolved, missing: "
                + (missing.isEmpty() ? "none" : String.join(", ", missing));
    }

    /** The item's model as resolved at start, or null for an item it did not resolve (vanilla's). */
    public static synchronized Model of(Item item) {
        return ITEMS.get(item);
    }

    /** Whether the texture is on the class path; vanilla's (the minecraft namespace) ship with the game. */
    public static boolean shipped(ResourceLocation texture) {
        return texture.getNamespace().equals("minecraft") || GuiGraphics.texture(texture) != null;
    }

    /** Follows the model's parents to builtin/entity or a vanilla model, noting each model file and texture missing on the way. */
    private static Model resolve(ResourceLocation id, String from, List<String> missing) {
        ResourceLocation texture = null;
        for (ResourceLocation model = id; ; ) {
            if (model.equals(BUILTIN_ENTITY)) return new Model(id, true, texture, null);
            if (model.getNamespace().equals("minecraft")) return new Model(id, false, texture, null);
            ResourceLocation file = new ResourceLocation(model.getNamespace(), "models/" + model.m_135815_() + ".json");
            JsonObject json = json(file);
            if (json == null) {
                missing.add("model " + file + " for " + from);
                return new Model(id, false, null, file.toString());
            }
            if (json.has("textures")) {
                for (JsonElement name : json.getAsJsonObject("textures").asMap().values()) {
                    if (name.getAsString().startsWith("#")) continue;
                    ResourceLocation sprite = new ResourceLocation(name.getAsString());
                    ResourceLocation png = new ResourceLocation(sprite.getNamespace(), "textures/" + sprite.m_135815_() + ".png");
                    if (!shipped(png)) missing.add("texture " + png + " for " + from);
                    if (texture == null) texture = png;
                }
            }
            if (!json.has("parent")) return new Model(id, false, texture, null);
            model = new ResourceLocation(json.get("parent").getAsString());
        }
    }

    /** The state's variant as blockstate files and model locations name it: "waterlogged=false", "" for a block without properties. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String variant(BlockState state) {
        List<String> values = new ArrayList<>();
        state.getValues().forEach((property, value) -> values.add(property.getName() + "=" + ((Property) property).getName((Comparable) value)));
        return String.join(",", values);
    }

    /** The JSON file at assets/<namespace>/<path> on the class path, or null when there is none. */
    private static JsonObject json(ResourceLocation file) {
        try (InputStream in = Models.class.getClassLoader().getResourceAsStream("assets/" + file.getNamespace() + "/" + file.m_135815_())) {
            return in == null ? null : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
