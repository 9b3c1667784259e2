// Stand-in for Minecraft 1.20.1: BlockBehaviour, only the members the mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }
    public void m_213897_(BlockState arg0, ServerLevel arg1, BlockPos arg2, RandomSource arg3) { } // tick
    public FluidState m_5888_(BlockState arg0) { return null; } // getFluidState
    public VoxelShape m_5939_(BlockState arg0, BlockGetter arg1, BlockPos arg2, CollisionContext arg3) { return null; } // getCollisionShape
    public VoxelShape m_5940_(BlockState arg0, BlockGetter arg1, BlockPos arg2, CollisionContext arg3) { return null; } // getShape
    public boolean m_6104_(BlockState arg0, BlockState arg1, Direction arg2) { return false; } // skipRendering
    public BlockState m_7417_(BlockState arg0, Direction arg1, BlockState arg2, LevelAccessor arg3, BlockPos arg4, BlockPos arg5) { return null; } // updateShape
    public RenderShape m_7514_(BlockState arg0) { return null; } // getRenderShape

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        public boolean m_155947_() { return false; } // hasBlockEntity
        public boolean m_278721_() { return false; } // liquid
        public boolean m_60643_(BlockGetter arg0, BlockPos arg1, EntityType<?> arg2) { return false; } // isValidSpawn
        public boolean m_60713_(Block arg0) { return false; } // is
        public boolean m_60795_() { return false; } // isAir
        public float m_60800_(BlockGetter arg0, BlockPos arg1) { return 0.0F; } // getDestroySpeed
        public boolean m_60804_(BlockGetter arg0, BlockPos arg1) { return false; } // isSolidRender
    }

    public static class Properties {
        MapColor mapColor;
        float destroyTime;
        float explosionResistance;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean canOcclude = true;

        public static BlockBehaviour.Properties m_284310_() { // of
            return new BlockBehaviour.Properties();
        }

        public BlockBehaviour.Properties m_284180_(MapColor mapColor) { // mapColor
            this.mapColor = mapColor;
            return this;
        }

        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) { // strength
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission) { // lightLevel
            this.lightEmission = lightEmission;
            return this;
        }

        public BlockBehaviour.Properties m_60955_() { // noOcclusion
            this.canOcclude = false;
            return this;
        }
    }
}
