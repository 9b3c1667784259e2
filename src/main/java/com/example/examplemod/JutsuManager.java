/*
 * Runs every jutsu on the server. useJutsu picks one handler by jutsu id. Each handler checks its
 * own preconditions, draws particles and plays sounds through the server level, damages and moves
 * living entities, grants release skill and returns whether the cast went off. Targets come from a
 * single entity ray, from the cone filter in getTargetsInCone, or from a box around a point. Three
 * static maps keyed by player UUID hold work that spans several ticks, and tickDelayedJutsus must
 * run once per player tick to advance and clear them; unlock and equip checks report failure as a
 * chat Component, with null meaning success.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * Every member is static, and the three maps below are the only state, so a player's pending casts
 * outlive the call that started them until tickDelayedJutsus finishes or drops them. Kirin takes
 * several calls: startKirin turns aiming on, updateKirinTarget and spawnKirinTargetParticles work
 * on the stored target, and releaseKirin re-aims by itself before striking.
 */
public class JutsuManager {
    /**
     * Game tick at which a player's charging Majestic Destroyer Flame fires, set to cast time plus
     * 60 by useMajesticDestroyerFlame and removed by tickDelayedJutsus. While a key is present a
     * second cast is refused.
     */
    private static final Map<UUID, Long> PENDING_MAJESTIC_DESTROYER_FLAME = new HashMap<>();
    /**
     * At most one core per player: a new cast replaces the entry through put, so an earlier core
     * that has not exploded stops being ticked.
     */
    private static final Map<UUID, PlanetaryDevastationState> PENDING_PLANETARY_DEVASTATION = new HashMap<>();
    /**
     * Per-player list of wind particle animations still playing; entries are appended on cast,
     * dropped by tickWindAnimations once their age passes durationTicks, and the map entry goes
     * once the list is empty.
     */
    private static final Map<UUID, List<WindAnimationState>> PENDING_WIND_ANIMATIONS = new HashMap<>();

    /**
     * center is the block at the target's feet at cast, and terrain is lifted around it; core is
     * the point 8 blocks above the target that entities and blocks are drawn to; explodeTick is
     * the game time of the blast.
     */
    private record PlanetaryDevastationState(BlockPos center, Vec3 core, long explodeTick) {}
    /**
     * type selects the animation in tickWindAnimations. start and direction are fixed at cast, so
     * the effect keeps flying along the aim it had then, except for the rasenshuriken charge,
     * which reads the player's live look each tick.
     */
    private record WindAnimationState(String type, Vec3 start, Vec3 direction, long startTick, int durationTicks) {}

    /**
     * Returns true only when the handler reports that the cast went off; an unknown id falls to
     * the default and returns false with no side effects. Handlers return false when there is no
     * target, the selected hotbar slot is taken, the level is not a server level or a flame is
     * already charging.
     */
    public static boolean useJutsu(ServerPlayer player, JutsuData.Jutsu jutsu) {
        return switch (jutsu.id()) {
            case "false_darkness" -> useFalseDarkness(player, jutsu);
            case "chidori" -> useChidori(player, jutsu);
            // Kirin does not strike here: startKirin only enters aiming mode and always returns
            // true, and releaseKirin does the damage later.
            case "kirin" -> startKirin(player);
            case "indras_arrow" -> useIndrasArrow(player, jutsu);
            case "fireball" -> useFireball(player, jutsu);
            case "phoenix_flower" -> usePhoenixFlower(player, jutsu);
            // The flame only starts charging here; the damage comes 60 ticks later through
            // tickDelayedJutsus.
            case "majestic_destroyer_flame" -> useMajesticDestroyerFlame(player, jutsu);
            case "water_gunshot" -> useWaterGunshot(player, jutsu);
            case "tornado_of_water" -> useTornadoOfWater(player, jutsu);
            case "water_severing_wave" -> useWaterSeveringWave(player, jutsu);
            case "great_exploding_water_colliding_wave" -> useGreatExplodingWaterCollidingWave(player, jutsu);
            case "wind_cutter" -> useWindCutter(player, jutsu);
            case "great_breakthrough" -> useGreatBreakthrough(player, jutsu);
            case "vacuum_sphere_barrage" -> useVacuumSphereBarrage(player, jutsu);
            case "rasenshuriken" -> useRasenshuriken(player, jutsu);
            case "stone_spear_barrage" -> useStoneSpearBarrage(player, jutsu);
            case "mud_prison_dome" -> useMudPrisonDome(player, jutsu);
            case "tectonic_rupture" -> useTectonicRupture(player, jutsu);
            case "deep_forest_emergence" -> useDeepForestEmergence(player, jutsu);
            case "wood_dragon_bind" -> useWoodDragonBind(player, jutsu);
            case "verdant_sanctuary" -> useVerdantSanctuary(player, jutsu);
            case "nightmare_realm" -> useNightmareRealm(player, jutsu);
            case "amaterasu" -> useAmaterasu(player, jutsu);
            case "kotoamatsukami" -> useKotoamatsukami(player, jutsu);
            case "perfect_susanoo" -> usePerfectSusanoo(player, jutsu);
            case "kamui_rift" -> useKamuiRift(player, jutsu);
            case "blaze_release_kagutsuchi" -> useBlazeReleaseKagutsuchi(player, jutsu);
            case "eternal_susanoo_catastrophe" -> useEternalSusanooCatastrophe(player, jutsu);
            case "reanimation" -> useReanimation(player, jutsu);
            case "almighty_push" -> useAlmightyPush(player, jutsu);
            case "planetary_devastation" -> usePlanetaryDevastation(player, jutsu);
            default -> false;
        };
    }

