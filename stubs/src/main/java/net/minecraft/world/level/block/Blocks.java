// Stand-in for Minecraft 1.20.1: Blocks, the vanilla blocks in use, with their real strength, shapes and flags.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().replaceable().noCollission().air())); // AIR
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6.0F))); // STONE
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_284310_().m_60913_(0.6F, 0.6F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60913_(0.5F, 0.5F))); // DIRT
    public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_60913_(0.5F, 0.5F))); // COARSE_DIRT
    public static final Block f_152549_ = register("rooted_dirt", new Block(Properties.m_284310_().m_60913_(0.5F, 0.5F))); // ROOTED_DIRT
    public static final Block f_152481_ = register("dirt_path", shaped(Properties.m_284310_().m_60913_(0.65F, 0.65F), Block.m_49796_(0, 0, 0, 16, 15, 16), null)); // DIRT_PATH
    public static final Block f_152550_ = register("deepslate", new Block(Properties.m_284310_().m_60913_(3.0F, 6.0F))); // DEEPSLATE
    public static final Block f_220864_ = register("mud", shaped(Properties.m_284310_().m_60913_(0.5F, 0.5F), null, Block.m_49796_(0, 0, 0, 16, 14, 16))); // MUD
    public static final Block f_220843_ = register("packed_mud", new Block(Properties.m_284310_().m_60913_(1.0F, 3.0F))); // PACKED_MUD
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).isValidSpawn((s, l, p, t) -> false))); // BEDROCK
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_284180_(MapColor.f_283864_).replaceable().noCollission().m_60913_(100.0F, 100.0F).liquid())); // WATER
    /**
     * Logs here have no axis property, unlike Minecraft, where logs are rotated pillar blocks with
     * an X, Y or Z axis.
     */
    public static final Block f_49999_ = register("oak_log", new Block(Properties.m_284310_().m_60913_(2.0F, 2.0F))); // OAK_LOG
    public static final Block f_50000_ = register("spruce_log", new Block(Properties.m_284310_().m_60913_(2.0F, 2.0F))); // SPRUCE_LOG
    public static final Block f_50002_ = register("jungle_log", new Block(Properties.m_284310_().m_60913_(2.0F, 2.0F))); // JUNGLE_LOG
    public static final Block f_50050_ = register("oak_leaves", leaves()); // OAK_LEAVES
    public static final Block f_50055_ = register("dark_oak_leaves", leaves()); // DARK_OAK_LEAVES
    public static final Block f_152470_ = register("azalea_leaves", leaves()); // AZALEA_LEAVES
    public static final Block f_50081_ = register("torch", shaped(Properties.m_284310_().noCollission().m_60913_(0.0F, 0.0F).m_60953_(s -> 14), Block.m_49796_(6, 0, 6, 10, 10, 10), null)); // TORCH
    public static final Block f_50083_ = register("fire", new FireBlock(Properties.m_284310_().replaceable().noCollission().m_60913_(0.0F, 0.0F).m_60953_(s -> 15))); // FIRE
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_().m_60913_(2.5F, 2.5F))); // CHEST
    public static final Block f_50108_ = register("red_wool", new Block(Properties.m_284310_().m_60913_(0.8F, 0.8F))); // RED_WOOL
    public static final Block f_50109_ = register("black_wool", new Block(Properties.m_284310_().m_60913_(0.8F, 0.8F))); // BLACK_WOOL
    public static final Block f_50350_ = register("red_carpet", shaped(Properties.m_284310_().m_60913_(0.1F, 0.1F), Block.m_49796_(0, 0, 0, 16, 1, 16), null)); // RED_CARPET
    public static final Block f_50348_ = register("brown_carpet", shaped(Properties.m_284310_().m_60913_(0.1F, 0.1F), Block.m_49796_(0, 0, 0, 16, 1, 16), null)); // BROWN_CARPET
    /**
     * The shape here is only the centre post, whatever the neighbours are; Minecraft's fences add
     * arms toward connected neighbours in their outline and collision shapes.
     */
    public static final Block f_50132_ = register("oak_fence", shaped(Properties.m_284310_().m_60913_(2.0F, 3.0F), Block.m_49796_(6, 0, 6, 10, 16, 10), Block.m_49796_(6, 0, 6, 10, 24, 10))); // OAK_FENCE
    /**
     * Gives light 15 always and has no lit property; Minecraft's campfire gives light only while
     * lit, and its block entity cooks items, which the plain block entity here does not.
     */
    public static final Block f_50683_ = register("campfire", new CampfireBlock(Properties.m_284310_().m_60913_(2.0F, 2.0F).m_60953_(s -> 15).m_60955_())); // CAMPFIRE
    /**
     * Always uses the X-axis shape; Minecraft's nether portal has an axis property and also uses a
     * Z-axis shape.
     */
    public static final Block f_50142_ = register("nether_portal", shaped(Properties.m_284310_().noCollission().m_60913_(-1.0F, -1.0F).m_60953_(s -> 11), Block.m_49796_(0, 0, 6, 16, 16, 10), null)); // NETHER_PORTAL
    public static final Block f_50257_ = register("end_portal", shaped(Properties.m_284310_().noCollission().m_60913_(-1.0F, 3600000.0F).m_60953_(s -> 15), Block.m_49796_(0, 6, 0, 16, 12, 16), null)); // END_PORTAL
    public static final Block f_50258_ = register("end_portal_frame", shaped(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).m_60953_(s -> 1), Block.m_49796_(0, 0, 0, 16, 13, 16), null)); // END_PORTAL_FRAME

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }

    private static Block leaves() {
        // Leaves here refuse every mob spawn; Minecraft's leaves allow ocelots and parrots to
        // spawn on them.
        return new LeavesBlock(Properties.m_284310_().m_60913_(0.2F, 0.2F).m_60955_().isValidSpawn((s, l, p, t) -> false));
    }

    /** A block with its own outline shape and, if given, a different collision shape (as fences and mud have). */
    private static Block shaped(BlockBehaviour.Properties properties, VoxelShape shape, VoxelShape collision) {
        return new Block(properties) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getShape
                return shape == null ? super.m_5940_(state, level, pos, context) : shape;
            }

            @Override
            public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getCollisionShape
                return collision == null ? super.m_5939_(state, level, pos, context) : collision;
            }
        };
    }

    /** The campfire: a low block with a block entity (cooking is not modelled). */
    private static class CampfireBlock extends Block implements EntityBlock {
        private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 7, 16);

        CampfireBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getShape
            return SHAPE;
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new BlockEntity(pos) { };
        }
    }
}
