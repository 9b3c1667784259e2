// Stand-in for Minecraft 1.20.1: ParticleOptions, what is sent to draw a particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
