// Stand-in for Minecraft 1.20.1: ServerLevel, only the members the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.server.MinecraftServer;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { // getServer
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }
    public int m_8767_(ParticleOptions arg0, double arg1, double arg2, double arg3, int arg4, double arg5, double arg6, double arg7, double arg8) { return 0; } // sendParticles
}