    /**
     * Advances a player's delayed work in a fixed order: wind animations first, then the Planetary
     * Devastation core, then the charging flame. Each stage looks in its own map, so a player with
     * nothing pending costs three lookups.
     */
    public static void tickDelayedJutsus(ServerPlayer player) {
        tickWindAnimations(player);
        PlanetaryDevastationState planetaryState = PENDING_PLANETARY_DEVASTATION.get(player.m_20148_());
        if (planetaryState != null) tickPlanetaryDevastation(player, planetaryState);

        Long readyTick = PENDING_MAJESTIC_DESTROYER_FLAME.get(player.m_20148_());
        if (readyTick == null) return;
        // A dead player, or one outside a server level, loses the charge with no message. Removing
        // the key also lets a later cast through, since useMajesticDestroyerFlame refuses while
        // the key exists.
        if (!(player.m_9236_() instanceof ServerLevel level) || player.m_21224_()) {
            PENDING_MAJESTIC_DESTROYER_FLAME.remove(player.m_20148_());
            return;
        }
        // Still charging. With a cast at game time 1000, readyTick is 1060, so this branch runs
        // through 1059 and the release happens on the first tick at or after 1060.
        if (level.m_46467_() < readyTick) {
            // Keyed to the player's own tick counter rather than to game time, so the charging
            // aura is sent on every fourth player tick, about 15 bursts over the 60-tick charge.
            if (player.f_19797_ % 4 == 0) {
                level.m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_(), 28, 0.70, 0.80, 0.70, 0.04);
                level.m_8767_(ParticleTypes.f_123756_, player.m_20185_(), player.m_20186_() + 1.10, player.m_20189_(), 5, 0.45, 0.45, 0.45, 0.0);
                level.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20186_() + 1.6, player.m_20189_(), 10, 0.70, 0.40, 0.70, 0.01);
            }
            return;
        }
        // The key is removed before the release, so the release cannot run twice and a new charge
        // can start at once. The fixed JutsuData entry is passed because only the ready tick was
        // stored, not the Jutsu that was cast.
        PENDING_MAJESTIC_DESTROYER_FLAME.remove(player.m_20148_());
        releaseMajesticDestroyerFlame(player, JutsuData.MAJESTIC_DESTROYER_FLAME);
    }

    /**
     * Returns the first requirement the player does not meet as a chat message, or null when the
     * jutsu may be unlocked; ignoreRequirements skips every check. The checks run in a set order:
     * level, then the gate for the release, then release skill, so a player short on both level
     * and skill hears only about level.
     */
    public static Component validateJutsuUnlock(ServerPlayer player, JutsuData.Jutsu jutsu, boolean ignoreRequirements) {
        if (ignoreRequirements) return null;
        if (ShinobiPlayerData.getLevel(player) < jutsu.requiredLevel()) {
            return Component.m_237113_("You need Ninja Level " + jutsu.requiredLevel() + ".");
        }
        // Sharingan jutsu need an awakened Sharingan. The Eternal Mangekyo waives both the two-eye
        // rule and the Mangekyo type match, and so does a one-eye jutsu. Example: a player with a
        // transplanted Sharingan and no Eternal Mangekyo gets the two-eye message for
        // perfect_susanoo but passes this step for kamui_rift.
        if (jutsu.release().equals("Sharingan")) {
            if (!ShinobiPlayerData.hasAwakenedSharingan(player)) {
                return Component.m_237113_("You must awaken the Sharingan first.");
            }
            boolean eternal = ShinobiPlayerData.hasAwakenedEternalMangekyo(player);
            boolean oneEyeOnly = isOneEyeSharinganJutsu(jutsu);
            if (jutsu.id().equals("eternal_susanoo_catastrophe") && !eternal) {
                return Component.m_237113_("You must awaken the Eternal Mangekyo Sharingan first.");
            }
            if (ShinobiPlayerData.hasTransplantedSharingan(player) && !eternal && !oneEyeOnly) {
                return Component.m_237113_("This jutsu requires two Sharingan eyes.");
            }
            // Only jutsu with a non-empty requiredMangekyo ask for a Mangekyo, and an empty eye
            // type means none is awakened. A different eye type is rejected unless eternal or
            // oneEyeOnly holds.
            if (!jutsu.requiredMangekyo().isEmpty()) {
                String eyeType = ShinobiPlayerData.getMangekyoType(player);
                if (eyeType.isEmpty()) {
                    return Component.m_237113_("You must awaken the Mangekyo Sharingan first.");
                }
                if (!eternal && !oneEyeOnly && !eyeType.equals(jutsu.requiredMangekyo())) {
                    return Component.m_237113_("Requires " + jutsu.requiredMangekyo() + "'s Mangekyo Sharingan.");
                }
            }
        } else if (jutsu.release().equals("Summoning")) {
            if (jutsu.id().equals("reanimation") && !ShinobiPlayerData.hasAwakenedEternalMangekyo(player)) {
                return Component.m_237113_("You must awaken the Eternal Mangekyo Sharingan first.");
            }
        } else if (jutsu.release().equals("Rinnegan")) {
            if (!ShinobiPlayerData.hasRinnegan(player)) {
                return Component.m_237113_("You must awaken the Rinnegan first.");
            }
        } else if (!ShinobiPlayerData.hasNatureRelease(player, jutsu.release())) {
            return Component.m_237113_("You need " + jutsu.release() + " Release.");
        }
        // The skill check runs for every release, Sharingan, Summoning and Rinnegan included, and
        // looks the skill up by the release string.
        if (ShinobiPlayerData.getReleaseSkill(player, jutsu.release()) < jutsu.requiredReleaseSkill()) {
            return Component.m_237113_("You need " + jutsu.requiredReleaseSkill() + " " + jutsu.release() + " Skill.");
        }
        return null;
    }

    /**
     * These two ids are exempt from the two-eye rule and the Mangekyo type match in
     * validateJutsuUnlock.
     */
    private static boolean isOneEyeSharinganJutsu(JutsuData.Jutsu jutsu) {
        return jutsu.id().equals("kamui_rift") || jutsu.id().equals("blaze_release_kagutsuchi");
    }

    /**
     * Checks slot, existence and requirements before changing anything, so a failed call leaves
     * player data as it was; on success it both learns and equips. Every path returns a message,
     * success included, so a null check cannot tell success here.
     */
    public static Component learnAndEquipJutsu(ServerPlayer player, String jutsuId, int slot, boolean ignoreRequirements) {
        if (!ShinobiPlayerData.isValidJutsuSlot(slot)) return Component.m_237113_("Invalid slot.");
        JutsuData.Jutsu jutsu = JutsuData.getById(jutsuId);
        if (jutsu == null) return Component.m_237113_("That jutsu does not exist.");
        Component error = validateJutsuUnlock(player, jutsu, ignoreRequirements);
        if (error != null) return error;
        ShinobiPlayerData.learnJutsu(player, jutsu.id());
        ShinobiPlayerData.equipJutsu(player, slot, jutsu.id());
        // A single sync after both changes sends the learned and equipped state together.
        ShinobiNetwork.sync(player);
        return Component.m_237113_("Learned and equipped " + jutsu.name() + " to slot " + slot + ".");
    }

    /**
     * Does not run validateJutsuUnlock again; having learned the jutsu is the only requirement, so
     * a jutsu learned earlier stays equippable even if its requirements would now fail.
     */
    public static Component equipLearnedJutsu(ServerPlayer player, String jutsuId, int slot) {
        if (!ShinobiPlayerData.isValidJutsuSlot(slot)) return Component.m_237113_("Invalid slot.");
        JutsuData.Jutsu jutsu = JutsuData.getById(jutsuId);
        if (jutsu == null) return Component.m_237113_("That jutsu does not exist.");
        if (!ShinobiPlayerData.hasLearnedJutsu(player, jutsuId)) return Component.m_237113_("You have not learned this jutsu yet.");
        ShinobiPlayerData.equipJutsu(player, slot, jutsuId);
        ShinobiNetwork.sync(player);
        return Component.m_237113_("Equipped " + jutsu.name() + " to slot " + slot + ".");
    }

    /**
     * Casts an 80-block ray from the eyes along the look, stopping at collision shapes and passing
     * through fluids. A hit stores the point raised 0.08 so the marker sits just above the
     * surface; a miss clears any stored target, so an old point cannot be released. Returns
     * whether a target is now set.
     */
    public static boolean updateKirinTarget(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(80.0));
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (hit.m_6662_() == HitResult.Type.MISS) {
            ShinobiPlayerData.clearKirinTarget(player);
            return false;
        }
        Vec3 pos = hit.m_82450_();
        ShinobiPlayerData.setKirinTarget(player, pos.f_82479_, pos.f_82480_ + 0.08, pos.f_82481_);
        return true;
    }

    /**
     * Draws nothing unless the level is a server level and a target is stored. The layers stack
     * from a flat ring at the ground up to a thin column reaching about 4.8 blocks.
     */
    public static void spawnKirinTargetParticles(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel level) || !ShinobiPlayerData.hasKirinTarget(player)) return;
        double x = ShinobiPlayerData.getKirinX(player), y = ShinobiPlayerData.getKirinY(player), z = ShinobiPlayerData.getKirinZ(player);
        level.m_8767_(ParticleTypes.f_123810_, x, y + 0.05, z, 32, 0.65, 0.06, 0.65, 0.01);
        level.m_8767_(ParticleTypes.f_175830_, x, y + 0.12, z, 48, 1.00, 0.08, 1.00, 0.035);
        level.m_8767_(ParticleTypes.f_123747_, x, y + 0.18, z, 1, 0, 0, 0, 0);
        level.m_8767_(ParticleTypes.f_123796_, x, y + 0.45, z, 12, 0.50, 0.08, 0.50, 0.0);
        level.m_8767_(ParticleTypes.f_175830_, x, y + 2.30, z, 16, 0.22, 1.20, 0.22, 0.015);
        level.m_8767_(ParticleTypes.f_123810_, x, y + 4.80, z, 8, 0.15, 0.90, 0.15, 0.00);
    }

    /**
     * Re-aims at once instead of trusting the stored point, so the strike lands where the player
     * looks at release. A miss leaves aiming on and returns false, so the player can try again.
     */
    public static boolean releaseKirin(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        if (!updateKirinTarget(player)) {
            player.m_213846_(Component.m_237113_("Aim at a block before releasing Kirin."));
            return false;
        }
        // Aiming is switched off only after a valid target is found.
        ShinobiPlayerData.setKirinAiming(player, false);
        double x = ShinobiPlayerData.getKirinX(player), y = ShinobiPlayerData.getKirinY(player), z = ShinobiPlayerData.getKirinZ(player);
        spawnKirinSkyColumn(level, x, y, z);
        level.m_5594_(null, BlockPos.m_274561_(x, y, z), SoundEvents.f_12090_, SoundSource.PLAYERS, 2.5F, 0.45F);
        level.m_5594_(null, BlockPos.m_274561_(x, y, z), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5F, 0.65F);
        // Only the centre bolt is created with visualOnly false; the two offset bolts are visual
        // only.
        summonLightning(level, x, y, z, false);
        summonLightning(level, x + 1.2, y, z - 0.8, true);
        summonLightning(level, x - 1.0, y, z + 1.1, true);
        level.m_8767_(ParticleTypes.f_123747_, x, y + 1.2, z, 40, 0.25, 0.10, 0.25, 0.0);
        level.m_8767_(ParticleTypes.f_175830_, x, y + 1.0, z, 1200, 5.5, 8.5, 5.5, 0.48);
        level.m_8767_(ParticleTypes.f_123810_, x, y + 1.4, z, 240, 2.3, 3.3, 2.3, 0.06);
        level.m_8767_(ParticleTypes.f_123796_, x, y + 0.6, z, 120, 2.2, 0.35, 2.2, 0.03);
        level.m_8767_(ParticleTypes.f_123813_, x, y + 1.1, z, 18, 2.2, 1.8, 2.2, 0.01);
        level.m_8767_(ParticleTypes.f_123777_, x, y + 0.3, z, 36, 1.6, 0.2, 1.6, 0.02);
        level.m_8767_(ParticleTypes.f_123796_, x, y + 6.0, z, 35, 1.2, 0.7, 1.2, 0.01);
        // The damage box is 16 blocks across, reaching 5 below and 10 above the strike point.
        AABB area = new AABB(x - 8, y - 5, z - 8, x + 8, y + 10, z + 8);
        for (LivingEntity target : level.m_45976_(LivingEntity.class, area)) {
            if (target == player) continue;
            target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
            // Keeps the horizontal motion and raises vertical speed to at least 0.55: a target
            // falling at -0.3 is set to 0.55, while one already rising at 0.8 keeps 0.8.
            target.m_20334_(target.m_20184_().f_82479_, Math.max(target.m_20184_().f_82480_, 0.55), target.m_20184_().f_82481_);
        }
        // Skill gain and clearing the target happen only after a strike.
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        ShinobiPlayerData.clearKirinTarget(player);
        player.m_213846_(Component.m_237113_("KIRIN!!!"));
        return true;
    }

    /**
     * A single-target genjutsu: the entity ray takes a living entity other than the caster within
     * 35 blocks along the look. If there is none, the cast returns false with no effects; on a hit
     * the target is damaged, given effects and has its sideways motion stopped, and a player
     * target also gets the client genjutsu packet.
     */
    private static boolean useNightmareRealm(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        double range = 35.0;
        Vec3 end = start.m_82549_(look.m_82490_(range));
        // The candidate box has to cover the whole ray, so the caster's box is stretched 35 blocks
        // along the look and grown 1.5 on each side to catch entities near the line.
        AABB searchBox = player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5);

        EntityHitResult hit = ProjectileUtil.m_37304_(player.m_9236_(), player, start, end, searchBox,
                entity -> entity instanceof LivingEntity && entity != player);

        if (hit == null || !(hit.m_82443_() instanceof LivingEntity target)) {
            player.m_213846_(Component.m_237113_("No target caught in genjutsu."));
            return false;
        }

        if (player.m_9236_() instanceof ServerLevel level) {
            // One duration shared by the prison particles and five of the six effects; the
            // remaining effect lasts 90 ticks.
            int genjutsuTicks = 220;
            spawnSharinganCastFlare(level, player, 1.2, 1.8);
            spawnGenjutsuPrison(level, target, 4.2, genjutsuTicks);

            target.m_6469_(player.m_269291_().m_269104_(player, player),
                    ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));

            // The constructor takes effect, duration in ticks, zero-based amplifier, ambient and
            // visible, so amplifier 7 is level VIII; the last effect in this group is the only one
            // created with visible set to false.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, genjutsuTicks, 7, false, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, genjutsuTicks, 4, false, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 90, 0, false, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, genjutsuTicks, 0, false, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, genjutsuTicks, 0, false, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, genjutsuTicks, 0, false, false));
            // Stop horizontal motion so the caught target doesn't slide.
            target.m_20334_(0, Math.min(target.m_20184_().f_82480_, 0.0), 0);
            // Marks the entity so the motion just overwritten is sent to clients this tick;
            // without it a player target would keep its own client-side movement.
            target.f_19864_ = true;

            level.m_8767_(ParticleTypes.f_235898_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                    120, 0.80, 1.00, 0.80, 0.02);
            level.m_8767_(ParticleTypes.f_123745_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                    80, 0.70, 0.90, 0.70, 0.04);
            level.m_8767_(ParticleTypes.f_123747_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                    8, 0.0, 0.0, 0.0, 0.0);

            level.m_5594_(null, target.m_20183_(), ExampleMod.ITACHI_TSUKUYOMI_SOUND.get(), SoundSource.PLAYERS, 1.7F, 1.0F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_11850_, SoundSource.PLAYERS, 1.2F, 0.55F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_215762_, SoundSource.PLAYERS, 1.8F, 0.45F);
        }

        // Only players get the client genjutsu effect, sent to that one player; other entities get
        // only the server-side effects.
        if (target instanceof ServerPlayer targetPlayer) {
            ShinobiNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> targetPlayer),
                    new StartGenjutsuEffectPacket(220));
        }

        player.m_213846_(Component.m_237113_("Mangekyo Sharingan: Nightmare Realm."));
        return true;
    }

    /**
     * Uses the look target within 45 blocks, with the search box grown by 1.4. The target burns
     * for 28 seconds, takes 1.35 times the scaled damage and gets two effects; the visuals and the
     * ground scorch need a server level.
     */
    private static boolean useAmaterasu(ServerPlayer player, JutsuData.Jutsu jutsu) {
        LivingEntity target = getLookTarget(player, 45.0, 1.4);
        if (target == null) {
            player.m_213846_(Component.m_237113_("No target for Amaterasu."));
            return false;
        }

        target.m_20254_(28);
        target.m_6469_(player.m_269291_().m_269104_(player, player),
                ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 1.35F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 3, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 160, 2, false, true));

        if (player.m_9236_() instanceof ServerLevel level) {
            spawnSharinganCastFlare(level, player, 1.0, 1.55);
            spawnAmaterasuInferno(level, target, 5.2);
            // A scorch radius of 3 covers the 29 columns with x²+z² ≤ 9 around the target.
            scorchAmaterasuGround(level, target.m_20183_(), 3);
            level.m_5594_(null, target.m_20183_(), ExampleMod.AMATERASU_SOUND.get(), SoundSource.PLAYERS, 2.2F, 0.82F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.4F, 0.45F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.8F, 1.8F);
        }

        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Control more than damage: five 260-tick effects with high amplifiers and only 0.75 times the
     * scaled damage, then the motion is frozen the same way as in Nightmare Realm. The effects go
     * on before the damage call.
     */
    private static boolean useKotoamatsukami(ServerPlayer player, JutsuData.Jutsu jutsu) {
        LivingEntity target = getLookTarget(player, 35.0, 1.8);
        if (target == null) {
            player.m_213846_(Component.m_237113_("No mind caught in Kotoamatsukami."));
            return false;
        }

        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 260, 9, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 260, 6, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 260, 0, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 260, 0, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 260, 0, false, false));
        target.m_6469_(player.m_269291_().m_269104_(player, player),
                ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 0.75F);
        // Y becomes min(vy, 0): a falling target keeps falling, a jumping one stops rising.
        target.m_20334_(0, Math.min(target.m_20184_().f_82480_, 0.0), 0);
        target.f_19864_ = true;

        if (player.m_9236_() instanceof ServerLevel level) {
            spawnSharinganCastFlare(level, player, 1.3, 1.65);
            spawnKotoamatsukamiVortex(level, target, 5.0);
            level.m_5594_(null, target.m_20183_(), ExampleMod.ITACHI_TSUKUYOMI_SOUND.get(), SoundSource.PLAYERS, 2.0F, 0.70F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 1.5F, 0.32F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_11739_, SoundSource.PLAYERS, 1.2F, 0.50F);
        }

        // The 260 sent here matches the duration of the effects above.
        if (target instanceof ServerPlayer targetPlayer) {
            ShinobiNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> targetPlayer),
                    new StartGenjutsuEffectPacket(260));
        }

        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Sweeps 13 slashes from -21° to +21° around the look (offset times 3.5°); each draws
     * particles to 62 blocks and breaks blocks along 60. Damage is worked out on its own from a
     * 70° cone of 62 blocks, so an entity can be hit where no slash passed.
     */
    private static boolean usePerfectSusanoo(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        double range = 62.0;

        if (player.m_9236_() instanceof ServerLevel level) {
            spawnSharinganCastFlare(level, player, 2.5, 2.4);
            spawnSusanooManifestation(level, player, look);
            for (int offset = -6; offset <= 6; offset++) {
                // rotateY turns only around the vertical axis, so every slash keeps the caster's
                // pitch.
                Vec3 slashDir = rotateY(look, offset * 3.5).m_82541_();
                spawnSusanooSlash(level, start, slashDir, range);
                // carveSusanooPath breaks spheres of radius 3 near the caster, growing to 4 far
                // out; see its own comment.
                carveSusanooPath(level, player, start, slashDir, 60.0, 2.3);
            }
            Vec3 impact = start.m_82549_(look.m_82490_(58.0));
            level.m_8767_(ParticleTypes.f_123813_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 70, 7.5, 4.0, 7.5, 0.08);
            level.m_8767_(ParticleTypes.f_235902_, impact.f_82479_, impact.f_82480_ + 1.0, impact.f_82481_, 24, 3.0, 2.0, 3.0, 0.0);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 2.2F, 0.38F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12558_, SoundSource.PLAYERS, 2.8F, 0.42F);
            level.m_5594_(null, BlockPos.m_274446_(impact), SoundEvents.f_12090_, SoundSource.PLAYERS, 3.0F, 0.48F);
            level.m_5594_(null, BlockPos.m_274446_(impact), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.4F, 0.65F);
        }

        // Each target takes 1.8 times the scaled damage and has 2.4 along the look plus 1.35
        // upward added to its motion.
        for (LivingEntity target : getTargetsInCone(player, range, 70.0)) {
            target.m_6469_(player.m_269291_().m_269104_(player, player),
                    ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 1.80F);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 3, false, true));
            target.m_20256_(target.m_20184_().m_82549_(look.m_82490_(2.4)).m_82520_(0, 1.35, 0));
            target.f_19864_ = true;
        }

        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * After the look target is found (42 blocks, box grown by 1.8), every living entity within 3.4
     * of the target's box, the caster excepted, is pulled toward the target's mid-height and
     * damaged; the target takes 1.35 times the damage and bystanders 0.75 times.
     */
    private static boolean useKamuiRift(ServerPlayer player, JutsuData.Jutsu jutsu) {
        LivingEntity target = getLookTarget(player, 42.0, 1.8);
        if (target == null) {
            player.m_213846_(Component.m_237113_("No target caught by Kamui."));
            return false;
        }

        if (player.m_9236_() instanceof ServerLevel level) {
            spawnSharinganCastFlare(level, player, 1.25, 1.70);
            Vec3 center = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
            // Six rings of 44 points with radius 0.60 + 0.35 per ring (0.60 up to 2.35), each ring
            // turned 0.45 rad further and given a vertical wobble of ±0.2 at three times the
            // angular rate.
            for (int ring = 0; ring < 6; ring++) {
                double radius = 0.60 + ring * 0.35;
                for (int i = 0; i < 44; i++) {
                    double angle = (Math.PI * 2.0 * i / 44.0) + ring * 0.45;
                    double px = center.f_82479_ + Math.cos(angle) * radius;
                    double pz = center.f_82481_ + Math.sin(angle) * radius;
                    double py = center.f_82480_ + Math.sin(angle * 3.0) * 0.20;
                    level.m_8767_(ParticleTypes.f_123789_, px, py, pz, 2, 0.04, 0.04, 0.04, 0.08);
                    level.m_8767_(ParticleTypes.f_235898_, px, py, pz, 1, 0.03, 0.03, 0.03, 0.0);
                }
            }
            AABB gravityBox = target.m_20191_().m_82400_(3.4);
            for (LivingEntity entity : level.m_45976_(LivingEntity.class, gravityBox)) {
                if (entity == player) continue;
                Vec3 pull = center.m_82546_(entity.m_20182_());
                // A squared length above 0.01 means the entity is more than 0.1 blocks from the
                // centre. Closer entities get no pull, because a near-zero vector gives no usable
                // direction, but they are still damaged.
                if (pull.m_82556_() > 0.01) {
                    entity.m_20256_(entity.m_20184_().m_82549_(pull.m_82541_().m_82490_(0.65)).m_82520_(0, 0.18, 0));
                    entity.f_19864_ = true;
                }
                entity.m_6469_(player.m_269291_().m_269104_(player, player),
                        ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * (entity == target ? 1.35F : 0.75F));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 4, false, true));
            }
            level.m_8767_(ParticleTypes.f_235902_, center.f_82479_, center.f_82480_, center.f_82481_, 8, 0.35, 0.35, 0.35, 0.0);
            level.m_8767_(ParticleTypes.f_123747_, center.f_82479_, center.f_82480_, center.f_82481_, 10, 0.20, 0.20, 0.20, 0.0);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.8F, 0.45F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 1.2F, 0.65F);
        }

        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Uses the look target within 44 blocks, with the search box grown by 1.5; it burns 20 seconds
     * and takes 1.45 times the damage. Other entities within 4.5 of it, the caster excepted, burn
     * 10 seconds and take 0.65 times.
     */
    private static boolean useBlazeReleaseKagutsuchi(ServerPlayer player, JutsuData.Jutsu jutsu) {
        LivingEntity target = getLookTarget(player, 44.0, 1.5);
        if (target == null) {
            player.m_213846_(Component.m_237113_("No target for Kagutsuchi."));
            return false;
        }

        target.m_20254_(20);
        target.m_6469_(player.m_269291_().m_269104_(player, player),
                ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 1.45F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 3, false, true));

        if (player.m_9236_() instanceof ServerLevel level) {
            spawnSharinganCastFlare(level, player, 1.3, 1.7);
            Vec3 center = target.m_20182_().m_82520_(0, 0.9, 0);
            // Twelve spikes 30° apart, each tilted upward by the 0.28 in Y before normalizing and
            // sampled every 0.25 blocks from 0.2 to 5.0.
            for (int spike = 0; spike < 12; spike++) {
                double angle = (Math.PI * 2.0 * spike / 12.0);
                Vec3 direction = new Vec3(Math.cos(angle), 0.28, Math.sin(angle)).m_82541_();
                for (double d = 0.2; d <= 5.0; d += 0.25) {
                    Vec3 pos = center.m_82549_(direction.m_82490_(d));
                    level.m_8767_(ParticleTypes.f_123745_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 6, 0.07, 0.07, 0.07, 0.02);
                    if ((int)(d * 10) % 5 == 0) level.m_8767_(ParticleTypes.f_123755_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.05, 0.05, 0.05, 0.01);
                }
            }
            for (LivingEntity entity : level.m_45976_(LivingEntity.class, target.m_20191_().m_82400_(4.5))) {
                if (entity == player || entity == target) continue;
                entity.m_20254_(10);
                entity.m_6469_(player.m_269291_().m_269104_(player, player),
                        ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 0.65F);
            }
            // The same ground scorch as Amaterasu, with radius 4.
            scorchAmaterasuGround(level, target.m_20183_(), 4);
            level.m_8767_(ParticleTypes.f_123747_, center.f_82479_, center.f_82480_, center.f_82481_, 12, 0.20, 0.20, 0.20, 0.0);
            level.m_5594_(null, target.m_20183_(), ExampleMod.AMATERASU_SOUND.get(), SoundSource.PLAYERS, 2.0F, 0.62F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_12514_, SoundSource.PLAYERS, 1.4F, 0.55F);
        }

        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * An area burst around the caster: rings and eight slashes for show, then every living entity
     * in the caster's box grown by 14 is damaged with distance falloff, given three effects and
     * pushed away, and the caster gets two effects. Outside a server level only the skill gain and
     * the message remain.
     */
    private static boolean useEternalSusanooCatastrophe(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 center = player.m_20182_().m_82520_(0, 1.0, 0);
        Vec3 look = player.m_20154_().m_82541_();

        if (player.m_9236_() instanceof ServerLevel level) {
            spawnSharinganCastFlare(level, player, 3.0, 3.0);
            spawnSusanooManifestation(level, player, look);
            // Six rings at radius 2.2 to 13.2 in steps of 2.2, with 60 points each.
            for (int ring = 1; ring <= 6; ring++) {
                double radius = ring * 2.2;
                for (int i = 0; i < 60; i++) {
                    double angle = (Math.PI * 2.0 * i / 60.0);
                    double x = center.f_82479_ + Math.cos(angle) * radius;
                    double z = center.f_82481_ + Math.sin(angle) * radius;
                    double y = center.f_82480_ + Math.sin(angle * 4.0 + ring) * 0.45;
                    level.m_8767_(ParticleTypes.f_123809_, x, y, z, 2, 0.08, 0.08, 0.08, 0.12);
                    level.m_8767_(ParticleTypes.f_123745_, x, y, z, 1, 0.05, 0.05, 0.05, 0.02);
                    if (i % 12 == 0) level.m_8767_(ParticleTypes.f_235902_, x, y, z, 1, 0.10, 0.10, 0.10, 0.0);
                }
            }
            // Eight slashes 45° apart cover a full circle, each 24 blocks long and starting 2
            // blocks above the eyes.
            for (int slash = 0; slash < 8; slash++) {
                Vec3 dir = rotateY(look, slash * 45.0).m_82541_();
                spawnSusanooSlash(level, player.m_146892_().m_82520_(0, 2.0, 0), dir, 24.0);
            }
            AABB area = player.m_20191_().m_82400_(14.0);
            for (LivingEntity target : level.m_45976_(LivingEntity.class, area)) {
                if (target == player) continue;
                // Clamping the distance to at least 1 keeps entities that overlap the caster at
                // the top of the falloff.
                double distance = Math.max(1.0, target.m_20270_(player));
                // Falloff is 1.55 − distance/18 with a floor of 0.65: about 1.49 at 1 block, 1.05
                // at 9 blocks, and 0.65 from 16.2 blocks on. The corners of the box reach about 20
                // blocks out, where the floor applies.
                float damageFalloff = (float)Math.max(0.65, 1.55 - (distance / 18.0));
                target.m_6469_(player.m_269291_().m_269104_(player, player),
                        ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * damageFalloff);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 70, 0, false, true));
                Vec3 push = target.m_20182_().m_82546_(player.m_20182_());
                // An entity standing right on the caster has no outward direction, so it is pushed
                // along the look instead.
                if (push.m_82556_() < 0.01) push = look;
                target.m_20256_(target.m_20184_().m_82549_(push.m_82541_().m_82490_(1.15)).m_82520_(0, 0.55, 0));
                target.f_19864_ = true;
            }
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 80, 0, false, true));
            level.m_8767_(ParticleTypes.f_123813_, center.f_82479_, center.f_82480_, center.f_82481_, 65, 6.0, 3.0, 6.0, 0.06);
            level.m_8767_(ParticleTypes.f_123747_, center.f_82479_, center.f_82480_ + 1.5, center.f_82481_, 10, 0.6, 0.6, 0.6, 0.0);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 3.0F, 0.32F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 3.0F, 0.45F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 3.4F, 0.42F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 3.0F, 0.55F);
        }

        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Picks a spot 7 blocks ahead, lowers it onto the first supporting block, spawns one
     * MadaraEntity there and plays the summoning effects. Needs a server level, and returns false
     * if the entity type yields no instance.
     */
    private static boolean useReanimation(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;

        Vec3 look = player.m_20154_().m_82541_();
        Vec3 target = player.m_20182_().m_82549_(look.m_82490_(7.0)).m_82520_(0, 0.2, 0);
        BlockPos groundPos = BlockPos.m_274446_(target);
        // Steps down while the block below fails the state check, and stops two blocks above the
        // level's lowest height so a cast over open void cannot go past the bottom. Example:
        // aiming 7 blocks ahead over a drop of five blocks moves groundPos down five times.
        while (!level.m_8055_(groundPos.m_7495_()).m_60804_(level, groundPos.m_7495_()) && groundPos.m_123342_() > level.m_141937_() + 2) {
            groundPos = groundPos.m_7495_();
        }

        MadaraEntity madara = ExampleMod.MADARA.get().m_20615_(level);
        if (madara == null) return false;
        // Centred on the block (+0.5 on X and Z), with the yaw turned 180° from the caster's so it
        // faces the caster.
        madara.m_7678_(groundPos.m_123341_() + 0.5, groundPos.m_123342_(), groundPos.m_123343_() + 0.5, player.m_146908_() + 180.0F, 0.0F);
        madara.m_6710_(player);
        level.m_7967_(madara);

        Vec3 summonCenter = madara.m_20182_().m_82520_(0, 1.0, 0);
        spawnSharinganCastFlare(level, player, 2.6, 2.8);
        // Seven rings of 72 points, with radius 1.0 to 4.3 in steps of 0.55.
        for (int ring = 0; ring < 7; ring++) {
            double radius = 1.0 + ring * 0.55;
            for (int i = 0; i < 72; i++) {
                double angle = (Math.PI * 2.0 * i / 72.0) + ring * 0.20;
                double x = summonCenter.f_82479_ + Math.cos(angle) * radius;
                double z = summonCenter.f_82481_ + Math.sin(angle) * radius;
                double y = summonCenter.f_82480_ + Math.sin(angle * 3.0) * 0.25;
                level.m_8767_(ParticleTypes.f_123746_, x, y, z, 1, 0.03, 0.03, 0.03, 0.0);
                level.m_8767_(ParticleTypes.f_123789_, x, y, z, 1, 0.02, 0.02, 0.02, 0.08);
            }
        }
        level.m_8767_(ParticleTypes.f_123813_, summonCenter.f_82479_, summonCenter.f_82480_, summonCenter.f_82481_, 24, 1.5, 1.0, 1.5, 0.04);
        level.m_8767_(ParticleTypes.f_123747_, summonCenter.f_82479_, summonCenter.f_82480_ + 1.0, summonCenter.f_82481_, 14, 0.35, 0.35, 0.35, 0.0);
        level.m_5594_(null, madara.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 2.4F, 0.45F);
        level.m_5594_(null, madara.m_20183_(), SoundEvents.f_12287_, SoundSource.PLAYERS, 1.2F, 0.70F);
        level.m_5594_(null, madara.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 2.0F, 0.60F);
        player.m_213846_(Component.m_237113_("Summoning Jutsu: Reanimation. Madara has returned."));
        return true;
    }

    /**
     * Every living entity in the caster's box grown by 9 takes the full scaled damage and has 2.8
     * outward from the caster plus 0.75 upward added to its motion, so a target already moving
     * away goes further.
     */
    private static boolean useAlmightyPush(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        Vec3 center = player.m_20182_().m_82520_(0, 1.0, 0);
        double range = 9.0;
        spawnSharinganCastFlare(level, player, 1.8, 2.0);
        level.m_8767_(ParticleTypes.f_235902_, center.f_82479_, center.f_82480_, center.f_82481_, 18, 1.2, 0.8, 1.2, 0.0);
        level.m_8767_(ParticleTypes.f_123789_, center.f_82479_, center.f_82480_, center.f_82481_, 260, 5.0, 2.0, 5.0, 0.28);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 2.2F, 0.5F);
        for (LivingEntity target : level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(range))) {
            if (target == player) continue;
            Vec3 push = target.m_20182_().m_82546_(player.m_20182_());
            if (push.m_82556_() < 0.01) push = player.m_20154_();
            target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
            target.m_20256_(target.m_20184_().m_82549_(push.m_82541_().m_82490_(2.8)).m_82520_(0, 0.75, 0));
            target.f_19864_ = true;
        }
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Starts a 95-tick gravity core 8 blocks above the look target (55 blocks, box grown by 2.2).
     * It stores the state for tickPlanetaryDevastation, does a first pull with the target as
     * primary and lifts up to 120 blocks of terrain at once; later ticks pull with no primary
     * target and lift up to 60 blocks every third tick.
     */
    private static boolean usePlanetaryDevastation(ServerPlayer player, JutsuData.Jutsu jutsu) {
        LivingEntity target = getLookTarget(player, 55.0, 2.2);
        if (target == null) {
            player.m_213846_(Component.m_237113_("No target caught by Planetary Devastation."));
            return false;
        }
        // This check comes after the target lookup, so having no target gives a chat message while
        // a level that is not a server level fails without one.
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        Vec3 corePos = target.m_20182_().m_82520_(0, 8.0, 0);
        PENDING_PLANETARY_DEVASTATION.put(player.m_20148_(), new PlanetaryDevastationState(
                BlockPos.m_274446_(target.m_20182_()), corePos, level.m_46467_() + 95L));
        spawnSharinganCastFlare(level, player, 1.6, 2.0);
        level.m_8767_(ParticleTypes.f_123789_, corePos.f_82479_, corePos.f_82480_, corePos.f_82481_, 420, 2.4, 2.4, 2.4, 0.28);
        level.m_8767_(ParticleTypes.f_235898_, corePos.f_82479_, corePos.f_82480_, corePos.f_82481_, 180, 1.6, 1.6, 1.6, 0.05);
        level.m_8767_(ParticleTypes.f_235902_, corePos.f_82479_, corePos.f_82480_, corePos.f_82481_, 12, 0.6, 0.6, 0.6, 0.0);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 2.0F, 0.45F);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 1.8F, 0.55F);
        // Only this pull at cast time passes the target as primary, so the 0.35 rate reaches it
        // once.
        pullPlanetaryDevastationEntities(level, player, jutsu, corePos, target);
        // The first lift allows 120 blocks; each later lift in tickPlanetaryDevastation allows 60.
        pullTerrainIntoPlanetaryDevastation(level, player, BlockPos.m_274446_(target.m_20182_()), corePos, 120);
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Runs each tick while the core is pending. It draws the core, pulls and damages nearby
     * entities, lifts more terrain every third game tick, lets lifted blocks fall during the last
     * 28 ticks and explodes once game time reaches explodeTick. Example: a cast at 1000 gives
     * explodeTick 1095; blocks start to fall at 1067 and the blast comes at 1095.
     */
    private static void tickPlanetaryDevastation(ServerPlayer player, PlanetaryDevastationState state) {
        // If the caster is dead or outside a server level, the core is dropped without exploding.
        if (!(player.m_9236_() instanceof ServerLevel level) || player.m_21224_()) {
            PENDING_PLANETARY_DEVASTATION.remove(player.m_20148_());
            return;
        }
        // The fixed JutsuData entry is used because the state record does not carry the Jutsu that
        // was cast.
        JutsuData.Jutsu jutsu = JutsuData.PLANETARY_DEVASTATION;
        Vec3 core = state.core();
        long time = level.m_46467_();
        level.m_8767_(ParticleTypes.f_123789_, core.f_82479_, core.f_82480_, core.f_82481_, 95, 3.0, 3.0, 3.0, 0.24);
        level.m_8767_(ParticleTypes.f_235898_, core.f_82479_, core.f_82480_, core.f_82481_, 45, 2.1, 2.1, 2.1, 0.05);
        // The modulo is on game time, not on ticks since the cast, so the pulse and the terrain
        // lift below land on global multiples; the first pulse comes 0 to 7 ticks after the cast.
        if (time % 8 == 0) {
            level.m_8767_(ParticleTypes.f_235902_, core.f_82479_, core.f_82480_, core.f_82481_, 4, 0.45, 0.45, 0.45, 0.0);
            level.m_5594_(null, BlockPos.m_274446_(core), SoundEvents.f_11737_, SoundSource.PLAYERS, 1.0F, 0.55F);
        }
        // Called every tick with no primary target, so each entity in range is damaged at the 0.16
        // rate each time.
        pullPlanetaryDevastationEntities(level, player, jutsu, core, null);
        if (time % 3 == 0) {
            pullTerrainIntoPlanetaryDevastation(level, player, state.center(), core, 60);
        }
        // Runs on every tick from 28 ticks before the blast up to it, so blocks lifted during that
        // window are let go on the next pass.
        if (state.explodeTick() - time <= 28) {
            releasePlanetaryDevastationBlocks(level, core);
        }
        // The entry is removed before the explosion, so this state is never ticked again.
        if (time >= state.explodeTick()) {
            PENDING_PLANETARY_DEVASTATION.remove(player.m_20148_());
            explodePlanetaryDevastation(level, player, jutsu, core);
        }
    }

    /**
     * The box is 24 wide and 26 tall around the core. Each living entity except the caster is
     * pulled 0.95 toward the core plus 0.35 up, damaged at 0.35 times for primaryTarget and 0.16
     * otherwise, and given two effects; primaryTarget may be null, and then every entity uses
     * 0.16.
     */
    private static void pullPlanetaryDevastationEntities(ServerLevel level, ServerPlayer player, JutsuData.Jutsu jutsu, Vec3 core, LivingEntity primaryTarget) {
        AABB box = new AABB(core, core).m_82377_(12.0, 13.0, 12.0);
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, box)) {
            if (entity == player) continue;
            // Adding half the height aims the pull at the entity's middle rather than its feet.
            Vec3 pull = core.m_82546_(entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5, 0));
            if (pull.m_82556_() > 0.01) entity.m_20256_(entity.m_20184_().m_82549_(pull.m_82541_().m_82490_(0.95)).m_82520_(0, 0.35, 0));
            entity.m_6469_(player.m_269291_().m_269104_(player, player),
                    ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * (entity == primaryTarget ? 0.35F : 0.16F));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 4, false, true));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 55, 1, false, true));
            entity.f_19864_ = true;
        }
    }

    /**
     * The blast reaches entities in a 15-block cube around the core. It uses a different
     * damage-source method from the pulls, deals 0.95 times the scaled damage and throws entities
     * outward by 1.4 plus 0.6 upward.
     */
    private static void explodePlanetaryDevastation(ServerLevel level, ServerPlayer player, JutsuData.Jutsu jutsu, Vec3 core) {
        level.m_8767_(ParticleTypes.f_123813_, core.f_82479_, core.f_82480_, core.f_82481_, 80, 4.0, 4.0, 4.0, 0.08);
        level.m_8767_(ParticleTypes.f_123747_, core.f_82479_, core.f_82480_, core.f_82481_, 22, 0.7, 0.7, 0.7, 0.0);
        level.m_5594_(null, BlockPos.m_274446_(core), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.7F, 0.55F);
        level.m_5594_(null, BlockPos.m_274446_(core), SoundEvents.f_12090_, SoundSource.PLAYERS, 2.4F, 0.50F);
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, new AABB(core, core).m_82400_(7.5))) {
            if (entity == player) continue;
            entity.m_6469_(player.m_269291_().m_269036_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 0.95F);
            Vec3 blast = entity.m_20182_().m_82546_(core);
            if (blast.m_82556_() < 0.01) blast = player.m_20154_();
            entity.m_20256_(entity.m_20184_().m_82549_(blast.m_82541_().m_82490_(1.4)).m_82520_(0, 0.60, 0));
            entity.f_19864_ = true;
        }
    }

    /**
     * Scans each column of a disc of radius 11 around center and turns the topmost eligible block
     * between 6 above and 8 below into a falling block aimed at a random point on the shell around
     * the core. It stops after maxBlocks blocks; columns are visited in x-then-z order, so a low
     * cap favours the low-x side of the disc.
     */
    private static void pullTerrainIntoPlanetaryDevastation(ServerLevel level, ServerPlayer player, BlockPos center, Vec3 core, int maxBlocks) {
        int moved = 0;
        int radius = 11;
        for (int x = -radius; x <= radius && moved < maxBlocks; x++) {
            for (int z = -radius; z <= radius && moved < maxBlocks; z++) {
                // The circle test x²+z² ≤ 121 keeps 377 of the 529 columns in the 23×23 square.
                if (x * x + z * z > radius * radius) continue;
                // nextFloat above 0.82 skips about 18% of columns, so each call lifts a scattered
                // disc rather than a full one.
                if (level.f_46441_.m_188501_() > 0.82F) continue;
                // Lift the topmost movable block of this column.
                for (int y = 6; y >= -8; y--) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    // Skips air, blocks with a block entity and unbreakable blocks (destroy speed
                    // below zero), and goes on down the column past them.
                    if (state.m_60795_() || state.m_155947_() || state.m_60800_(level, pos) < 0.0F) continue;
                    // These four blocks are never lifted either.
                    if (state.m_60713_(Blocks.f_50752_) || state.m_60713_(Blocks.f_50258_) || state.m_60713_(Blocks.f_50257_) || state.m_60713_(Blocks.f_50142_)) continue;
                    // Creating the falling block takes the block out of the world at pos and
                    // spawns the entity there.
                    FallingBlockEntity block = FallingBlockEntity.m_201971_(level, pos, state);
                    Vec3 from = Vec3.m_82512_(pos);
                    Vec3 target = getPlanetaryDevastationShellTarget(level, core);
                    Vec3 pull = target.m_82546_(from);
                    if (pull.m_82556_() > 0.01) {
                        double distance = Math.sqrt(pull.m_82556_());
                        // With no gravity a block keeps 98% of its motion a tick, so it stops 50x its speed away: on the shell.
                        double speed = Math.min(1.15, distance * 0.02);
                        // Gravity is switched off so the speed alone decides where the block
                        // settles; releasePlanetaryDevastationBlocks turns it back on.
                        block.m_20242_(true);
                        block.m_20256_(pull.m_82541_().m_82490_(speed));
                    }
                    block.f_31943_ = false;
                    block.m_149656_(6.0F, 40);
                    moved++;
                    level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state), from.f_82479_, from.f_82480_, from.f_82481_, 10, 0.25, 0.25, 0.25, 0.08);
                    // break ends the downward scan after one block, so a column gives at most one
                    // block per call.
                    break;
                }
            }
        }
    }

    // Random point on a flattened spherical shell around the core.
    private static Vec3 getPlanetaryDevastationShellTarget(ServerLevel level, Vec3 core) {
        // The radius is uniform in 2.0–6.2. y is a height on a unit sphere in [-0.85, 0.85] and
        // horizontal is the matching ring radius, so the point lies on a sphere before its
        // vertical part is squashed to 75%. Example: distance 4 and y 0.6 give horizontal 0.8, an
        // offset 3.2 blocks out and 1.8 up.
        double distance = 2.0 + level.f_46441_.m_188500_() * 4.2;
        double theta = level.f_46441_.m_188500_() * Math.PI * 2.0;
        double y = -0.85 + level.f_46441_.m_188500_() * 1.7;
        // Math.max keeps rounding from producing a tiny negative under the square root; with y
        // capped at 0.85 the horizontal factor is at least about 0.53.
        double horizontal = Math.sqrt(Math.max(0.0, 1.0 - y * y));
        return core.m_82520_(Math.cos(theta) * horizontal * distance, y * distance * 0.75, Math.sin(theta) * horizontal * distance);
    }

    /**
     * Every falling block in a 24×34×24 box around the core, not only the ones lifted here, gets
     * gravity back and a new velocity of 0.22 outward from the core plus 0.35 downward. The
     * velocity replaces the current motion rather than adding to it.
     */
    private static void releasePlanetaryDevastationBlocks(ServerLevel level, Vec3 core) {
        List<FallingBlockEntity> blocks = level.m_45976_(FallingBlockEntity.class, new AABB(core, core).m_82377_(12.0, 17.0, 12.0));
        for (FallingBlockEntity block : blocks) {
            block.m_20242_(false);
            Vec3 drift = block.m_20182_().m_82546_(core);
            // The fallback direction has X and Z in [-0.5, 0.5) and no Y part.
            if (drift.m_82556_() < 0.01) drift = new Vec3(level.f_46441_.m_188500_() - 0.5, 0, level.f_46441_.m_188500_() - 0.5);
            block.m_20256_(drift.m_82541_().m_82490_(0.22).m_82520_(0, -0.35, 0));
        }
    }

    /**
     * The selected hotbar slot has to be empty, so an existing stack is never overwritten; only
     * then is a new Chidori item placed in it.
     */
    private static boolean useChidori(ServerPlayer player, JutsuData.Jutsu jutsu) {
        int hotbarSlot = player.m_150109_().f_35977_;
        if (!player.m_150109_().m_8020_(hotbarSlot).m_41619_()) {
            player.m_213846_(Component.m_237113_("Your hotbar slot must be empty."));
            return false;
        }
        player.m_150109_().m_6836_(hotbarSlot, new ItemStack(ExampleMod.CHIDORI_ITEM.get()));
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_5594_(null, player.m_20183_(), ExampleMod.CHIDORI_SOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_("Chidori activated!"));
        return true;
    }

    /**
     * Turns aiming on and clears any earlier target, so an old point cannot be released; the
     * strike happens in releaseKirin.
     */
    private static boolean startKirin(ServerPlayer player) {
        ShinobiPlayerData.setKirinAiming(player, true);
        ShinobiPlayerData.clearKirinTarget(player);
        player.m_213846_(Component.m_237113_("Kirin targeting active. Aim at a block and press Z again."));
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_5594_(null, player.m_20183_(), ExampleMod.KIRIN_CHARGE_SOUND.get(), SoundSource.PLAYERS, 1.5F, 1.0F);
            level.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_() + 1.40, player.m_20189_(), 45, 0.40, 0.80, 0.40, 0.08);
            level.m_8767_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_() + 2.00, player.m_20189_(), 24, 0.80, 0.30, 0.80, 0.0);
        }
        return true;
    }

    /**
     * The beam is always drawn to 38 blocks while the hit test reaches 40, and only the single
     * entity found by the ray is damaged. Skill is gained even when nothing is hit.
     */
    private static boolean useFalseDarkness(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        double range = 40.0;
        Vec3 end = start.m_82549_(look.m_82490_(range));
        if (player.m_9236_() instanceof ServerLevel level) {
            spawnFalseDarknessBeam(level, start, look);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0F, 1.8F);
        }
        AABB searchBox = player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5);

        EntityHitResult hit = ProjectileUtil.m_37304_(player.m_9236_(), player, start, end, searchBox,
                e -> e instanceof LivingEntity && e != player);

        if (hit != null && hit.m_82443_() instanceof LivingEntity target) {
            target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * The stream is drawn to 24 blocks and the hit test reaches 28 with the box grown by 1.6; a
     * hit burns for 5 seconds and takes the full scaled damage. Skill gain does not depend on a
     * hit.
     */
    private static boolean useFireball(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        double range = 28.0;
        Vec3 end = start.m_82549_(look.m_82490_(range));
        if (player.m_9236_() instanceof ServerLevel level) {
            spawnFireStream(level, start, look, 24.0, 0.18, 0.035);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 1.25F, 0.8F);
        }
        AABB searchBox = player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.6);

        EntityHitResult hit = ProjectileUtil.m_37304_(player.m_9236_(), player, start, end, searchBox,
                entity -> entity instanceof LivingEntity && entity != player);

        if (hit != null && hit.m_82443_() instanceof LivingEntity target) {
            hitWithFire(player, target, jutsu, 5);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Streams are drawn at -16°, -8°, 0°, 8° and 16°, but damage uses a 40° cone (±20°) of 25
     * blocks, which covers that spread with some margin; each target burns for 7 seconds.
     */
    private static boolean usePhoenixFlower(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        if (player.m_9236_() instanceof ServerLevel level) {
            for (int i = -2; i <= 2; i++) {
                Vec3 direction = rotateY(look, i * 8.0).m_82541_();
                spawnFireStream(level, start, direction, 24.0, 0.11, 0.020);
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 1.45F, 1.15F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0F, 0.95F);
        }

        for (LivingEntity target : getTargetsInCone(player, 25.0, 40.0)) {
            hitWithFire(player, target, jutsu, 7);
        }

        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Only starts the charge: it stores game time plus 60 and plays the charge effects. Returns
     * false while a charge is pending, so charges cannot stack.
     */
    private static boolean useMajesticDestroyerFlame(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (PENDING_MAJESTIC_DESTROYER_FLAME.containsKey(player.m_20148_())) {
            player.m_213846_(Component.m_237113_("You are already molding Fire chakra."));
            return false;
        }
        if (player.m_9236_() instanceof ServerLevel level) {
            // 60 ticks is three seconds at the standard 20 ticks per second.
            PENDING_MAJESTIC_DESTROYER_FLAME.put(player.m_20148_(), level.m_46467_() + 60L);
            level.m_5594_(null, player.m_20183_(), ExampleMod.MAJESTIC_DESTROYER_FLAME_SOUND.get(), SoundSource.PLAYERS, 2.2F, 1.0F);
            level.m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_() + 1.20, player.m_20189_(), 80, 0.90, 1.00, 0.90, 0.08);
            level.m_8767_(ParticleTypes.f_123756_, player.m_20185_(), player.m_20186_() + 1.10, player.m_20189_(), 18, 0.60, 0.50, 0.60, 0.0);
        }
        player.m_213846_(Component.m_237113_("Fire Release: Majestic Destroyer Flame!"));
        return true;
    }

    /**
     * Seventeen streams from -40° to +40° in 5° steps, 48 blocks long. Every target in a 95° cone
     * of 48 blocks burns 15 seconds and is pushed 0.7 along the look. Called from
     * tickDelayedJutsus, so the aim is wherever the player faces when the charge completes.
     */
    private static void releaseMajesticDestroyerFlame(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        if (player.m_9236_() instanceof ServerLevel level) {
            for (int i = -8; i <= 8; i++) {
                Vec3 direction = rotateY(look, i * 5.0).m_82541_();
                spawnFireStream(level, start, direction, 48.0, 0.42, 0.075);
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11896_, SoundSource.PLAYERS, 2.2F, 0.45F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.6F, 0.70F);
            level.m_8767_(ParticleTypes.f_123747_, player.m_20185_(), player.m_20186_() + 1.40, player.m_20189_(), 6, 0.40, 0.30, 0.40, 0.0);
            level.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20186_() + 1.20, player.m_20189_(), 180, 2.60, 1.00, 2.60, 0.05);
        }

        for (LivingEntity target : getTargetsInCone(player, 48.0, 95.0)) {
            hitWithFire(player, target, jutsu, 15);
            target.m_20256_(target.m_20184_().m_82549_(player.m_20154_().m_82490_(0.70)));
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
    }

    /**
     * A block ray of up to 90 blocks sets the impact point. Damage comes from two separate areas:
     * full damage, 4 seconds of fire and a 0.9 lift in a box around the impact, then 0.65 times
     * the damage in a narrow 24° cone of 90 blocks. An entity in both areas is hit twice.
     */
    private static boolean useIndrasArrow(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        double range = 90.0;
        Vec3 end = start.m_82549_(look.m_82490_(range));
        BlockHitResult blockHit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // On a miss the impact is the end of the 90-block ray in open air, and the bolts and
        // damage box go there.
        Vec3 impactPos = blockHit.m_6662_() == HitResult.Type.MISS ? end : blockHit.m_82450_();

        level.m_8767_(ParticleTypes.f_123747_, player.m_20185_(), player.m_20186_() + 1.40, player.m_20189_(), 10, 0.40, 0.40, 0.40, 0.0);
        level.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_() + 1.20, player.m_20189_(), 700, 2.80, 2.20, 2.80, 0.42);
        level.m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_() + 1.40, player.m_20189_(), 120, 1.2, 1.4, 1.2, 0.08);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 2.2F, 0.55F);

        spawnIndrasArrow(level, start, look, start.m_82554_(impactPos));
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 3.0F, 0.35F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12521_, SoundSource.PLAYERS, 2.4F, 0.65F);
        level.m_5594_(null, BlockPos.m_274446_(impactPos), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0F, 0.55F);
        // Only the centre bolt at the impact is created with visualOnly false; the three around it
        // are visual only.
        summonLightning(level, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, false);
        summonLightning(level, impactPos.f_82479_ + 2.5, impactPos.f_82480_, impactPos.f_82481_ - 1.5, true);
        summonLightning(level, impactPos.f_82479_ - 2.0, impactPos.f_82480_, impactPos.f_82481_ + 2.2, true);
        summonLightning(level, impactPos.f_82479_ + 0.7, impactPos.f_82480_, impactPos.f_82481_ + 2.8, true);
        // One visual bolt every 14 blocks along the path, stopping before the impact: a 50-block
        // path gets bolts at 14, 28 and 42.
        for (double d = 14.0; d < start.m_82554_(impactPos); d += 14.0) {
            Vec3 pos = start.m_82549_(look.m_82490_(d));
            summonLightning(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, true);
            level.m_8767_(ParticleTypes.f_123747_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.4, 0.4, 0.4, 0.0);
        }

        // The box is 30 blocks across and reaches 7 below and 10 above the impact.
        AABB area = new AABB(impactPos.f_82479_ - 15, impactPos.f_82480_ - 7, impactPos.f_82481_ - 15, impactPos.f_82479_ + 15, impactPos.f_82480_ + 10, impactPos.f_82481_ + 15);
        for (LivingEntity target : level.m_45976_(LivingEntity.class, area)) {
            if (target == player) continue;
            target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
            target.m_20254_(4);
            target.m_20256_(target.m_20184_().m_82520_(0, 0.90, 0));
        }

        for (LivingEntity target : getTargetsInCone(player, 90.0, 24.0)) {
            target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 0.65F);
        }

        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_("Indra's Arrow!!!"));
        return true;
    }

    /**
     * A narrow ray (box grown by 1.0) of 32 blocks; a hit is put out, damaged and pushed 0.25
     * along the caster's look.
     */
    private static boolean useWaterGunshot(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        double range = 32.0;
        Vec3 end = start.m_82549_(look.m_82490_(range));
        if (player.m_9236_() instanceof ServerLevel level) {
            spawnWaterStream(level, start, look, 30.0, 0.08, 0.080);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11917_, SoundSource.PLAYERS, 1.0F, 1.35F);
        }
        EntityHitResult hit = ProjectileUtil.m_37304_(player.m_9236_(), player, start, end,
                player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.0),
                entity -> entity instanceof LivingEntity && entity != player);
        if (hit != null && hit.m_82443_() instanceof LivingEntity target) {
            hitWithWater(player, target, jutsu, 0.25);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * A particle spiral from 2 to 22 blocks whose radius grows 0.035 per block (0.57 up to about
     * 1.27). Damage covers a 55° cone of 22 blocks, with a 0.45 push and a 0.35 lift.
     */
    private static boolean useTornadoOfWater(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        if (player.m_9236_() instanceof ServerLevel level) {
            for (double d = 2.0; d < 22.0; d += 0.7) {
                Vec3 center = start.m_82549_(look.m_82490_(d));
                double radius = 0.5 + d * 0.035;
                for (int i = 0; i < 8; i++) {
                    double angle = d * 0.9 + i * (Math.PI / 4.0);
                    double x = center.f_82479_ + Math.cos(angle) * radius;
                    double z = center.f_82481_ + Math.sin(angle) * radius;
                    // The Y offsets 0, 0.32, 0.64 and 0.96 above centre − 0.6 repeat across the 8
                    // points, so each ring has two layers.
                    level.m_8767_(ParticleTypes.f_123769_, x, center.f_82480_ - 0.6 + (i % 4) * 0.32, z, 3, 0.08, 0.08, 0.08, 0.05);
                }
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11917_, SoundSource.PLAYERS, 1.5F, 0.8F);
        }
        for (LivingEntity target : getTargetsInCone(player, 22.0, 55.0)) {
            hitWithWater(player, target, jutsu, 0.45);
            target.m_20256_(target.m_20184_().m_82520_(0, 0.35, 0));
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Three thin streams: the centre one, and two raised or lowered by 0.12 and turned ±2.5°, all
     * 42 blocks long. Damage uses a narrow 18° cone of 42 blocks with a 0.55 push.
     */
    private static boolean useWaterSeveringWave(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        if (player.m_9236_() instanceof ServerLevel level) {
            spawnWaterStream(level, start, look, 42.0, 0.12, 0.120);
            spawnWaterStream(level, start.m_82520_(0, 0.12, 0), rotateY(look, 2.5).m_82541_(), 42.0, 0.08, 0.100);
            spawnWaterStream(level, start.m_82520_(0, -0.12, 0), rotateY(look, -2.5).m_82541_(), 42.0, 0.08, 0.100);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12278_, SoundSource.PLAYERS, 1.4F, 1.25F);
        }
        for (LivingEntity target : getTargetsInCone(player, 42.0, 18.0)) {
            hitWithWater(player, target, jutsu, 0.55);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Fifteen streams from -35° to +35° and a large splash 28 blocks ahead. Damage uses a 90° cone
     * of 46 blocks; hitWithWater pushes 0.9 and a further 0.8 along the look plus 0.45 up is
     * added, 1.7 forward in all.
     */
    private static boolean useGreatExplodingWaterCollidingWave(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        if (player.m_9236_() instanceof ServerLevel level) {
            for (int i = -7; i <= 7; i++) {
                Vec3 direction = rotateY(look, i * 5.0).m_82541_();
                spawnWaterStream(level, start, direction, 46.0, 0.45, 0.090);
            }
            Vec3 impact = start.m_82549_(look.m_82490_(28.0));
            level.m_8767_(ParticleTypes.f_123769_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 1200, 8.0, 3.0, 8.0, 0.35);
            level.m_8767_(ParticleTypes.f_123795_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 350, 6.0, 2.4, 6.0, 0.12);
            level.m_8767_(ParticleTypes.f_123796_, impact.f_82479_, impact.f_82480_ + 0.5, impact.f_82481_, 120, 5.5, 1.2, 5.5, 0.04);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12278_, SoundSource.PLAYERS, 2.0F, 0.65F);
            level.m_5594_(null, BlockPos.m_274446_(impact), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.1F, 1.25F);
        }
        for (LivingEntity target : getTargetsInCone(player, 46.0, 90.0)) {
            hitWithWater(player, target, jutsu, 0.90);
            target.m_20256_(target.m_20184_().m_82549_(player.m_20154_().m_82490_(0.80)).m_82520_(0, 0.45, 0));
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * A straight blade drawn to 34 blocks and a 16-tick moving animation queued; the single ray
     * hit (box grown by 0.8, 36 blocks) takes damage with push 0.35 and lift 0.12.
     */
    private static boolean useWindCutter(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        double range = 36.0;
        Vec3 end = start.m_82549_(look.m_82490_(range));
        if (player.m_9236_() instanceof ServerLevel level) {
            spawnWindBlade(level, start, look, 34.0, 0.12);
            addWindAnimation(player, "cutter", start, look, 16);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.2F, 1.6F);
        }
        EntityHitResult hit = ProjectileUtil.m_37304_(player.m_9236_(), player, start, end,
                player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(0.8),
                entity -> entity instanceof LivingEntity && entity != player);
        if (hit != null && hit.m_82443_() instanceof LivingEntity target) {
            hitWithWind(player, target, jutsu, 0.35, 0.12);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Thirteen gusts from -30° to +30° drawn at once and a 28-tick animation queued; every target
     * in an 80° cone of 30 blocks takes damage with push 1.15 and lift 0.45.
     */
    private static boolean useGreatBreakthrough(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        if (player.m_9236_() instanceof ServerLevel level) {
            for (int i = -6; i <= 6; i++) {
                Vec3 direction = rotateY(look, i * 5.0).m_82541_();
                spawnWindGust(level, start, direction, 30.0, 0.35);
            }
            addWindAnimation(player, "breakthrough", start, look, 28);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12230_, SoundSource.PLAYERS, 2.0F, 0.75F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.1F, 0.7F);
        }
        for (LivingEntity target : getTargetsInCone(player, 30.0, 80.0)) {
            hitWithWind(player, target, jutsu, 1.15, 0.45);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Seven bullets from -16.5° to +16.5° in 5.5° steps and a 24-tick animation queued; a 38° cone
     * of 38 blocks takes damage with push 0.55 and lift 0.2.
     */
    private static boolean useVacuumSphereBarrage(ServerPlayer player, JutsuData.Jutsu jutsu) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        if (player.m_9236_() instanceof ServerLevel level) {
            for (int i = -3; i <= 3; i++) {
                Vec3 direction = rotateY(look, i * 5.5).m_82541_();
                spawnVacuumBullet(level, start, direction, 38.0);
            }
            addWindAnimation(player, "vacuum", start, look, 24);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12520_, SoundSource.PLAYERS, 1.5F, 1.45F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.25F);
        }
        for (LivingEntity target : getTargetsInCone(player, 38.0, 38.0)) {
            hitWithWind(player, target, jutsu, 0.55, 0.20);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * The same empty-slot rule as Chidori; the Rasenshuriken item goes in the selected slot and a
     * 34-tick charge animation that follows the caster is queued.
     */
    private static boolean useRasenshuriken(ServerPlayer player, JutsuData.Jutsu jutsu) {
        int hotbarSlot = player.m_150109_().f_35977_;
        if (!player.m_150109_().m_8020_(hotbarSlot).m_41619_()) {
            player.m_213846_(Component.m_237113_("Your hotbar slot must be empty."));
            return false;
        }
        player.m_150109_().m_6836_(hotbarSlot, new ItemStack(ExampleMod.RASENSHURIKEN_ITEM.get()));
        if (player.m_9236_() instanceof ServerLevel level) {
            // The hand point is 0.9 blocks in front of the eyes; animateRasenshurikenCharge works
            // out the same point again every tick.
            Vec3 hand = player.m_146892_().m_82549_(player.m_20154_().m_82541_().m_82490_(0.90));
            level.m_8767_(ParticleTypes.f_123796_, hand.f_82479_, hand.f_82480_, hand.f_82481_, 120, 0.45, 0.45, 0.45, 0.08);
            level.m_8767_(ParticleTypes.f_123797_, hand.f_82479_, hand.f_82480_, hand.f_82481_, 180, 0.60, 0.60, 0.60, 0.20);
            level.m_8767_(ParticleTypes.f_123766_, hand.f_82479_, hand.f_82480_, hand.f_82481_, 18, 0.30, 0.30, 0.30, 0.0);
            addWindAnimation(player, "rasenshuriken_charge", hand, player.m_20154_().m_82541_(), 34);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12558_, SoundSource.PLAYERS, 1.8F, 1.45F);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12230_, SoundSource.PLAYERS, 2.2F, 0.60F);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_("Rasenshuriken formed. Right-click to throw."));
        return true;
    }

    /**
     * A zigzag of spears from 3 to 28 blocks ahead: d = 3.0, 5.2, … 27.2, twelve spears. Each
     * spear has its own box, 3.4 wide and from 1 below to 4 above its base, and every living
     * entity in it is damaged and lifted 0.75; the boxes can overlap, so one entity can be hit by
     * more than one spear.
     */
    private static boolean useStoneSpearBarrage(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        Vec3 start = player.m_20182_().m_82520_(0, 0.10, 0);
        Vec3 look = player.m_20154_().m_82541_();
        spawnEarthCastRing(level, player, 1.6);
        for (double d = 3.0; d <= 28.0; d += 2.2) {
            Vec3 centerPos = start.m_82549_(look.m_82490_(d));
            // The offset sin(0.8·d)·1.8 swings each spear up to 1.8 blocks either side of the aim
            // line; d = 3 gives sin(2.4)·1.8 ≈ 1.22 toward horizontalRight.
            double side = Math.sin(d * 0.8) * 1.8;
            Vec3 right = horizontalRight(look);
            Vec3 spearPos = centerPos.m_82549_(right.m_82490_(side));
            // Height grows with distance, from 1.305 at d = 3 to about 2.15 at d = 27.2;
            // spawnStoneSpear draws 3.2 times that.
            spawnStoneSpear(level, spearPos, 1.2 + d * 0.035);
            AABB box = new AABB(spearPos.f_82479_ - 1.7, spearPos.f_82480_ - 1.0, spearPos.f_82481_ - 1.7, spearPos.f_82479_ + 1.7, spearPos.f_82480_ + 4.0, spearPos.f_82481_ + 1.7);
            for (LivingEntity target : level.m_45976_(LivingEntity.class, box)) {
                if (target == player) continue;
                target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
                target.m_20256_(target.m_20184_().m_82520_(0, 0.75, 0));
                target.f_19864_ = true;
            }
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12442_, SoundSource.PLAYERS, 2.4F, 0.55F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.9F, 0.95F);
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    private static boolean useMudPrisonDome(ServerPlayer player, JutsuData.Jutsu jutsu) {
        LivingEntity target = getLookTarget(player, 34.0, 1.8);
        if (target == null) {
            player.m_213846_(Component.m_237113_("No target for Mud Prison Dome."));
            return false;
        }
        target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 180, 8, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 180, 4, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 90, 0, false, true));
        // The same freeze as Nightmare Realm: horizontal motion zeroed, upward motion removed,
        // downward motion kept.
        target.m_20334_(0, Math.min(0.0, target.m_20184_().f_82480_), 0);
        target.f_19864_ = true;

        if (player.m_9236_() instanceof ServerLevel level) {
            spawnEarthCastRing(level, player, 1.4);
            spawnMudPrisonDome(level, target);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_215711_, SoundSource.PLAYERS, 2.0F, 0.62F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_144206_, SoundSource.PLAYERS, 1.3F, 0.75F);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * A line of bursts from 2 to 41.6 blocks ahead, starting 1 block below the eyes and widening
     * 0.055 per block, with blocks shattered on every other step. Then a 60° cone of 42 blocks
     * takes 1.25 times the damage and is thrown 0.6 forward and 1.0 up.
     */
    private static boolean useTectonicRupture(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        Vec3 start = player.m_146892_().m_82520_(0, -1.0, 0);
        Vec3 look = player.m_20154_().m_82541_();
        spawnEarthCastRing(level, player, 2.4);
        for (double d = 2.0; d <= 42.0; d += 1.2) {
            Vec3 center = start.m_82549_(look.m_82490_(d));
            double width = 1.2 + d * 0.055;
            spawnTectonicBurst(level, center, width);
            // d grows by 1.2, so d·10 runs 20, 32, 44, 56 …; rounded and taken mod 24 this gives
            // 20 on every other step (d = 2.0, 4.4, 6.8 …), one shatter every 2.4 blocks.
            // Math.round absorbs the drift from adding 1.2 over and over, and the shatter radius
            // is the width capped at 3.2.
            if (Math.round(d * 10) % 24 == 20) shatterBlocks(level, player, center, Math.min(3.2, width), 1.4);
        }
        for (LivingEntity target : getTargetsInCone(player, 42.0, 60.0)) {
            target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 1.25F);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2, false, true));
            target.m_20256_(target.m_20184_().m_82549_(look.m_82490_(0.6)).m_82520_(0, 1.0, 0));
            target.f_19864_ = true;
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.2F, 0.48F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 1.7F, 0.40F);
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Root bursts every 1.4 blocks from 2.5 to 32 ahead, with radius 1 + 0.06·d. An 85° cone of 32
     * blocks is damaged, given two effects and slowed.
     */
    private static boolean useDeepForestEmergence(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        Vec3 start = player.m_20182_().m_82520_(0, 0.20, 0);
        Vec3 look = player.m_20154_().m_82541_();
        spawnWoodCastBloom(level, player, 2.0);
        for (double d = 2.5; d <= 32.0; d += 1.4) {
            Vec3 center = start.m_82549_(look.m_82490_(d));
            double radius = 1.0 + d * 0.060;
            spawnRootBurst(level, center, radius);
        }
        for (LivingEntity target : getTargetsInCone(player, 32.0, 85.0)) {
            target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 150, 5, false, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 1, false, true));
            // multiply(0.25, 0, 0.25) keeps a quarter of the horizontal speed and zeroes the
            // vertical speed.
            target.m_20256_(target.m_20184_().m_82542_(0.25, 0.0, 0.25));
            target.f_19864_ = true;
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_144206_, SoundSource.PLAYERS, 2.4F, 0.75F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_144071_, SoundSource.PLAYERS, 1.8F, 0.55F);
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * The look target within 42 blocks (box grown by 2.0) takes 1.15 times the damage and three
     * 200-tick effects.
     */
    private static boolean useWoodDragonBind(ServerPlayer player, JutsuData.Jutsu jutsu) {
        LivingEntity target = getLookTarget(player, 42.0, 2.0);
        if (target == null) {
            player.m_213846_(Component.m_237113_("No target for Wood Dragon Bind."));
            return false;
        }
        target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 1.15F);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 9, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 4, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 200, 3, false, true));
        // Replaces all motion, so the target drifts up slightly instead of going on along its
        // path.
        target.m_20334_(0, 0.15, 0);
        target.f_19864_ = true;

        if (player.m_9236_() instanceof ServerLevel level) {
            spawnWoodCastBloom(level, player, 1.6);
            spawnWoodDragon(level, player.m_146892_(), target);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_12630_, SoundSource.PLAYERS, 2.3F, 0.52F);
            level.m_5594_(null, target.m_20183_(), SoundEvents.f_11894_, SoundSource.PLAYERS, 0.7F, 1.35F);
        }
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Acts on a box 20 across and 8 tall around the caster. Each entity in it either heals 8 and
     * gets two effects, or takes damage, gets one effect and keeps 45% of its horizontal speed
     * with vertical speed zeroed.
     */
    private static boolean useVerdantSanctuary(ServerPlayer player, JutsuData.Jutsu jutsu) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return false;
        spawnWoodCastBloom(level, player, 3.4);
        spawnVerdantSanctuary(level, player);
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, player.m_20191_().m_82377_(10.0, 4.0, 10.0))) {
            // The caster and friendly mobs are healed; everything else is damaged.
            if (entity == player || entity.m_6095_().m_20674_().m_21609_()) {
                entity.m_5634_(8.0F);
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 1, false, true));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 1, false, true));
            } else {
                entity.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 4, false, true));
                entity.m_20256_(entity.m_20184_().m_82542_(0.45, 0, 0.45));
                entity.f_19864_ = true;
            }
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.4F, 0.85F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11988_, SoundSource.PLAYERS, 2.0F, 0.65F);
        ShinobiPlayerData.addReleaseSkill(player, jutsu.release(), jutsu.skillGain());
        player.m_213846_(Component.m_237113_(jutsu.name()));
        return true;
    }

    /**
     * Sets the burn before the damage, so the hit lands on a target that is already burning.
     */
    private static void hitWithFire(ServerPlayer player, LivingEntity target, JutsuData.Jutsu jutsu, int seconds) {
        target.m_20254_(seconds);
        target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
    }

    /**
     * Puts the target out first, then damages it and adds a push along the caster's normalized
     * look, vertical part included, so aiming upward also lifts the target.
     */
    private static void hitWithWater(ServerPlayer player, LivingEntity target, JutsuData.Jutsu jutsu, double push) {
        target.m_20095_();
        target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
        Vec3 pushVec = player.m_20154_().m_82541_().m_82490_(push);
        target.m_20256_(target.m_20184_().m_82549_(pushVec));
    }

    /**
     * The push uses only the horizontal parts of the scaled look; the look's vertical part is
     * dropped and the fixed lift used instead. Looking straight ahead with push 1.15 and lift 0.45
     * adds 1.15 sideways and 0.45 up.
     */
    private static void hitWithWind(ServerPlayer player, LivingEntity target, JutsuData.Jutsu jutsu, double push, double lift) {
        Vec3 pushVec = player.m_20154_().m_82541_().m_82490_(push);
        target.m_6469_(player.m_269291_().m_269104_(player, player), ShinobiPlayerData.getScaledJutsuDamage(player, jutsu));
        target.m_20256_(target.m_20184_().m_82520_(pushVec.f_82479_, lift, pushVec.f_82481_));
        target.f_19864_ = true;
    }

    /**
     * Needs a server level for the game time. The start tick is now, so age is 0 if
     * tickWindAnimations runs later in the same game tick.
     */
    private static void addWindAnimation(ServerPlayer player, String type, Vec3 start, Vec3 direction, int durationTicks) {
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        PENDING_WIND_ANIMATIONS.computeIfAbsent(player.m_20148_(), ignored -> new ArrayList<>())
                .add(new WindAnimationState(type, start, direction.m_82541_(), level.m_46467_(), durationTicks));
    }

    /**
     * Ages each queued animation by game time, drops any older than durationTicks, so one with
     * duration 16 draws at ages 0 to 16, and draws the rest. A type string with no case draws
     * nothing but stays until it expires.
     */
    private static void tickWindAnimations(ServerPlayer player) {
        List<WindAnimationState> states = PENDING_WIND_ANIMATIONS.get(player.m_20148_());
        if (states == null || states.isEmpty()) return;
        // Death or leaving a server level drops all of the player's animations at once.
        if (!(player.m_9236_() instanceof ServerLevel level) || player.m_21224_()) {
            PENDING_WIND_ANIMATIONS.remove(player.m_20148_());
            return;
        }

        long gameTime = level.m_46467_();
        // An explicit iterator lets expired entries be removed during the loop.
        Iterator<WindAnimationState> iterator = states.iterator();
        while (iterator.hasNext()) {
            WindAnimationState state = iterator.next();
            int age = (int) (gameTime - state.startTick());
            if (age > state.durationTicks()) {
                iterator.remove();
                continue;
            }
            switch (state.type()) {
                case "cutter" -> animateWindCutter(level, state, age);
                case "breakthrough" -> animateGreatBreakthrough(level, state, age);
                case "vacuum" -> animateVacuumSphereBarrage(level, state, age);
                case "rasenshuriken_charge" -> animateRasenshurikenCharge(level, player, age);
            }
        }
        // Removing the empty list keeps players with no animations out of the map.
        if (states.isEmpty()) PENDING_WIND_ANIMATIONS.remove(player.m_20148_());
    }

    /**
     * Five slices 0.7 apart travel 2.1 blocks per tick from 3 blocks out, and slices outside 1–36
     * blocks are skipped. At age 16 the distance is 36.6, so only the slices at 35.2 and 35.9
     * still draw.
     */
    private static void animateWindCutter(ServerLevel level, WindAnimationState state, int age) {
        Vec3 direction = state.direction();
        Vec3 side = horizontalRight(direction);
        // up is side × direction, at right angles to both, so the wobble runs across the blade's
        // face.
        Vec3 up = side.m_82537_(direction).m_82541_();
        double distance = 3.0 + age * 2.1;
        for (int slice = -2; slice <= 2; slice++) {
            double slash = distance + slice * 0.70;
            if (slash < 1.0 || slash > 36.0) continue;
            Vec3 center = state.start().m_82549_(direction.m_82490_(slash));
            // The half-width grows with distance, 0.50 + 0.035 per block, and eleven points are
            // spread across it.
            double bladeWidth = 0.50 + slash * 0.035;
            for (int i = -5; i <= 5; i++) {
                double spread = i / 5.0;
                Vec3 point = center.m_82549_(side.m_82490_(spread * bladeWidth))
                        .m_82549_(up.m_82490_(Math.sin((age + i) * 0.55) * 0.18));
                level.m_8767_(ParticleTypes.f_123766_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.01, 0.01, 0.01, 0.0);
                level.m_8767_(ParticleTypes.f_123796_, point.f_82479_, point.f_82480_, point.f_82481_, 2, 0.04, 0.025, 0.04, 0.015);
            }
        }
    }

    /**
     * Rings run from a front at 2 + 0.85·age back to 8 + 1.25·age in steps of 1.2, so the gust
     * gets longer as it moves, and rings past 32 blocks are skipped. At age 0 five rings are drawn
     * (2.0 to 6.8); at age 28 they run from 25.8 to 31.8.
     */
    private static void animateGreatBreakthrough(ServerLevel level, WindAnimationState state, int age) {
        Vec3 direction = state.direction();
        Vec3 side = horizontalRight(direction);
        Vec3 up = side.m_82537_(direction).m_82541_();
        double front = 2.0 + age * 0.85;
        for (double d = front; d < 8.0 + age * 1.25; d += 1.2) {
            if (d > 32.0) continue;
            Vec3 center = state.start().m_82549_(direction.m_82490_(d));
            double radius = 0.7 + d * 0.080;
            for (int i = 0; i < 12; i++) {
                double angle = age * 0.65 + d * 0.45 + i * (Math.PI / 6.0);
                Vec3 point = center.m_82549_(side.m_82490_(Math.cos(angle) * radius))
                        .m_82549_(up.m_82490_(Math.sin(angle) * radius));
                level.m_8767_(ParticleTypes.f_123796_, point.f_82479_, point.f_82480_, point.f_82481_, 3, 0.08, 0.08, 0.08, 0.04);
                if (i % 3 == 0) level.m_8767_(ParticleTypes.f_123759_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.03, 0.03, 0.03, 0.01);
            }
        }
    }

    /**
     * Seven spheres on lanes 6° apart move 1.8 blocks per tick from 3 blocks out, each lane 0.45
     * further out per step from the centre lane, and a lane is skipped once past 40 blocks. The
     * radius grows 0.01 per tick, from 0.18 to 0.42 at age 24.
     */
    private static void animateVacuumSphereBarrage(ServerLevel level, WindAnimationState state, int age) {
        Vec3 baseDirection = state.direction();
        for (int lane = -3; lane <= 3; lane++) {
            Vec3 direction = rotateY(baseDirection, lane * 6.0).m_82541_();
            Vec3 side = horizontalRight(direction);
            Vec3 up = side.m_82537_(direction).m_82541_();
            double sphereDistance = 3.0 + age * 1.80 + Math.abs(lane) * 0.45;
            if (sphereDistance > 40.0) continue;
            Vec3 center = state.start().m_82549_(direction.m_82490_(sphereDistance));
            double radius = 0.18 + age * 0.010;
            level.m_8767_(ParticleTypes.f_123797_, center.f_82479_, center.f_82480_, center.f_82481_, 7, radius, radius, radius, 0.18);
            level.m_8767_(ParticleTypes.f_123796_, center.f_82479_, center.f_82480_, center.f_82481_, 4, radius * 0.75, radius * 0.75, radius * 0.75, 0.025);
            for (int i = 0; i < 8; i++) {
                double angle = age * 0.9 + i * (Math.PI / 4.0);
                Vec3 point = center.m_82549_(side.m_82490_(Math.cos(angle) * (0.35 + radius)))
                        .m_82549_(up.m_82490_(Math.sin(angle) * (0.35 + radius)));
                level.m_8767_(ParticleTypes.f_123810_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.015, 0.015, 0.015, 0.0);
            }
        }
    }

    /**
     * Reads the player's current eyes and look each tick instead of the stored state, so the
     * charge stays in front of the hand as the player turns. Four blades turn 0.9 rad per tick and
     * grow until age 18, where the radius stops at 0.45 + 18·0.035 = 1.08.
     */
    private static void animateRasenshurikenCharge(ServerLevel level, ServerPlayer player, int age) {
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 center = player.m_146892_().m_82549_(look.m_82490_(0.90));
        Vec3 side = horizontalRight(look);
        Vec3 up = side.m_82537_(look).m_82541_();
        double radius = 0.45 + Math.min(age, 18) * 0.035;
        level.m_8767_(ParticleTypes.f_123796_, center.f_82479_, center.f_82480_, center.f_82481_, 10, 0.18, 0.18, 0.18, 0.045);
        level.m_8767_(ParticleTypes.f_123797_, center.f_82479_, center.f_82480_, center.f_82481_, 16, 0.32, 0.32, 0.32, 0.18);
        for (int blade = 0; blade < 4; blade++) {
            double base = age * 0.9 + blade * (Math.PI / 2.0);
            for (double r = 0.15; r <= radius; r += 0.12) {
                Vec3 point = center.m_82549_(side.m_82490_(Math.cos(base) * r)).m_82549_(up.m_82490_(Math.sin(base) * r));
                level.m_8767_(ParticleTypes.f_123810_, point.f_82479_, point.f_82480_, point.f_82481_, 2, 0.015, 0.015, 0.015, 0.0);
                level.m_8767_(ParticleTypes.f_123766_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.010, 0.010, 0.010, 0.0);
            }
        }
    }

    /**
     * A coarse box, then an exact cone. The caster's box is stretched range along the look,
     * widened by 45% of range sideways and by 3 up and down; the predicate then keeps entities
     * whose eye is within range of the caster's eye and within half of coneDegrees of the look.
     * Example: range 25 and cone 40 give cosLimit = cos 20° ≈ 0.94 and a squared limit of 625.
     */
    private static Iterable<LivingEntity> getTargetsInCone(ServerPlayer player, double range, double coneDegrees) {
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 eye = player.m_146892_();
        double cosLimit = Math.cos(Math.toRadians(coneDegrees * 0.5));
        AABB area = player.m_20191_().m_82369_(look.m_82490_(range)).m_82377_(range * 0.45, 3.0, range * 0.45);
        // The predicate runs over each living entity the level finds in the box, and the caster is
        // excluded first.
        return player.m_9236_().m_6443_(LivingEntity.class, area, target -> {
            if (target == player) return false;
            Vec3 toTarget = target.m_146892_().m_82546_(eye);
            // Comparing squared distances avoids a square root for each entity.
            if (toTarget.m_82556_() > range * range) return false;
            // The dot product of two unit vectors is the cosine of the angle between them, so ≥
            // cosLimit means the entity is inside the half-angle. An entity whose eye coincides
            // with the caster's normalizes to zero and fails, since every cone used here is under
            // 180°.
            return toTarget.m_82541_().m_82526_(look) >= cosLimit;
        });
    }

    /**
     * Returns the living entity, other than the caster, that the library's entity ray reports
     * within range along the look, or null. inflate only grows the box that candidates are
     * gathered from.
     */
    private static LivingEntity getLookTarget(ServerPlayer player, double range, double inflate) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = start.m_82549_(look.m_82490_(range));
        EntityHitResult hit = ProjectileUtil.m_37304_(player.m_9236_(), player, start, end,
                player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(inflate),
                entity -> entity instanceof LivingEntity && entity != player);
        if (hit != null && hit.m_82443_() instanceof LivingEntity target) return target;
        return null;
    }

    /**
     * Gives a horizontal unit vector to one side of direction, from direction × up. When direction
     * is almost vertical the cross product nearly vanishes, so +X is returned and callers always
     * get a unit vector.
     */
    private static Vec3 horizontalRight(Vec3 direction) {
        Vec3 right = direction.m_82537_(new Vec3(0, 1, 0));
        if (right.m_82556_() < 0.0001) return new Vec3(1, 0, 0);
        return right.m_82541_();
    }

    /**
     * Three rings of 54 points at radius, radius + 0.55 and radius + 1.1 around the caster's feet,
     * plus a wider dust spread; radius affects only the visuals.
     */
    private static void spawnEarthCastRing(ServerLevel level, ServerPlayer player, double radius) {
        Vec3 center = player.m_20182_().m_82520_(0, 0.15, 0);
        BlockParticleOption stone = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
        BlockParticleOption dirt = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152549_.m_49966_());
        for (int ring = 0; ring < 3; ring++) {
            double currentRadius = radius + ring * 0.55;
            for (int i = 0; i < 54; i++) {
                double angle = (Math.PI * 2.0 * i / 54.0) + ring * 0.18;
                double x = center.f_82479_ + Math.cos(angle) * currentRadius;
                double z = center.f_82481_ + Math.sin(angle) * currentRadius;
                level.m_8767_(stone, x, center.f_82480_, z, 2, 0.04, 0.08, 0.04, 0.02);
            }
        }
        level.m_8767_(dirt, center.f_82479_, center.f_82480_ + 0.25, center.f_82481_, 90, radius, 0.25, radius, 0.04);
        level.m_8767_(ParticleTypes.f_123777_, center.f_82479_, center.f_82480_ + 0.40, center.f_82481_, 25, radius * 0.5, 0.20, radius * 0.5, 0.01);
    }

    /**
     * Draws a tapering column height·3.2 tall in steps of 0.22; the spread starts at height·0.55
     * and shrinks 0.12 per block, down to 0.08. Example: height 1.305 gives a column about 4.18
     * tall, starting about 0.72 wide.
     */
    private static void spawnStoneSpear(ServerLevel level, Vec3 base, double height) {
        BlockParticleOption stone = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
        BlockParticleOption deep = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152550_.m_49966_());
        for (double y = 0; y <= height * 3.2; y += 0.22) {
            double width = Math.max(0.08, height * 0.55 - y * 0.12);
            level.m_8767_(stone, base.f_82479_, base.f_82480_ + y, base.f_82481_, 10, width, 0.08, width, 0.07);
            if ((int)(y * 100) % 44 == 0) level.m_8767_(deep, base.f_82479_, base.f_82480_ + y, base.f_82481_, 6, width * 0.7, 0.06, width * 0.7, 0.04);
        }
        level.m_8767_(ParticleTypes.f_123759_, base.f_82479_, base.f_82480_ + 0.40, base.f_82481_, 18, 0.60, 0.25, 0.60, 0.02);
    }

    private static void spawnMudPrisonDome(ServerLevel level, LivingEntity target) {
        Vec3 center = target.m_20182_().m_82520_(0, 1.0, 0);
        BlockParticleOption mud = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220864_.m_49966_());
        BlockParticleOption packed = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220843_.m_49966_());
        for (double y = -0.2; y <= 3.4; y += 0.18) {
            // The ring radius follows 2.35·sin(π·(y + 0.3)/3.9), floored at 0.25: narrow at y =
            // -0.2, widest (2.35) at y = 1.65 and about 0.38 near the top; the 18 points of each
            // ring twist 0.8 rad per block of height.
            double radius = Math.max(0.25, 2.35 * Math.sin(((y + 0.30) / 3.90) * Math.PI));
            for (int i = 0; i < 18; i++) {
                double angle = Math.PI * 2.0 * i / 18.0 + y * 0.8;
                double x = center.f_82479_ + Math.cos(angle) * radius;
                double z = center.f_82481_ + Math.sin(angle) * radius;
                level.m_8767_(mud, x, target.m_20186_() + y, z, 3, 0.05, 0.05, 0.05, 0.02);
            }
        }
        level.m_8767_(packed, center.f_82479_, center.f_82480_, center.f_82481_, 130, 1.30, 1.20, 1.30, 0.04);
        level.m_8767_(ParticleTypes.f_123777_, center.f_82479_, center.f_82480_ + 1.1, center.f_82481_, 45, 1.0, 0.8, 1.0, 0.01);
    }

    /**
     * Two block-dust puffs of the given width at center.
     */
    private static void spawnTectonicBurst(ServerLevel level, Vec3 center, double width) {
        BlockParticleOption stone = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
        BlockParticleOption dirt = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_());
        level.m_8767_(stone, center.f_82479_, center.f_82480_, center.f_82481_, 18, width, 0.18, width, 0.12);
        level.m_8767_(dirt, center.f_82479_, center.f_82480_ + 0.15, center.f_82481_, 10, width * 0.8, 0.12, width * 0.8, 0.08);
        // The extra puff appears only where the truncated sum x + z is even, which scatters it
        // along the line; for a negative odd sum Java's % gives -1, which also skips it.
        if ((int)(center.f_82479_ + center.f_82481_) % 2 == 0) level.m_8767_(ParticleTypes.f_123813_, center.f_82479_, center.f_82480_ + 0.40, center.f_82481_, 1, 0.15, 0.12, 0.15, 0.0);
    }

    /**
     * Breaks each non-air, breakable block in a cylinder of radius ceil(radius) reaching
     * ceil(height) above and below center, with the drop flag off and the caster passed as
     * breaker. Example: radius 2.4 and height 1.4 give r = 3 and h = 2, a 5-block-tall stack of 29
     * columns.
     */
    private static void shatterBlocks(ServerLevel level, ServerPlayer player, Vec3 center, double radius, double height) {
        BlockPos centerPos = BlockPos.m_274446_(center);
        int r = (int)Math.ceil(radius);
        int h = (int)Math.ceil(height);
        for (int x = -r; x <= r; x++) {
            for (int y = -h; y <= h; y++) {
                for (int z = -r; z <= r; z++) {
                    // Only the horizontal distance is tested, so the shape is a cylinder, not a
                    // sphere.
                    if (x * x + z * z > r * r) continue;
                    BlockPos pos = centerPos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60795_() || state.m_60800_(level, pos) < 0.0F) continue;
                    level.m_46953_(pos, false, player);
                }
            }
        }
    }

    /**
     * 96 points around the caster on four alternating radii (45%, 67%, 89% and 111% of radius),
     * with leaves on every third point.
     */
    private static void spawnWoodCastBloom(ServerLevel level, ServerPlayer player, double radius) {
        Vec3 center = player.m_20182_().m_82520_(0, 0.20, 0);
        BlockParticleOption log = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49999_.m_49966_());
        BlockParticleOption leaves = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50050_.m_49966_());
        for (int i = 0; i < 96; i++) {
            double angle = Math.PI * 2.0 * i / 96.0;
            double currentRadius = radius * (0.45 + (i % 4) * 0.22);
            double x = center.f_82479_ + Math.cos(angle) * currentRadius;
            double z = center.f_82481_ + Math.sin(angle) * currentRadius;
            level.m_8767_(log, x, center.f_82480_, z, 2, 0.05, 0.08, 0.05, 0.03);
            if (i % 3 == 0) level.m_8767_(leaves, x, center.f_82480_ + 0.55, z, 3, 0.12, 0.20, 0.12, 0.02);
        }
        level.m_8767_(ParticleTypes.f_123748_, center.f_82479_, center.f_82480_ + 1.10, center.f_82481_, 35, radius * 0.7, 0.7, radius * 0.7, 0.02);
    }

    /**
     * Seven spokes out to radius with a small sine wobble; the spoke angles turn slightly as
     * radius grows from one burst to the next along the line.
     */
    private static void spawnRootBurst(ServerLevel level, Vec3 center, double radius) {
        BlockParticleOption log = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49999_.m_49966_());
        BlockParticleOption roots = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152549_.m_49966_());
        for (int spoke = 0; spoke < 7; spoke++) {
            double angle = Math.PI * 2.0 * spoke / 7.0 + radius * 0.4;
            for (double d = 0.0; d <= radius; d += 0.25) {
                double x = center.f_82479_ + Math.cos(angle) * d;
                double z = center.f_82481_ + Math.sin(angle) * d;
                double y = center.f_82480_ + 0.08 + Math.sin(d * 1.8) * 0.18;
                level.m_8767_(log, x, y, z, 2, 0.04, 0.05, 0.04, 0.02);
            }
        }
        level.m_8767_(roots, center.f_82479_, center.f_82480_ + 0.10, center.f_82481_, 16, radius * 0.4, 0.12, radius * 0.4, 0.03);
        level.m_8767_(ParticleTypes.f_123749_, center.f_82479_, center.f_82480_ + 0.50, center.f_82481_, 8, radius * 0.35, 0.25, radius * 0.35, 0.02);
    }

    /**
     * A spine from start to the target's eyes in 0.25 steps with a four-strand twist of radius
     * about 0.23–0.47, then a coil of radius 1.4 rising around the target. length is at least 1,
     * so even a very close target gets a short spine.
     */
    private static void spawnWoodDragon(ServerLevel level, Vec3 start, LivingEntity target) {
        Vec3 end = target.m_146892_();
        Vec3 flat = end.m_82546_(start);
        double length = Math.max(1.0, flat.m_82553_());
        Vec3 direction = flat.m_82541_();
        Vec3 side = horizontalRight(direction);
        Vec3 up = side.m_82537_(direction).m_82541_();
        BlockParticleOption log = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50000_.m_49966_());
        BlockParticleOption leaves = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50055_.m_49966_());
        for (double d = 0.0; d <= length; d += 0.25) {
            Vec3 spine = start.m_82549_(direction.m_82490_(d));
            double wave = Math.sin(d * 0.45) * 0.12;
            double radius = 0.35 + wave;
            for (int i = 0; i < 4; i++) {
                double angle = d * 1.4 + i * (Math.PI / 2.0);
                Vec3 point = spine.m_82549_(side.m_82490_(Math.cos(angle) * radius)).m_82549_(up.m_82490_(Math.sin(angle) * radius));
                level.m_8767_(log, point.f_82479_, point.f_82480_, point.f_82481_, 4, 0.05, 0.05, 0.05, 0.04);
                if (i == 0) level.m_8767_(leaves, point.f_82479_, point.f_82480_, point.f_82481_, 2, 0.08, 0.08, 0.08, 0.02);
            }
        }
        Vec3 head = target.m_20182_().m_82520_(0, 1.0, 0);
        for (double y = -0.2; y <= 3.2; y += 0.18) {
            double radius = 1.4;
            double angle = y * 2.8;
            Vec3 point = head.m_82520_(Math.cos(angle) * radius, y, Math.sin(angle) * radius);
            level.m_8767_(log, point.f_82479_, point.f_82480_, point.f_82481_, 8, 0.07, 0.07, 0.07, 0.04);
        }
        level.m_8767_(ParticleTypes.f_123748_, head.f_82479_, head.f_82480_ + 1.0, head.f_82481_, 55, 1.20, 1.40, 1.20, 0.03);
    }

    /**
     * Twelve trunks on a circle of radius 8 around the caster, each 6.5 tall with a leaf cap, plus
     * nine spreads from radius 1 to 9; radius 8 falls inside the 10-block horizontal reach of the
     * effect box.
     */
    private static void spawnVerdantSanctuary(ServerLevel level, ServerPlayer player) {
        Vec3 center = player.m_20182_().m_82520_(0, 0.20, 0);
        BlockParticleOption log = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50002_.m_49966_());
        BlockParticleOption leaves = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152470_.m_49966_());
        for (int column = 0; column < 12; column++) {
            double angle = Math.PI * 2.0 * column / 12.0;
            double x = center.f_82479_ + Math.cos(angle) * 8.0;
            double z = center.f_82481_ + Math.sin(angle) * 8.0;
            for (double y = 0.0; y <= 6.5; y += 0.28) {
                level.m_8767_(log, x, center.f_82480_ + y, z, 4, 0.07, 0.07, 0.07, 0.04);
            }
            level.m_8767_(leaves, x, center.f_82480_ + 6.8, z, 35, 0.90, 0.45, 0.90, 0.03);
        }
        for (double radius = 1.0; radius <= 9.0; radius += 1.0) {
            level.m_8767_(ParticleTypes.f_123748_, center.f_82479_, center.f_82480_ + 0.90, center.f_82481_, 20, radius, 0.25, radius, 0.0);
            level.m_8767_(leaves, center.f_82479_, center.f_82480_ + 0.30, center.f_82481_, 28, radius, 0.10, radius, 0.02);
        }
    }

    /**
     * Particles every 0.45 blocks from 1 up to length, with the width growing 0.025 per block from
     * spread; spread 0.18 reaches 0.78 at d = 24. A 48-block stream takes about 105 steps of at
     * least 10 particles each.
     */
    private static void spawnFireStream(ServerLevel level, Vec3 start, Vec3 direction, double length, double spread, double speed) {
        for (double d = 1.0; d < length; d += 0.45) {
            Vec3 pos = start.m_82549_(direction.m_82490_(d));
            double width = spread + d * 0.025;
            level.m_8767_(ParticleTypes.f_123744_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 7, width, width * 0.55, width, speed);
            level.m_8767_(ParticleTypes.f_123762_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 3, width * 0.7, width * 0.35, width * 0.7, speed * 0.5);
            if ((int)(d * 10) % 9 == 0) level.m_8767_(ParticleTypes.f_123756_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, width * 0.25, width * 0.12, width * 0.25, 0.0);
        }
    }

    /**
     * The same pattern as spawnFireStream, with 0.35 spacing and slower width growth of 0.018 per
     * block.
     */
    private static void spawnWaterStream(ServerLevel level, Vec3 start, Vec3 direction, double length, double spread, double speed) {
        for (double d = 1.0; d < length; d += 0.35) {
            Vec3 pos = start.m_82549_(direction.m_82490_(d));
            double width = spread + d * 0.018;
            level.m_8767_(ParticleTypes.f_123769_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 8, width, width * 0.45, width, speed);
            level.m_8767_(ParticleTypes.f_123795_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 3, width * 0.6, width * 0.3, width * 0.6, speed * 0.5);
            if ((int)(d * 10) % 8 == 0) level.m_8767_(ParticleTypes.f_123796_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, width * 0.4, width * 0.2, width * 0.4, 0.0);
        }
    }

    /**
     * A flat blade: a centre line plus edges at ±width to each side, width growing 0.018 per
     * block; the side vector falls back to +X when aiming straight up or down.
     */
    private static void spawnWindBlade(ServerLevel level, Vec3 start, Vec3 direction, double length, double spread) {
        Vec3 side = direction.m_82537_(new Vec3(0, 1, 0));
        if (side.m_82556_() < 0.0001) side = new Vec3(1, 0, 0);
        else side = side.m_82541_();
        for (double d = 1.0; d < length; d += 0.28) {
            Vec3 center = start.m_82549_(direction.m_82490_(d));
            double width = spread + d * 0.018;
            Vec3 left = center.m_82549_(side.m_82490_(-width));
            Vec3 right = center.m_82549_(side.m_82490_(width));
            level.m_8767_(ParticleTypes.f_123766_, center.f_82479_, center.f_82480_, center.f_82481_, 1, 0.02, 0.02, 0.02, 0.0);
            level.m_8767_(ParticleTypes.f_123796_, left.f_82479_, left.f_82480_, left.f_82481_, 1, 0.02, 0.02, 0.02, 0.0);
            level.m_8767_(ParticleTypes.f_123796_, right.f_82479_, right.f_82480_, right.f_82481_, 1, 0.02, 0.02, 0.02, 0.0);
            if ((int)(d * 10) % 7 == 0) level.m_8767_(ParticleTypes.f_123797_, center.f_82479_, center.f_82480_, center.f_82481_, 4,
                    width, width * 0.25, width, 0.04);
        }
    }

    /**
     * A five-point helix around the direction that turns 0.75 rad per block, with radius spread +
     * 0.035 per block.
     */
    private static void spawnWindGust(ServerLevel level, Vec3 start, Vec3 direction, double length, double spread) {
        Vec3 up = new Vec3(0, 1, 0);
        Vec3 side = direction.m_82537_(up);
        if (side.m_82556_() < 0.0001) side = new Vec3(1, 0, 0);
        else side = side.m_82541_();
        Vec3 curledUp = side.m_82537_(direction).m_82541_();
        for (double d = 1.0; d < length; d += 0.42) {
            Vec3 center = start.m_82549_(direction.m_82490_(d));
            double radius = spread + d * 0.035;
            for (int i = 0; i < 5; i++) {
                double angle = d * 0.75 + i * (Math.PI * 2.0 / 5.0);
                Vec3 point = center.m_82549_(side.m_82490_(Math.cos(angle) * radius)).m_82549_(curledUp.m_82490_(Math.sin(angle) * radius));
                level.m_8767_(ParticleTypes.f_123796_, point.f_82479_, point.f_82480_, point.f_82481_, 2, 0.06, 0.06, 0.06, 0.03);
            }
            level.m_8767_(ParticleTypes.f_123759_, center.f_82479_, center.f_82480_, center.f_82481_, 1, radius * 0.2, radius * 0.1, radius * 0.2, 0.01);
        }
    }

    /**
     * A small sphere every 0.45 blocks with radius 0.08 + 0.006 per block, about 0.30 at 37
     * blocks.
     */
    private static void spawnVacuumBullet(ServerLevel level, Vec3 start, Vec3 direction, double length) {
        for (double d = 1.0; d < length; d += 0.45) {
            Vec3 center = start.m_82549_(direction.m_82490_(d));
            double radius = 0.08 + d * 0.006;
            level.m_8767_(ParticleTypes.f_123797_, center.f_82479_, center.f_82480_, center.f_82481_, 5, radius, radius, radius, 0.12);
            level.m_8767_(ParticleTypes.f_123796_, center.f_82479_, center.f_82480_, center.f_82481_, 2, radius * 0.8, radius * 0.45, radius * 0.8, 0.02);
            if ((int)(d * 10) % 9 == 0) level.m_8767_(ParticleTypes.f_123766_, center.f_82479_, center.f_82480_, center.f_82481_, 1, 0.03, 0.03, 0.03, 0.0);
        }
    }

    private static void spawnRasenshurikenTrail(ServerLevel level, Vec3 start, Vec3 direction, double length) {
        Vec3 up = new Vec3(0, 1, 0);
        Vec3 side = direction.m_82537_(up);
        if (side.m_82556_() < 0.0001) side = new Vec3(1, 0, 0);
        else side = side.m_82541_();
        Vec3 bladeUp = side.m_82537_(direction).m_82541_();
        for (double d = 1.0; d < length; d += 0.22) {
            Vec3 center = start.m_82549_(direction.m_82490_(d));
            double radius = 0.55 + Math.sin(d * 0.35) * 0.12;
            level.m_8767_(ParticleTypes.f_123796_, center.f_82479_, center.f_82480_, center.f_82481_, 5, radius * 0.6, radius * 0.35, radius * 0.6, 0.05);
            level.m_8767_(ParticleTypes.f_123797_, center.f_82479_, center.f_82480_, center.f_82481_, 6, radius, radius * 0.5, radius, 0.18);
            for (int blade = 0; blade < 4; blade++) {
                double angle = d * 1.40 + blade * (Math.PI / 2.0);
                Vec3 point = center.m_82549_(side.m_82490_(Math.cos(angle) * radius)).m_82549_(bladeUp.m_82490_(Math.sin(angle) * radius));
                level.m_8767_(ParticleTypes.f_123766_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.02, 0.02, 0.02, 0.0);
            }
        }
    }

    /**
     * A thick slash every 0.25 blocks, width 0.45 + 0.04 per block (about 2.9 near 62 blocks),
     * with five edge points stacked along the slash's up vector to form an upright blade face.
     */
    private static void spawnSusanooSlash(ServerLevel level, Vec3 start, Vec3 direction, double length) {
        Vec3 side = direction.m_82537_(new Vec3(0, 1, 0));
        if (side.m_82556_() < 0.0001) side = new Vec3(1, 0, 0);
        else side = side.m_82541_();
        Vec3 up = side.m_82537_(direction).m_82541_();
        for (double d = 1.0; d < length; d += 0.25) {
            Vec3 center = start.m_82549_(direction.m_82490_(d));
            double width = 0.45 + d * 0.04;
            level.m_8767_(ParticleTypes.f_123809_, center.f_82479_, center.f_82480_, center.f_82481_, 14, width, width * 0.7, width, 0.13);
            level.m_8767_(ParticleTypes.f_123810_, center.f_82479_, center.f_82480_, center.f_82481_, 7, width * 0.55, width * 0.35, width * 0.55, 0.08);
            level.m_8767_(ParticleTypes.f_123797_, center.f_82479_, center.f_82480_, center.f_82481_, 5, width * 0.7, width * 0.35, width * 0.7, 0.12);
            for (int edge = -2; edge <= 2; edge++) {
                Vec3 edgePoint = center.m_82549_(up.m_82490_(edge * width * 0.38));
                level.m_8767_(ParticleTypes.f_123766_, edgePoint.f_82479_, edgePoint.f_82480_, edgePoint.f_82481_, 1, 0.04, 0.04, 0.04, 0.0);
            }
            if ((int)(d * 10) % 8 == 0) level.m_8767_(ParticleTypes.f_123747_, center.f_82479_, center.f_82480_, center.f_82481_, 2, 0.25, 0.25, 0.25, 0.0);
        }
    }

    /**
     * Three rings of 48 points at radius, radius + 0.55 and radius + 1.1 around the caster's
     * chest, a cloud reaching height, and the Sharingan sound, so every caller plays that sound as
     * part of the flare.
     */
    private static void spawnSharinganCastFlare(ServerLevel level, ServerPlayer player, double radius, double height) {
        Vec3 center = player.m_20182_().m_82520_(0, 1.0, 0);
        for (int ring = 0; ring < 3; ring++) {
            double currentRadius = radius + ring * 0.55;
            for (int i = 0; i < 48; i++) {
                double angle = (Math.PI * 2.0 * i / 48.0) + ring * 0.35;
                double x = center.f_82479_ + Math.cos(angle) * currentRadius;
                double z = center.f_82481_ + Math.sin(angle) * currentRadius;
                double y = center.f_82480_ + Math.sin(angle * 2.0) * 0.08;
                level.m_8767_(ParticleTypes.f_123745_, x, y, z, 1, 0.02, 0.02, 0.02, 0.0);
                level.m_8767_(ParticleTypes.f_123809_, x, y + 0.15, z, 1, 0.02, 0.02, 0.02, 0.0);
            }
        }
        level.m_8767_(ParticleTypes.f_123747_, center.f_82479_, center.f_82480_ + height * 0.35, center.f_82481_, 8, 0.2, 0.2, 0.2, 0.0);
        level.m_8767_(ParticleTypes.f_235898_, center.f_82479_, center.f_82480_ + height, center.f_82481_, 100, radius, height * 0.5, radius, 0.04);
        level.m_5594_(null, player.m_20183_(), ExampleMod.SHARINGAN_SOUND.get(), SoundSource.PLAYERS, 1.6F, 0.72F);
    }

    /**
     * Ten pillars 4.5 tall on a circle of radius around the target, plus a cloud whose count is
     * half of durationTicks (110 for 220); the duration affects nothing else here.
     */
    private static void spawnGenjutsuPrison(ServerLevel level, LivingEntity target, double radius, int durationTicks) {
        Vec3 center = target.m_20182_().m_82520_(0, 1.0, 0);
        for (int pillar = 0; pillar < 10; pillar++) {
            double angle = Math.PI * 2.0 * pillar / 10.0;
            double x = center.f_82479_ + Math.cos(angle) * radius;
            double z = center.f_82481_ + Math.sin(angle) * radius;
            for (double y = 0.0; y <= 4.5; y += 0.35) {
                level.m_8767_(ParticleTypes.f_235898_, x, target.m_20186_() + y, z, 2, 0.04, 0.04, 0.04, 0.01);
                if ((int)(y * 10) % 7 == 0) level.m_8767_(ParticleTypes.f_123745_, x, target.m_20186_() + y, z, 1, 0.03, 0.03, 0.03, 0.0);
            }
        }
        level.m_8767_(ParticleTypes.f_123799_, center.f_82479_, center.f_82480_, center.f_82481_, durationTicks / 2, radius * 0.45, 1.20, radius * 0.45, 0.01);
    }

    /**
     * A burst at the target's middle plus seven flat ground rings from r = 0.8 to 4.1 in steps of
     * 0.55.
     */
    private static void spawnAmaterasuInferno(ServerLevel level, LivingEntity target, double radius) {
        Vec3 center = target.m_20182_().m_82520_(0, 1.0, 0);
        level.m_8767_(ParticleTypes.f_123747_, center.f_82479_, center.f_82480_, center.f_82481_, 14, 0.20, 0.30, 0.20, 0.0);
        level.m_8767_(ParticleTypes.f_123745_, center.f_82479_, center.f_82480_, center.f_82481_, 520, radius * 0.55, 1.80, radius * 0.55, 0.12);
        level.m_8767_(ParticleTypes.f_123755_, center.f_82479_, center.f_82480_ + 0.4, center.f_82481_, 180, radius * 0.55, 1.20, radius * 0.55, 0.05);
        level.m_8767_(ParticleTypes.f_123783_, center.f_82479_, center.f_82480_ + 0.8, center.f_82481_, 220, radius * 0.65, 1.40, radius * 0.65, 0.04);
        for (int i = 0; i < 7; i++) {
            double r = 0.8 + i * 0.55;
            level.m_8767_(ParticleTypes.f_123745_, center.f_82479_, target.m_20186_() + 0.15, center.f_82481_, 42, r, 0.04, r, 0.0);
        }
    }

    /**
     * For each column in a disc of radius, checks the block one below center's level. If it passes
     * the state check and the block above is empty, that empty block is set to a fixed state;
     * occupied spaces are left as they are, so nothing already there is replaced.
     */
    private static void scorchAmaterasuGround(ServerLevel level, BlockPos center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z > radius * radius) continue;
                BlockPos ground = center.m_7918_(x, -1, z);
                BlockPos above = ground.m_7494_();
                if (level.m_8055_(ground).m_60804_(level, ground) && level.m_46859_(above)) {
                    level.m_46597_(above, Blocks.f_50083_.m_49966_());
                }
            }
        }
    }

    /**
     * Five spirals climb 5.5 blocks while the radius shrinks as radius·(1 − y/6.6), so radius 5
     * ends at about 0.83.
     */
    private static void spawnKotoamatsukamiVortex(ServerLevel level, LivingEntity target, double radius) {
        Vec3 center = target.m_20182_().m_82520_(0, 1.10, 0);
        for (double y = 0.0; y < 5.5; y += 0.18) {
            double currentRadius = radius * (1.0 - y / 6.6);
            for (int spiral = 0; spiral < 5; spiral++) {
                double angle = y * 1.8 + spiral * (Math.PI * 2.0 / 5.0);
                double x = center.f_82479_ + Math.cos(angle) * currentRadius;
                double z = center.f_82481_ + Math.sin(angle) * currentRadius;
                double py = target.m_20186_() + 0.20 + y;
                level.m_8767_(ParticleTypes.f_123809_, x, py, z, 2, 0.05, 0.05, 0.05, 0.02);
                level.m_8767_(ParticleTypes.f_235898_, x, py, z, 1, 0.04, 0.04, 0.04, 0.0);
            }
        }
        level.m_8767_(ParticleTypes.f_123747_, center.f_82479_, center.f_82480_ + 1.0, center.f_82481_, 10, 0.25, 0.40, 0.25, 0.0);
        level.m_8767_(ParticleTypes.f_235902_, center.f_82479_, center.f_82480_ + 1.2, center.f_82481_, 8, 0.50, 0.50, 0.50, 0.0);
    }

    /**
     * A hollow column of 18-point rings from 4 to 15 blocks above the caster's feet, radius 2.0 ±
     * 0.45 on a sine, plus a diagonal blade line from 2 ahead, 3 to one side and 13 up down to 10
     * ahead, 3 to the other side and 5 up, in about 40 steps.
     */
    private static void spawnSusanooManifestation(ServerLevel level, ServerPlayer player, Vec3 look) {
        Vec3 center = player.m_20182_().m_82520_(0, 4.0, 0);
        Vec3 side = look.m_82537_(new Vec3(0, 1, 0));
        if (side.m_82556_() < 0.0001) side = new Vec3(1, 0, 0);
        else side = side.m_82541_();
        for (double y = 0; y <= 11.0; y += 0.35) {
            double radius = 2.0 + Math.sin(y * 0.45) * 0.45;
            for (int i = 0; i < 18; i++) {
                double angle = Math.PI * 2.0 * i / 18.0 + y * 0.22;
                double x = center.f_82479_ + Math.cos(angle) * radius;
                double z = center.f_82481_ + Math.sin(angle) * radius;
                level.m_8767_(ParticleTypes.f_123809_, x, center.f_82480_ + y, z, 2, 0.08, 0.08, 0.08, 0.02);
                if (i % 3 == 0) level.m_8767_(ParticleTypes.f_123810_, x, center.f_82480_ + y, z, 1, 0.04, 0.04, 0.04, 0.0);
            }
        }
        Vec3 bladeTop = center.m_82549_(look.m_82490_(2.0)).m_82549_(side.m_82490_(3.0)).m_82520_(0, 9.0, 0);
        Vec3 bladeBottom = center.m_82549_(look.m_82490_(10.0)).m_82549_(side.m_82490_(-3.0)).m_82520_(0, 1.0, 0);
        Vec3 blade = bladeBottom.m_82546_(bladeTop);
        for (double t = 0; t <= 1.0; t += 0.025) {
            Vec3 p = bladeTop.m_82549_(blade.m_82490_(t));
            level.m_8767_(ParticleTypes.f_123766_, p.f_82479_, p.f_82480_, p.f_82481_, 2, 0.10, 0.10, 0.10, 0.0);
            level.m_8767_(ParticleTypes.f_123810_, p.f_82479_, p.f_82480_, p.f_82481_, 4, 0.20, 0.20, 0.20, 0.04);
        }
    }

    /**
     * Breaks blocks in spheres every block from 2 to length along direction, with radius
     * ceil(radius + 0.015·d): for radius 2.3 that is 3 at d = 2 and 4 from d = 47. Air and
     * unbreakable blocks are skipped; the drop flag is off and the caster is the breaker.
     */
    private static void carveSusanooPath(ServerLevel level, ServerPlayer player, Vec3 start, Vec3 direction, double length, double radius) {
        for (double d = 2.0; d <= length; d += 1.0) {
            Vec3 center = start.m_82549_(direction.m_82490_(d));
            int r = (int)Math.ceil(radius + d * 0.015);
            BlockPos centerPos = BlockPos.m_274446_(center);
            for (int x = -r; x <= r; x++) {
                for (int y = -r; y <= r; y++) {
                    for (int z = -r; z <= r; z++) {
                        // All three axes are tested here, so each step carves a sphere rather than
                        // a cylinder.
                        if (x * x + y * y + z * z > r * r) continue;
                        BlockPos pos = centerPos.m_7918_(x, y, z);
                        BlockState state = level.m_8055_(pos);
                        if (state.m_60795_() || state.m_60800_(level, pos) < 0.0F) continue;
                        level.m_46953_(pos, false, player);
                    }
                }
            }
        }
    }

    /**
     * A dense beam every 0.16 blocks whose radius grows 0.018 per block (about 1.97 at 90 blocks),
     * a ten-strand spiral around it and a large burst at the end point. length is the distance the
     * caller measured, so the beam ends at the block that was hit.
     */
    private static void spawnIndrasArrow(ServerLevel level, Vec3 start, Vec3 direction, double length) {
        Vec3 up = new Vec3(0, 1, 0);
        Vec3 side = direction.m_82537_(up);
        if (side.m_82556_() < 0.0001) side = new Vec3(1, 0, 0);
        else side = side.m_82541_();
        Vec3 curledUp = side.m_82537_(direction).m_82541_();
        for (double d = 0; d < length; d += 0.16) {
            Vec3 center = start.m_82549_(direction.m_82490_(d));
            double radius = 0.35 + d * 0.018;
            level.m_8767_(ParticleTypes.f_175830_, center.f_82479_, center.f_82480_, center.f_82481_, 16, radius, radius, radius, 0.18);
            level.m_8767_(ParticleTypes.f_123810_, center.f_82479_, center.f_82480_, center.f_82481_, 7, radius * 0.35, radius * 0.35, radius * 0.35, 0.04);
            level.m_8767_(ParticleTypes.f_123796_, center.f_82479_, center.f_82480_, center.f_82481_, 2, radius * 0.28, radius * 0.18, radius * 0.28, 0.01);
            for (int spiral = 0; spiral < 10; spiral++) {
                double angle = d * 1.15 + spiral * (Math.PI * 2.0 / 10.0);
                Vec3 swirl = center.m_82549_(side.m_82490_(Math.cos(angle) * radius)).m_82549_(curledUp.m_82490_(Math.sin(angle) * radius));
                level.m_8767_(ParticleTypes.f_175830_, swirl.f_82479_, swirl.f_82480_, swirl.f_82481_, 3, 0.04, 0.04, 0.04, 0.05);
                if (spiral % 2 == 0) level.m_8767_(ParticleTypes.f_123810_, swirl.f_82479_, swirl.f_82480_, swirl.f_82481_, 1, 0.02, 0.02, 0.02, 0.0);
            }
            if ((int)(d * 100) % 120 == 0) {
                Vec3 shell = center.m_82549_(direction.m_82490_(0.35));
                level.m_8767_(ParticleTypes.f_123747_, shell.f_82479_, shell.f_82480_, shell.f_82481_, 1, 0.10, 0.10, 0.10, 0.0);
            }
        }
        Vec3 impact = start.m_82549_(direction.m_82490_(length));
        level.m_8767_(ParticleTypes.f_123747_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 36, 1.2, 0.8, 1.2, 0.0);
        level.m_8767_(ParticleTypes.f_175830_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 3600, 13.0, 8.0, 13.0, 0.75);
        level.m_8767_(ParticleTypes.f_123810_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 850, 6.5, 4.2, 6.5, 0.12);
        level.m_8767_(ParticleTypes.f_123813_, impact.f_82479_, impact.f_82480_ + 0.7, impact.f_82481_, 54, 6.5, 3.0, 6.5, 0.03);
        level.m_8767_(ParticleTypes.f_123796_, impact.f_82479_, impact.f_82480_ + 0.3, impact.f_82481_, 280, 7.0, 1.2, 7.0, 0.06);
        level.m_8767_(ParticleTypes.f_235902_, impact.f_82479_, impact.f_82480_ + 1.1, impact.f_82481_, 12, 2.0, 1.2, 2.0, 0.0);
    }

    /**
     * Turns the vector about the Y axis by degrees, leaving Y and the length unchanged. Example:
     * (1, 0, 0) turned 90° gives (0, 0, 1).
     */
    private static Vec3 rotateY(Vec3 vec, double degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        return new Vec3(vec.f_82479_ * cos - vec.f_82481_ * sin, vec.f_82480_, vec.f_82479_ * sin + vec.f_82481_ * cos);
    }

    /**
     * Four interleaved spirals along 38 blocks, radius 0.08 growing 0.004 per block, then a burst
     * and a bolt at the fixed 38-block tip whatever the ray hit; the bolt gets the same true flag
     * that summonLightning passes for visualOnly.
     */
    private static void spawnFalseDarknessBeam(ServerLevel level, Vec3 start, Vec3 look) {
        Vec3 up = new Vec3(0, 1, 0);
        Vec3 side = look.m_82537_(up);
        if (side.m_82556_() < 0.0001) side = new Vec3(1, 0, 0);
        else side = side.m_82541_();
        Vec3 curledUp = side.m_82537_(look).m_82541_();
        for (double d = 0; d < 38.0; d += 0.22) {
            Vec3 center = start.m_82549_(look.m_82490_(d));
            double radius = 0.08 + d * 0.004;
            for (int layer = 0; layer < 4; layer++) {
                double angle = d * 0.48 + layer * (Math.PI / 2.0);
                Vec3 spiral = side.m_82490_(Math.cos(angle) * radius).m_82549_(curledUp.m_82490_(Math.sin(angle) * radius));
                Vec3 point = center.m_82549_(spiral);
                level.m_8767_(ParticleTypes.f_175830_, point.f_82479_, point.f_82480_, point.f_82481_, 2, 0.015, 0.015, 0.015, 0.01);
                level.m_8767_(ParticleTypes.f_123810_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
            }
            level.m_8767_(ParticleTypes.f_175830_, center.f_82479_, center.f_82480_, center.f_82481_, 3, radius * 0.35, radius * 0.35,
                    radius * 0.35, 0.01);
        }
        Vec3 tip = start.m_82549_(look.m_82490_(38.0));
        level.m_8767_(ParticleTypes.f_123747_, tip.f_82479_, tip.f_82480_, tip.f_82481_, 4, 0.12, 0.12, 0.12, 0.0);
        level.m_8767_(ParticleTypes.f_175830_, tip.f_82479_, tip.f_82480_, tip.f_82481_, 80, 0.80, 0.80, 0.80, 0.06);
        level.m_8767_(ParticleTypes.f_123796_, tip.f_82479_, tip.f_82480_, tip.f_82481_, 25, 0.45, 0.45, 0.45, 0.01);
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_6027_(tip.f_82479_, tip.f_82480_, tip.f_82481_);
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }
    }

    /**
     * Fourteen layers from 1 to 27 blocks above the strike point, radius 0.22 + 0.5·frac, topped
     * by a cloud at 26.8 to 28 blocks.
     */
    private static void spawnKirinSkyColumn(ServerLevel level, double x, double y, double z) {
        for (int i = 0; i < 14; i++) {
            double frac = i / 13.0;
            double height = y + 1.0 + frac * 26.0;
            double r = 0.22 + frac * 0.50;
            level.m_8767_(ParticleTypes.f_175830_, x, height, z, 18, r, 0.18, r, 0.02);
            level.m_8767_(ParticleTypes.f_123810_, x, height, z, 8, r * 0.4, 0.12, r * 0.4, 0.0);
        }
        level.m_8767_(ParticleTypes.f_123796_, x, y + 28.0, z, 90, 2.2, 0.5, 2.2, 0.01);
        level.m_8767_(ParticleTypes.f_175830_, x, y + 27.0, z, 120, 2.8, 0.8, 2.8, 0.06);
        level.m_8767_(ParticleTypes.f_123747_, x, y + 26.8, z, 6, 0.8, 0.2, 0.8, 0.0);
    }

    /**
     * Creates a lightning bolt at the point and hands visualOnly straight to it; returns without
     * doing anything if the type yields no instance.
     */
    private static void summonLightning(ServerLevel level, double x, double y, double z, boolean visualOnly) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt == null) return;
        bolt.m_6027_(x, y, z);
        bolt.m_20874_(visualOnly);
        level.m_7967_(bolt);
    }
}
