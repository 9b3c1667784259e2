// Stand-in for Minecraft 1.20.1: ChestBlock, only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ChestBlock extends Block {
    public ChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static DirectionProperty f_51478_; // FACING
}
