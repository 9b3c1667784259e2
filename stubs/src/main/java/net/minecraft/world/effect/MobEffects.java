// Stand-in for Minecraft 1.20.1: MobEffects, only the members the mod calls.
package net.minecraft.world.effect;

/**
 * Each effect is a bare named object here; vanilla registers them with a category and colour.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("movement_speed"); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = new MobEffect("movement_slowdown"); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19599_ = new MobEffect("dig_slowdown"); // DIG_SLOWDOWN
    public static final MobEffect f_19600_ = new MobEffect("damage_boost"); // DAMAGE_BOOST
    public static final MobEffect f_19604_ = new MobEffect("confusion"); // CONFUSION
    public static final MobEffect f_19605_ = new MobEffect("regeneration"); // REGENERATION
    public static final MobEffect f_19606_ = new MobEffect("damage_resistance"); // DAMAGE_RESISTANCE
    public static final MobEffect f_19610_ = new MobEffect("blindness"); // BLINDNESS
    public static final MobEffect f_19611_ = new MobEffect("night_vision"); // NIGHT_VISION
    public static final MobEffect f_19613_ = new MobEffect("weakness"); // WEAKNESS
    public static final MobEffect f_19619_ = new MobEffect("glowing"); // GLOWING
    public static final MobEffect f_19620_ = new MobEffect("levitation"); // LEVITATION
    public static final MobEffect f_216964_ = new MobEffect("darkness"); // DARKNESS
}
