// Stand-in for Minecraft 1.20.1: SoundEvents, only the members the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11668_ = register("block.anvil.land"); // ANVIL_LAND
    public static final SoundEvent f_11705_ = register("entity.blaze.shoot"); // BLAZE_SHOOT
    public static final SoundEvent f_11736_ = register("block.beacon.activate"); // BEACON_ACTIVATE
    public static final SoundEvent f_11737_ = register("block.beacon.ambient"); // BEACON_AMBIENT
    public static final SoundEvent f_11739_ = register("block.beacon.power_select"); // BEACON_POWER_SELECT
    public static final SoundEvent f_11777_ = register("block.bubble_column.whirlpool_inside"); // BUBBLE_COLUMN_WHIRLPOOL_INSIDE
    public static final SoundEvent f_11850_ = register("entity.enderman.scream"); // ENDERMAN_SCREAM
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport"); // ENDERMAN_TELEPORT
    public static final SoundEvent f_11862_ = register("entity.evoker.cast_spell"); // EVOKER_CAST_SPELL
    public static final SoundEvent f_11874_ = register("item.firecharge.use"); // FIRECHARGE_USE
    public static final SoundEvent f_11894_ = register("entity.ender_dragon.growl"); // ENDER_DRAGON_GROWL
    public static final SoundEvent f_11896_ = register("entity.ender_dragon.shoot"); // ENDER_DRAGON_SHOOT
    public static final SoundEvent f_11913_ = register("entity.generic.explode"); // GENERIC_EXPLODE
    public static final SoundEvent f_11917_ = register("entity.generic.splash"); // GENERIC_SPLASH
    public static final SoundEvent f_11983_ = register("block.glass.break"); // GLASS_BREAK
    public static final SoundEvent f_11988_ = register("block.grass.break"); // GRASS_BREAK
    public static final SoundEvent f_12049_ = register("entity.illusioner.cast_spell"); // ILLUSIONER_CAST_SPELL
    public static final SoundEvent f_12089_ = register("entity.lightning_bolt.impact"); // LIGHTNING_BOLT_IMPACT
    public static final SoundEvent f_12090_ = register("entity.lightning_bolt.thunder"); // LIGHTNING_BOLT_THUNDER
    public static final SoundEvent f_12230_ = register("entity.phantom.flap"); // PHANTOM_FLAP
    public static final SoundEvent f_12275_ = register("entity.player.levelup"); // PLAYER_LEVELUP
    public static final SoundEvent f_12278_ = register("entity.player.splash.high_speed"); // PLAYER_SPLASH_HIGH_SPEED
    public static final SoundEvent f_12287_ = register("block.portal.travel"); // PORTAL_TRAVEL
    public static final SoundEvent f_12313_ = register("entity.player.attack.crit"); // PLAYER_ATTACK_CRIT
    public static final SoundEvent f_12317_ = register("entity.player.attack.sweep"); // PLAYER_ATTACK_SWEEP
    public static final SoundEvent f_12442_ = register("block.stone.break"); // STONE_BREAK
    public static final SoundEvent f_12509_ = register("entity.villager.yes"); // VILLAGER_YES
    public static final SoundEvent f_12514_ = register("item.trident.hit"); // TRIDENT_HIT
    public static final SoundEvent f_12520_ = register("item.trident.throw"); // TRIDENT_THROW
    public static final SoundEvent f_12521_ = register("item.trident.thunder"); // TRIDENT_THUNDER
    public static final SoundEvent f_12554_ = register("entity.wither.ambient"); // WITHER_AMBIENT
    public static final SoundEvent f_12558_ = register("entity.wither.shoot"); // WITHER_SHOOT
    public static final SoundEvent f_12563_ = register("entity.wither.spawn"); // WITHER_SPAWN
    public static final SoundEvent f_12630_ = register("block.wood.break"); // WOOD_BREAK
    public static final SoundEvent f_144071_ = register("block.azalea.place"); // AZALEA_PLACE
    public static final SoundEvent f_144206_ = register("block.rooted_dirt.break"); // ROOTED_DIRT_BREAK
    public static final SoundEvent f_215711_ = register("block.mud.place"); // MUD_PLACE
    public static final SoundEvent f_215762_ = register("entity.warden.heartbeat"); // WARDEN_HEARTBEAT
    public static final SoundEvent f_215771_ = register("entity.warden.sonic_boom"); // WARDEN_SONIC_BOOM
    public static final SoundEvent f_215772_ = register("entity.warden.sonic_charge"); // WARDEN_SONIC_CHARGE

    /**
     * Vanilla also adds each event to the sound event registry; this stub only makes the object.
     */
    private static SoundEvent register(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
