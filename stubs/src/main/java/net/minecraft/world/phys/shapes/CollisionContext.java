// Stand-in for Minecraft 1.20.1: CollisionContext, who asks for a block's shape (only the empty context here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() { };

    static CollisionContext empty() {
        return EMPTY;
    }
}
