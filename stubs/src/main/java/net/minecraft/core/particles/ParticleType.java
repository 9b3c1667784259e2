// Stand-in for Minecraft 1.20.1: ParticleType, a named kind of particle (particles are only counted by the host).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final String name;

    public ParticleType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
