// Stand-in for Minecraft 1.20.1: ParticleOptions, only the members the mod calls.
package net.minecraft.core.particles;



public interface ParticleOptions {
}
