// Stand-in for Minecraft 1.20.1: Blocks, only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.resources.ResourceLocation;


public class Blocks {
    public static final Block f_152470_ = register("azalea_leaves"); // AZALEA_LEAVES
    public static final Block f_152481_ = register("dirt_path"); // DIRT_PATH
    public static final Block f_152549_ = register("rooted_dirt"); // ROOTED_DIRT
    public static final Block f_152550_ = register("deepslate"); // DEEPSLATE
    public static final Block f_220843_ = register("packed_mud"); // PACKED_MUD
    public static final Block f_220864_ = register("mud"); // MUD
    public static final Block f_49990_ = register("water"); // WATER
    public static final Block f_49999_ = register("oak_log"); // OAK_LOG
    public static final Block f_50000_ = register("spruce_log"); // SPRUCE_LOG
    public static final Block f_50002_ = register("jungle_log"); // JUNGLE_LOG
    public static final Block f_50016_ = register("air"); // AIR
    public static final Block f_50050_ = register("oak_leaves"); // OAK_LEAVES
    public static final Block f_50055_ = register("dark_oak_leaves"); // DARK_OAK_LEAVES
    public static final Block f_50069_ = register("stone"); // STONE
    public static final Block f_50081_ = register("torch"); // TORCH
    public static final Block f_50083_ = register("fire"); // FIRE
    public static final Block f_50087_ = register("chest"); // CHEST
    public static final Block f_50108_ = register("red_wool"); // RED_WOOL
    public static final Block f_50109_ = register("black_wool"); // BLACK_WOOL
    public static final Block f_50132_ = register("oak_fence"); // OAK_FENCE
    public static final Block f_50142_ = register("nether_portal"); // NETHER_PORTAL
    public static final Block f_50257_ = register("end_portal"); // END_PORTAL
    public static final Block f_50258_ = register("end_portal_frame"); // END_PORTAL_FRAME
    public static final Block f_50348_ = register("brown_carpet"); // BROWN_CARPET
    public static final Block f_50350_ = register("red_carpet"); // RED_CARPET
    public static final Block f_50493_ = register("dirt"); // DIRT
    public static final Block f_50546_ = register("coarse_dirt"); // COARSE_DIRT
    public static final Block f_50683_ = register("campfire"); // CAMPFIRE
    public static final Block f_50752_ = register("bedrock"); // BEDROCK

    private static Block register(String name) {
        Block block = new Block(BlockBehaviour.Properties.m_284310_());
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
