// Stand-in for Minecraft 1.20.1: CreativeModeTabs, the keys of the vanilla creative tabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("building_blocks"); // BUILDING_BLOCKS
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("combat"); // COMBAT
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs"); // SPAWN_EGGS

    public static final List<ResourceKey<CreativeModeTab>> VANILLA = List.of(f_256788_, f_256797_, f_256731_);

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.f_279569_, new ResourceLocation("minecraft", name));
    }
}
