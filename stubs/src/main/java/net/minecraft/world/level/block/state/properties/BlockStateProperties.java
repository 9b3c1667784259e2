// Stand-in for Minecraft 1.20.1: BlockStateProperties, only the members the mod calls.
package net.minecraft.world.level.block.state.properties;



public class BlockStateProperties {
    public static BooleanProperty f_61362_; // WATERLOGGED
}
