// Stand-in for Minecraft 1.20.1: Block, only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** The block item, set when a BlockItem for this block is made. */
    public void setItem(Item item) {
        this.item = item;
    }

    @Override
    public Item asItem() {
        return item == null ? Items.AIR : item;
    }
    public StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    public static VoxelShape m_49796_(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) { return null; } // box
    public void m_49959_(BlockState arg0) { } // registerDefaultState
    public BlockState m_49966_() { return null; } // defaultBlockState
    protected void m_7926_(StateDefinition.Builder<Block,BlockState> arg0) { } // createBlockStateDefinition
}
