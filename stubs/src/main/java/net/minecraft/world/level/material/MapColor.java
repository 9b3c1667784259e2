// Stand-in for Minecraft 1.20.1: MapColor, a block's colour on maps.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283864_ = new MapColor(12, 4159204); // WATER
    public static final MapColor f_283947_ = new MapColor(11, 7368816); // STONE

    public final int id;
    public final int col;

    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
