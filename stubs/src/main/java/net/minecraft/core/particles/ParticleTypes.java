// Stand-in for Minecraft 1.20.1: ParticleTypes, only the members the mod calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = register("flame"); // FLAME
    public static final SimpleParticleType f_123745_ = register("soul_fire_flame"); // SOUL_FIRE_FLAME
    public static final SimpleParticleType f_123746_ = register("soul"); // SOUL
    public static final SimpleParticleType f_123747_ = register("flash"); // FLASH
    public static final SimpleParticleType f_123748_ = register("happy_villager"); // HAPPY_VILLAGER
    public static final SimpleParticleType f_123749_ = register("composter"); // COMPOSTER
    public static final SimpleParticleType f_123755_ = register("large_smoke"); // LARGE_SMOKE
    public static final SimpleParticleType f_123756_ = register("lava"); // LAVA
    public static final SimpleParticleType f_123759_ = register("poof"); // POOF
    public static final SimpleParticleType f_123760_ = register("portal"); // PORTAL
    public static final SimpleParticleType f_123762_ = register("smoke"); // SMOKE
    public static final SimpleParticleType f_123765_ = register("squid_ink"); // SQUID_INK
    public static final SimpleParticleType f_123766_ = register("sweep_attack"); // SWEEP_ATTACK
    public static final SimpleParticleType f_123769_ = register("splash"); // SPLASH
    public static final SimpleParticleType f_123772_ = register("bubble_pop"); // BUBBLE_POP
    public static final SimpleParticleType f_123777_ = register("campfire_cosy_smoke"); // CAMPFIRE_COSY_SMOKE
    public static final SimpleParticleType f_123783_ = register("ash"); // ASH
    public static final SimpleParticleType f_123789_ = register("reverse_portal"); // REVERSE_PORTAL
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block"); // BLOCK
    public static final SimpleParticleType f_123795_ = register("bubble"); // BUBBLE
    public static final SimpleParticleType f_123796_ = register("cloud"); // CLOUD
    public static final SimpleParticleType f_123797_ = register("crit"); // CRIT
    public static final SimpleParticleType f_123799_ = register("dragon_breath"); // DRAGON_BREATH
    public static final SimpleParticleType f_123803_ = register("dripping_water"); // DRIPPING_WATER
    public static final SimpleParticleType f_123809_ = register("enchant"); // ENCHANT
    public static final SimpleParticleType f_123810_ = register("end_rod"); // END_ROD
    public static final SimpleParticleType f_123813_ = register("explosion"); // EXPLOSION
    public static final SimpleParticleType f_175830_ = register("electric_spark"); // ELECTRIC_SPARK
    public static final SimpleParticleType f_235898_ = register("sculk_soul"); // SCULK_SOUL
    public static final SimpleParticleType f_235902_ = register("sonic_boom"); // SONIC_BOOM

    /**
     * Vanilla adds each type to the particle type registry under the minecraft namespace, but this
     * stub only builds an unregistered type holding the bare name.
     */
    private static SimpleParticleType register(String name) {
        return new SimpleParticleType(name);
    }
}
