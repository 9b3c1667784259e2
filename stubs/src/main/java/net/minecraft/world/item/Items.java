// Stand-in for Minecraft 1.20.1: Items, only the members the mod calls.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Every item here gets default properties, so bread isn't food and written books stack to 64, not
 * vanilla's 16.
 */
public class Items {
    public static final Item AIR = register("air");
    public static final Item f_42406_ = register("bread"); // BREAD
    public static final Item f_42412_ = register("arrow"); // ARROW
    public static final Item f_42416_ = register("iron_ingot"); // IRON_INGOT
    public static final Item f_42534_ = register("lapis_lazuli"); // LAPIS_LAZULI
    public static final Item f_42580_ = register("cooked_beef"); // COOKED_BEEF
    public static final Item f_42615_ = register("written_book"); // WRITTEN_BOOK
    public static final Item BONE = register("bone");
    public static final Item f_42616_ = register("emerald"); // EMERALD

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
