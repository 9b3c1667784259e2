// Stand-in for Minecraft 1.20.1: BlockState, only the members the mod calls.
package net.minecraft.world.level.block.state;



public class BlockState extends BlockBehaviour.BlockStateBase {
}
