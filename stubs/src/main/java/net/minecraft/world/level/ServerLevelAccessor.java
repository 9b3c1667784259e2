// Stand-in for Minecraft 1.20.1: ServerLevelAccessor, only the members the mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
    net.minecraft.server.level.ServerLevel getLevel();
}
