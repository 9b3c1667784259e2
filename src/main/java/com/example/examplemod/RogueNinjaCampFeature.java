/*
 * World-gen feature that builds a rogue ninja camp centered in the chunk holding the placement
 * position: a cleared circular floor, a campfire ring, two tents, two loot chests and four corner
 * posts. It first snaps to the surface at the chunk center, then checks that the camp radius fits
 * in the chunk and that the terrain is level and solid. If either check fails it returns false
 * without placing anything. The chests are tagged in persistent data so RogueCampEvents can spawn
 * guards the first time one is opened.
 */
package com.example.examplemod;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class RogueNinjaCampFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Camp half-width in blocks; used for the chunk check, the site survey and the floor circle.
     */
    private static final int RADIUS = 7;

    public RogueNinjaCampFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        // Masking with -16 rounds x and z down to the chunk corner, so +8 lands on the chunk
        // center; e.g. x = -21 gives -32 + 8 = -24.
        BlockPos chunkCenter = new BlockPos((context.m_159777_().m_123341_() & -16) + 8, context.m_159777_().m_123342_(), (context.m_159777_().m_123343_() & -16) + 8);
        BlockPos origin = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, chunkCenter);
        BlockPos ground = origin.m_7495_();

        // Both checks run before any block is placed, so a rejected site is left unchanged.
        if (!fitsInsideCurrentChunk(origin)) {
            return false;
        }

        if (!isGoodCampSite(level, origin)) {
            return false;
        }

        // The floor goes down first and clears space, then the structures are set on top of it.
        buildGround(level, origin, random);
        buildCampfire(level, origin);
        buildTent(level, origin.m_7918_(-4, 0, -2), true);
        buildTent(level, origin.m_7918_(4, 0, 2), false);
        placeSupplies(level, origin.m_7918_(-2, 0, 4), random);
        placeSupplies(level, origin.m_7918_(3, 0, -4), random);
        placeFencePosts(level, origin);

        // Written last, so the block under origin ends up f_50546_ whatever buildGround rolled
        // there.
        level.m_7731_(ground, Blocks.f_50546_.m_49966_(), 3);
        return true;
    }

    // The camp radius only stays within one chunk when the origin is near the chunk center
    private boolean fitsInsideCurrentChunk(BlockPos origin) {
        int localX = origin.m_123341_() & 15;
        int localZ = origin.m_123343_() & 15;
        // Local 7 spans 0..14 and local 8 spans 1..15, so only those two values keep the
        // 15-block-wide camp in one chunk.
        return localX >= RADIUS && localX <= 8 && localZ >= RADIUS && localZ <= 8;
    }

    private boolean isGoodCampSite(WorldGenLevel level, BlockPos origin) {
        int baseY = origin.m_123342_();
        // Samples every third block starting at -7, giving offsets -7, -4, -1, 2, 5 on each axis,
        // 25 columns in all; offsets +6 and +7 are not sampled.
        for (int x = -RADIUS; x <= RADIUS; x += 3) {
            for (int z = -RADIUS; z <= RADIUS; z += 3) {
                BlockPos surface = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, origin.m_7918_(x, 0, z));
                if (Math.abs(surface.m_123342_() - baseY) > 3) {
                    return false;
                }

                BlockState ground = level.m_8055_(surface.m_7495_());
                // A single column whose support block is m_60795_ or m_278721_ rejects the whole
                // site.
                if (ground.m_60795_() || ground.m_278721_()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void buildGround(WorldGenLevel level, BlockPos origin, RandomSource random) {
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                double distance = Math.sqrt((x * x) + (z * z));
                // The cutoff varies per column by random.m_188501_() times 0.8, so the outline is
                // ragged; e.g. (7, 1) at distance 7.07 is kept only when that value exceeds about
                // 0.09.
                if (distance > RADIUS + random.m_188501_() * 0.8F) {
                    continue;
                }

                BlockPos surface = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, origin.m_7918_(x, 0, z));
                BlockPos ground = surface.m_7495_();
                // A roll of random.m_188503_(4) equal to 0 picks f_152481_; every other roll gives
                // f_50546_.
                BlockState floor = random.m_188503_(4) == 0 ? Blocks.f_152481_.m_49966_() : Blocks.f_50546_.m_49966_();
                level.m_7731_(ground, floor, 3);
                clearColumn(level, surface, 4);
            }
        }
    }

    private void clearColumn(WorldGenLevel level, BlockPos pos, int height) {
        for (int y = 0; y < height; y++) {
            BlockPos clearPos = pos.m_6630_(y);
            // Blocks that already pass m_60795_ are not rewritten.
            if (!level.m_8055_(clearPos).m_60795_()) {
                level.m_7731_(clearPos, Blocks.f_50016_.m_49966_(), 3);
            }
        }
    }

    private void buildCampfire(WorldGenLevel level, BlockPos origin) {
        level.m_7731_(origin, Blocks.f_50683_.m_49966_(), 3);
        for (BlockPos pos : new BlockPos[] {
                origin.m_122013_(2),
                origin.m_122020_(2),
                origin.m_122030_(2),
                origin.m_122025_(2)
        }) {
            level.m_7731_(pos, Blocks.f_49999_.m_49966_(), 3);
        }
    }

    private void buildTent(WorldGenLevel level, BlockPos start, boolean red) {
        // Each tent is three blocks deep along z, with side walls at x -1 and +1 and a roof one
        // block up; the start block and its m_122012_ neighbor are set after the walls.
        BlockState fabric = red ? Blocks.f_50108_.m_49966_() : Blocks.f_50109_.m_49966_();
        for (int z = -1; z <= 1; z++) {
            BlockPos left = start.m_7918_(-1, 0, z);
            BlockPos right = start.m_7918_(1, 0, z);
            BlockPos top = start.m_7918_(0, 1, z);
            level.m_7731_(left, fabric, 3);
            level.m_7731_(right, fabric, 3);
            level.m_7731_(top, fabric, 3);
        }
        level.m_7731_(start, Blocks.f_50350_.m_49966_(), 3);
        level.m_7731_(start.m_122012_(), Blocks.f_50348_.m_49966_(), 3);
    }

    private void placeSupplies(WorldGenLevel level, BlockPos pos, RandomSource random) {
        // random.m_188499_() picks whether the chest faces NORTH or SOUTH.
        level.m_7731_(pos, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, random.m_188499_() ? Direction.NORTH : Direction.SOUTH), 3);
        // Tags are written only if a chest block entity exists at pos; the guards flag starts
        // false so the first open spawns guards.
        if (level.m_7702_(pos) instanceof ChestBlockEntity chest) {
            chest.getPersistentData().m_128379_("ShinobiRogueCampChest", true);
            chest.getPersistentData().m_128379_("ShinobiRogueCampGuardsSpawned", false);
            fillLoot(chest, random);
        }
    }

    private void fillLoot(Container chest, RandomSource random) {
        // These four stacks are always attempted; the four below are each rolled independently,
        // with random.m_188501_() compared against 0.45, 0.18, 0.08 and 0.12.
        setLoot(chest, random, new ItemStack(Items.f_42406_, 2 + random.m_188503_(4)));
        setLoot(chest, random, new ItemStack(Items.f_42580_, 1 + random.m_188503_(3)));
        setLoot(chest, random, new ItemStack(Items.f_42412_, 8 + random.m_188503_(16)));
        setLoot(chest, random, new ItemStack(Items.f_42534_, 2 + random.m_188503_(5)));

        if (random.m_188501_() < 0.45F) {
            setLoot(chest, random, new ItemStack(Items.f_42416_, 1 + random.m_188503_(3)));
        }

        if (random.m_188501_() < 0.18F) {
            setLoot(chest, random, new ItemStack(Items.f_42616_, 1 + random.m_188503_(2)));
        }

        if (random.m_188501_() < 0.08F) {
            setLoot(chest, random, new ItemStack(ExampleMod.SHARINGAN_ITEM.get()));
        }

        if (random.m_188501_() < 0.12F) {
            setLoot(chest, random, new ItemStack(ExampleMod.WATER_SYRINGE.get()));
        }
    }

    private void setLoot(Container chest, RandomSource random, ItemStack stack) {
        // Up to 12 random slot picks; if none lands on an empty slot, the stack is not placed.
        for (int attempts = 0; attempts < 12; attempts++) {
            int slot = random.m_188503_(chest.m_6643_());
            if (chest.m_8020_(slot).m_41619_()) {
                chest.m_6836_(slot, stack);
                return;
            }
        }
    }

    private void placeFencePosts(WorldGenLevel level, BlockPos origin) {
        // Corners at offset 6 on both axes lie about 8.5 blocks from origin, outside the cleared
        // circle, and use origin's height rather than their own surface.
        for (BlockPos pos : new BlockPos[] {
                origin.m_7918_(-6, 0, -6),
                origin.m_7918_(6, 0, -6),
                origin.m_7918_(-6, 0, 6),
                origin.m_7918_(6, 0, 6)
        }) {
            level.m_7731_(pos, Blocks.f_50132_.m_49966_(), 3);
            level.m_7731_(pos.m_7494_(), Blocks.f_50081_.m_49966_(), 3);
        }
    }
}
