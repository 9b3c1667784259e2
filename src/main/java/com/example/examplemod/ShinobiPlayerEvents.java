/*
 * Server-side Forge event handlers that keep each player's shinobi progression in step with play.
 * Login prepares data, health, advancements, the guide book and Sharingan visibility. Respawn
 * clones carry over persistent keys that start with "shinobi_". A per-tick pass handles health,
 * sneak chakra recovery, water walking, Kirin aiming, delayed jutsus, quests, and Sharingan
 * awakening and upkeep. Other handlers cover attacks, falls, villager clicks and kill rewards.
 * State lives in ShinobiPlayerData, and nearly every change is followed by ShinobiNetwork.sync so
 * the client sees the final values.
 */
package com.example.examplemod;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shinobilegacy")
public class ShinobiPlayerEvents {
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Client-side player instances are skipped, so all data setup runs on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Read once, so the same answer picks the setup path below and decides at the end whether
        // the identity screen opens.
        boolean needsIdentitySelection = ShinobiPlayerData.needsIdentitySelection(player);
        if (needsIdentitySelection) {
            // A player still choosing village and clan gets only base stats here; everyone else
            // gets the fuller starting data.
            ShinobiPlayerData.ensureBaseStats(player);
        } else {
            ShinobiPlayerData.ensureStartingData(player);
        }
        // Health is applied after the data step, so it reads the level that step leaves in place.
        applyHealth(player);
        if (player.m_20096_()) ShinobiPlayerData.setUsedNinjaJump(player, false);
        // Each award call returns early unless its eye state is set, and it skips an advancement
        // that is already done, so repeating it at every login grants nothing twice.
        awardSharinganAdvancement(player);
        awardMangekyoAdvancement(player);
        giveGuideBookIfNeeded(player);
        // Sync runs only after all data changes above, then Sharingan states are exchanged with
        // online players, and the identity screen opens last.
        ShinobiNetwork.sync(player);
        syncVisibleSharinganStates(player);
        if (needsIdentitySelection) ShinobiNetwork.openIdentitySelection(player);
    }

    /**
     * Builds a ten-page book with title, author and a pages list, gives it, then records that it
     * was given.
     */
    private static void giveGuideBookIfNeeded(ServerPlayer player) {
        if (ShinobiPlayerData.hasGuideBook(player)) return;
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();
        tag.m_128359_("title", "Shinobi Legacy Guide");
        tag.m_128359_("author", "Shinobi Legacy");
        ListTag pages = new ListTag();
        addBookPage(pages, "Welcome to Shinobi Legacy.\n\nPress K to open your Shinobi Menu.\nUse the Jutsu menu to learn and equip jutsus.\nYour first login lets you choose village and clan. Your born chakra nature is rolled after that.");
        addBookPage(pages, "Progression Basics\n\nKill bandits, rogue ninjas, Uchiha ninjas, and bosses for Ninja XP.\nLeveling increases max chakra.\nUsing jutsus improves that release skill.");
        addBookPage(pages, "Chakra and Jutsus\n\nHold sneak to recover chakra.\nEquip learned jutsus into slots, then use your jutsu key.\nNature syringes can unlock extra chakra releases beyond your born nature.");
        addBookPage(pages, "Sharingan\n\nUchiha players can awaken Sharingan through combat progression. Level up, defeat bandits and Uchiha ninjas, then survive at low health for a chance to awaken.");
        addBookPage(pages, "Mangekyo Sharingan\n\nAfter awakening Sharingan, keep leveling and defeating Uchiha ninjas. Mangekyo can awaken through combat. Different Mangekyo types unlock different Sharingan jutsus.");
        addBookPage(pages, "Eternal Mangekyo\n\nDefeat Itachi to get his eyeball. If you already have Mangekyo Sharingan, right-click the eyeball to awaken Eternal Mangekyo Sharingan. One-eyed users regain two eyes.");
        addBookPage(pages, "Rinnegan\n\nUse Summoning Jutsu: Reanimation after level 70 with Eternal Mangekyo. Defeat Madara to get his Rinnegan eyeball.\nDefeat Obito for Hashirama's Cells, inject them, then use the Rinnegan eyeball.");
        addBookPage(pages, "Bosses and Camps\n\nItachi, Obito, Madara, Uchiha ninjas, rogue ninja camps, and bandits are part of progression.\nRogue ninja camps have loot chests, but opening them angers the camp guards.");
        addBookPage(pages, "Special Tools\n\nKubikiribocho can be crafted and infused by Water nature users. Rasenshuriken forms in an empty hotbar slot and can be thrown by right-clicking.");
        addBookPage(pages, "Tips\n\nSome jutsus need specific levels, release skill, Sharingan eyes, Mangekyo type, Eternal Mangekyo, or Rinnegan.\nCheck the Jutsu menu often to see what you can learn next.");
        tag.m_128365_("pages", pages);
        // If the inventory cannot take the stack, it is passed to m_36176_ instead.
        if (!player.m_150109_().m_36054_(book)) {
            player.m_36176_(book, false);
        }
        // Marked as given on either path, whether the book went into the inventory or through the
        // fallback.
        ShinobiPlayerData.setGuideBookGiven(player, true);
    }

    /**
     * Each page is stored as a string tag that holds the serialized form of a literal text
     * component, not the raw text.
     */
    private static void addBookPage(ListTag pages, String text) {
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(text))));
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Both the old and new entities must be server players, or nothing is copied.
        if (!(event.getOriginal() instanceof ServerPlayer oldPlayer)) return;
        if (!(event.getEntity() instanceof ServerPlayer newPlayer)) return;
        CompoundTag oldData = oldPlayer.getPersistentData();
        CompoundTag newData = newPlayer.getPersistentData();
        // Only keys with the shinobi_ prefix move to the new entity; a key of the same name
        // already on the new player is replaced.
        for (String key : oldData.m_128431_()) {
            if (key.startsWith("shinobi_")) newData.m_128365_(key, oldData.m_128423_(key).m_6426_());
        }
        // Max health is recomputed from the copied level before the client is synced.
        applyHealth(newPlayer);
        ShinobiNetwork.sync(newPlayer);
    }

    @SubscribeEvent
    public static void onPlayerStartsTracking(PlayerEvent.StartTracking event) {
        // The first argument to syncSharinganTo is the player whose state is sent, and the second
        // is the receiver, here the player who just started tracking.
        if (!(event.getEntity() instanceof ServerPlayer trackingPlayer)) return;
        if (!(event.getTarget() instanceof ServerPlayer trackedPlayer)) return;
        ShinobiNetwork.syncSharinganTo(trackedPlayer, trackingPlayer);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Tick events fire in two phases; filtering to END runs this logic once per tick, and only
        // on the server.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // Runs every tick, but applyHealth writes only when the base value differs from the
        // level-derived one.
        applyHealth(player);
        int current = ShinobiPlayerData.getChakra(player);
        int max = ShinobiPlayerData.getMaxChakra(player);
        if (player.m_6144_() && current < max) {
            // Recovery per tick is max/40 with a floor of 3. For example, max 100 gives 2, raised
            // to 3; max 400 gives 10. The client is synced on every charging tick.
            int chargeAmount = Math.max(3, max / 40);
            ShinobiPlayerData.addChakra(player, chargeAmount);
            ShinobiNetwork.sync(player);
        }
        // handleWaterWalking returns false only when chakra ran out; the rest of this tick is then
        // skipped, but health and sneak recovery have already run.
        if (ShinobiPlayerData.isWaterWalkingActive(player) && !handleWaterWalking(player)) {
            return;
        }
        // The target is updated every tick, while particles appear only on even counter values,
        // halving their rate.
        if (ShinobiPlayerData.isKirinAiming(player)) {
            JutsuManager.updateKirinTarget(player);
            if (player.f_19797_ % 2 == 0) JutsuManager.spawnKirinTargetParticles(player);
        }
        JutsuManager.tickDelayedJutsus(player);
        ShinobiQuestManager.tickQuest(player);
        // Each Uchiha ninja kill counts as five bandit kills. For example, 5 bandits plus 1 Uchiha
        // gives 10, which meets the threshold.
        int combatProgress = ShinobiPlayerData.getBanditKills(player) + ShinobiPlayerData.getUchihaNinjaKills(player) * 5;
        // Awakening needs health at or below a quarter of max. At 40 max health, that means 10 or
        // less.
        float awakeningHealth = player.m_21233_() * 0.25F;
        // Every condition must hold at once. The 8% roll happens only on game ticks that are
        // multiples of 40, so at low health there are about 12.5 attempts on average before
        // success.
        if (!ShinobiPlayerData.hasAwakenedSharingan(player)
                && ShinobiPlayerData.getClan(player).equals("Uchiha")
                && ShinobiPlayerData.getLevel(player) >= 20
                && combatProgress >= 10
                && player.m_21223_() <= awakeningHealth
                && player.m_9236_().m_46467_() % 40L == 0L
                && player.m_217043_().m_188501_() < 0.08F) {
            // Awakening clears the transplanted flag and leaves the Sharingan switched off.
            ShinobiPlayerData.setAwakenedSharingan(player, true);
            ShinobiPlayerData.setTransplantedSharingan(player, false);
            ShinobiPlayerData.setSharinganActive(player, false);
            awardSharinganAdvancement(player);
            player.m_213846_(Component.m_237113_("Achievement Get: Sharingan Awakened!"));
            ShinobiNetwork.sync(player);
        }
        if (ShinobiPlayerData.isSharinganActive(player)) {
            // Effects are reapplied each tick with short durations, so they persist only while the
            // Sharingan stays active. Mangekyo raises the first effect's amplifier from 1 to 2.
            int speedAmplifier = ShinobiPlayerData.hasAwakenedMangekyo(player) ? 2 : 1;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, speedAmplifier, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 260, 0, false, false));
            // Natural eyes get one extra effect, and Mangekyo adds another; removeSharinganEffects
            // strips all four.
            if (!ShinobiPlayerData.hasTransplantedSharingan(player)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, false, false));
            }
            if (ShinobiPlayerData.hasAwakenedMangekyo(player)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 0, false, false));
            }
            // Upkeep costs 1 chakra every 40 game ticks.
            if (player.m_9236_().m_46467_() % 40L == 0L) {
                // If chakra runs out, the Sharingan is switched off, its effects are removed, and
                // the method returns before monster highlighting.
                if (!ShinobiPlayerData.useChakra(player, 1)) {
                    ShinobiPlayerData.setSharinganActive(player, false);
                    removeSharinganEffects(player);
                    player.m_213846_(Component.m_237113_("Sharingan deactivated: out of chakra."));
                    ShinobiNetwork.sync(player);
                    return;
                }
                ShinobiNetwork.sync(player);
            }
            // Nearby monsters are highlighted while the Sharingan is active
            AABB area = player.m_20191_().m_82400_(24.0);
            // The player's box is grown by 24 blocks on every side. Each monster inside gets a
            // 30-tick effect that is refreshed every tick.
            for (Monster monster : player.m_9236_().m_45976_(Monster.class, area)) {
                monster.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 30, 0, false, false));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Dodging applies only to server players with the Sharingan active.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!ShinobiPlayerData.isSharinganActive(player)) return;
        boolean transplanted = ShinobiPlayerData.hasTransplantedSharingan(player);
        boolean mangekyo = ShinobiPlayerData.hasAwakenedMangekyo(player);
        // Chances: natural eyes 40%, or 60% with Mangekyo; transplanted eyes 30%, or 50% with
        // Mangekyo.
        float dodgeChance = transplanted ? (mangekyo ? 0.50F : 0.30F) : (mangekyo ? 0.60F : 0.40F);
        // The roll is a float in [0,1); only values below the chance dodge. For example, 0.35
        // dodges at 40% but not at 30%.
        if (player.m_217043_().m_188501_() >= dodgeChance) return;
        event.setCanceled(true);
        // Canceling the attack event stops the hit, and the sound, 18 particles at chest height
        // and the message mark the dodge.
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 0.8F, 1.7F);
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123762_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 18, 0.35D, 0.55D, 0.35D, 0.02D);
        }
        player.m_5661_(Component.m_237113_("Sharingan Dodge!"), true);
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Every fall of every server player is canceled, and the multiplier and fall distance are
        // zeroed as well, so no fall damage is dealt.
        event.setCanceled(true);
        event.setDamageMultiplier(0.0F);
        player.f_19789_ = 0.0F;
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Any server-player click on any villager goes to the quest manager.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof Villager villager)) return;
        ShinobiQuestManager.handleVillagerInteraction(player, villager);
        // The click is canceled with a SUCCESS result, so the normal villager interaction does not
        // run.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Each handler checks its own entity type and returns early on a mismatch; the bandit
        // reward is handled inline after them.
        handleMangekyoDogDeath(event);
        handleItachiDeath(event);
        handleMadaraDeath(event);
        handleObitoDeath(event);
        handleUchihaNinjaDeath(event);
        handleRogueNinjaDeath(event);
        if (!(event.getEntity() instanceof BanditEntity)) return;
        ServerPlayer player = null;
        // The killer is the damage source's entity if that is a player, otherwise the kill-credit
        // entity; with neither, no reward is given.
        if (event.getSource().m_7639_() instanceof ServerPlayer sourcePlayer) player = sourcePlayer;
        else if (event.getEntity().m_21232_() instanceof ServerPlayer killCreditPlayer) player = killCreditPlayer;
        if (player == null) return;
        ShinobiPlayerData.addBanditKill(player);
        ShinobiPlayerData.addXp(player, BanditEntity.NINJA_XP_REWARD);
        ShinobiQuestManager.onBanditKilled(player);
        ShinobiNetwork.sync(player);
        player.m_213846_(Component.m_237113_("Gained " + BanditEntity.NINJA_XP_REWARD + " Ninja XP."));
    }

    private static void handleObitoDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ObitoEntity obito)) return;
        // The drop spawns even when no player gets credit, half a block above the body, and only
        // when the level's client flag is false.
        if (!obito.m_9236_().f_46443_) {
            ItemEntity drop = new ItemEntity(obito.m_9236_(), obito.m_20185_(), obito.m_20186_() + 0.5D, obito.m_20189_(), new ItemStack(ExampleMod.HASHIRAMA_CELLS.get()));
            obito.m_9236_().m_7967_(drop);
        }
        // XP and the message go only to a player found by the same two-step lookup.
        ServerPlayer player = null;
        if (event.getSource().m_7639_() instanceof ServerPlayer sourcePlayer) player = sourcePlayer;
        else if (event.getEntity().m_21232_() instanceof ServerPlayer killCreditPlayer) player = killCreditPlayer;
        if (player == null) return;
        ShinobiPlayerData.addXp(player, ObitoEntity.BOSS_XP_REWARD);
        ShinobiNetwork.sync(player);
        player.m_213846_(Component.m_237113_("Defeated Obito Uchiha. Gained " + ObitoEntity.BOSS_XP_REWARD + " Ninja XP."));
    }

    private static void handleMadaraDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof MadaraEntity madara)) return;
        if (!madara.m_9236_().f_46443_) {
            ItemEntity drop = new ItemEntity(madara.m_9236_(), madara.m_20185_(), madara.m_20186_() + 0.5D, madara.m_20189_(), new ItemStack(ExampleMod.RINNEGAN_EYEBALL.get()));
            madara.m_9236_().m_7967_(drop);
        }
        ServerPlayer player = null;
        if (event.getSource().m_7639_() instanceof ServerPlayer sourcePlayer) player = sourcePlayer;
        else if (event.getEntity().m_21232_() instanceof ServerPlayer killCreditPlayer) player = killCreditPlayer;
        if (player == null) return;
        ShinobiPlayerData.addXp(player, MadaraEntity.BOSS_XP_REWARD);
        ShinobiNetwork.sync(player);
        player.m_213846_(Component.m_237113_("Defeated Reanimated Madara. Gained " + MadaraEntity.BOSS_XP_REWARD + " Ninja XP."));
    }

    private static void handleItachiDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ItachiEntity itachi)) return;
        if (!itachi.m_9236_().f_46443_) {
            ItemEntity drop = new ItemEntity(itachi.m_9236_(), itachi.m_20185_(), itachi.m_20186_() + 0.5D, itachi.m_20189_(), new ItemStack(ExampleMod.ITACHI_EYEBALL.get()));
            itachi.m_9236_().m_7967_(drop);
        }
        ServerPlayer player = null;
        if (event.getSource().m_7639_() instanceof ServerPlayer sourcePlayer) player = sourcePlayer;
        else if (event.getEntity().m_21232_() instanceof ServerPlayer killCreditPlayer) player = killCreditPlayer;
        if (player == null) return;
        ShinobiPlayerData.addXp(player, ItachiEntity.BOSS_XP_REWARD);
        ShinobiNetwork.sync(player);
        player.m_213846_(Component.m_237113_("Defeated Itachi Uchiha. Gained " + ItachiEntity.BOSS_XP_REWARD + " Ninja XP."));
    }

    private static void handleUchihaNinjaDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof UchihaNinjaEntity uchihaNinja)) return;
        ServerPlayer player = null;
        if (event.getSource().m_7639_() instanceof ServerPlayer sourcePlayer) player = sourcePlayer;
        else if (event.getEntity().m_21232_() instanceof ServerPlayer killCreditPlayer) player = killCreditPlayer;
        if (player != null) {
            // The kill is counted before the Mangekyo attempt, so the new kill already counts
            // toward its threshold of three.
            ShinobiPlayerData.addUchihaNinjaKill(player);
            ShinobiPlayerData.addXp(player, UchihaNinjaEntity.NINJA_XP_REWARD);
            tryAwakenMangekyoFromCombat(player);
            ShinobiNetwork.sync(player);
            player.m_213846_(Component.m_237113_("Gained " + UchihaNinjaEntity.NINJA_XP_REWARD + " Ninja XP."));
        }
        // The Sharingan item drop is separate from the reward: any Uchiha ninja death on the
        // server has a 50% chance, whoever killed it.
        if (uchihaNinja.m_9236_().f_46443_) return;
        if (uchihaNinja.m_217043_().m_188501_() >= 0.50F) return;
        ItemEntity drop = new ItemEntity(uchihaNinja.m_9236_(), uchihaNinja.m_20185_(), uchihaNinja.m_20186_() + 0.5D, uchihaNinja.m_20189_(), new ItemStack(ExampleMod.SHARINGAN_ITEM.get()));
        uchihaNinja.m_9236_().m_7967_(drop);
    }

    private static void handleRogueNinjaDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof RogueNinjaEntity)) return;
        ServerPlayer player = null;
        if (event.getSource().m_7639_() instanceof ServerPlayer sourcePlayer) player = sourcePlayer;
        else if (event.getEntity().m_21232_() instanceof ServerPlayer killCreditPlayer) player = killCreditPlayer;
        if (player == null) return;
        ShinobiPlayerData.addXp(player, RogueNinjaEntity.NINJA_XP_REWARD);
        ShinobiNetwork.sync(player);
        player.m_213846_(Component.m_237113_("Gained " + RogueNinjaEntity.NINJA_XP_REWARD + " Ninja XP."));
    }

    private static void handleMangekyoDogDeath(LivingDeathEvent event) {
        // Only a tamed wolf with an owner UUID counts, and the owner must be online; otherwise the
        // lookup gives null and nothing happens.
        if (!(event.getEntity() instanceof Wolf wolf)) return;
        if (!wolf.m_21824_() || wolf.m_21805_() == null) return;
        if (!(wolf.m_9236_() instanceof ServerLevel level)) return;
        ServerPlayer owner = level.m_7654_().m_6846_().m_11259_(wolf.m_21805_());
        if (owner == null) return;
        // The owner must have the Sharingan but not yet the Mangekyo, be level 40 or higher with
        // at least 30 bandit kills, and then pass a 15% roll.
        if (!ShinobiPlayerData.hasAwakenedSharingan(owner) || ShinobiPlayerData.hasAwakenedMangekyo(owner)) return;
        if (ShinobiPlayerData.getLevel(owner) < 40) return;
        if (ShinobiPlayerData.getBanditKills(owner) < 30) return;
        if (owner.m_217043_().m_188501_() >= 0.15F) return;
        awakenMangekyo(owner);
    }

    private static void tryAwakenMangekyoFromCombat(ServerPlayer player) {
        // Each Uchiha ninja kill by a level 35+ Sharingan user with at least three such kills has
        // a 12% chance.
        if (!ShinobiPlayerData.hasAwakenedSharingan(player) || ShinobiPlayerData.hasAwakenedMangekyo(player)) return;
        if (ShinobiPlayerData.getLevel(player) < 35) return;
        if (ShinobiPlayerData.getUchihaNinjaKills(player) < 3) return;
        if (player.m_217043_().m_188501_() >= 0.12F) return;
        awakenMangekyo(player);
    }

    private static void awakenMangekyo(ServerPlayer player) {
        // awakenRandomMangekyo picks the type and returns its name for the message; the
        // advancement is then awarded.
        String mangekyo = ShinobiPlayerData.awakenRandomMangekyo(player);
        awardMangekyoAdvancement(player);
        // Players with transplanted eyes get the one-eye wording.
        if (ShinobiPlayerData.hasTransplantedSharingan(player)) {
            player.m_213846_(Component.m_237113_("One-Eye Mangekyo Sharingan Awakened: " + mangekyo + "."));
        } else {
            player.m_213846_(Component.m_237113_("Mangekyo Sharingan Awakened: " + mangekyo + "."));
        }
        ShinobiNetwork.sync(player);
    }

    /**
     * Max health is 20 plus 2 per level above 1: level 1 gives 20, and level 10 gives 38. The
     * attribute is written only on change, and current health is lowered when it exceeds the new
     * maximum.
     */
    private static void applyHealth(ServerPlayer player) {
        // Two extra health points per level above 1
        double maxHealth = 20.0D + (ShinobiPlayerData.getLevel(player) - 1) * 2.0D;
        AttributeInstance attribute = player.m_21051_(Attributes.f_22276_);
        if (attribute == null) return;
        if (attribute.m_22115_() != maxHealth) {
            attribute.m_22100_(maxHealth);
            if (player.m_21223_() > maxHealth) player.m_21153_((float) maxHealth);
        }
    }

    /**
     * Removes the four effects the tick handler grants while the Sharingan is active; also used
     * when chakra runs out.
     */
    public static void removeSharinganEffects(ServerPlayer player) {
        player.m_21195_(MobEffects.f_19596_);
        player.m_21195_(MobEffects.f_19611_);
        player.m_21195_(MobEffects.f_19600_);
        player.m_21195_(MobEffects.f_19606_);
    }

    private static void awardSharinganAdvancement(ServerPlayer player) {
        if (!ShinobiPlayerData.hasAwakenedSharingan(player)) return;
        // A missing advancement id gives null, and the award is skipped.
        Advancement advancement = player.f_8924_.m_129889_()
                .m_136041_(ResourceLocation.fromNamespaceAndPath("shinobilegacy", "sharingan/awaken_sharingan"));
        // The "awakened" criterion is granted only if the advancement is not already done.
        if (advancement != null && !player.m_8960_().m_135996_(advancement).m_8193_()) {
            player.m_8960_().m_135988_(advancement, "awakened");
        }
    }

    private static void awardMangekyoAdvancement(ServerPlayer player) {
        if (!ShinobiPlayerData.hasAwakenedMangekyo(player)) return;
        Advancement advancement = player.f_8924_.m_129889_()
                .m_136041_(ResourceLocation.fromNamespaceAndPath("shinobilegacy", "sharingan/awaken_mangekyo_sharingan"));
        if (advancement != null && !player.m_8960_().m_135996_(advancement).m_8193_()) {
            player.m_8960_().m_135988_(advancement, "awakened");
        }
    }

    private static void syncVisibleSharinganStates(ServerPlayer player) {
        // For every online player, this player receives that player's Sharingan state, including
        // its own.
        for (ServerPlayer otherPlayer : player.f_8924_.m_6846_().m_11314_()) {
            ShinobiNetwork.syncSharinganTo(otherPlayer, player);
            // Every other player receives this player's state; the check avoids sending the
            // player's own state twice.
            if (otherPlayer != player) ShinobiNetwork.syncSharinganTo(player, otherPlayer);
        }
    }

    private static boolean handleWaterWalking(ServerPlayer player) {
        double surfaceY = findWaterSurfaceY(player);
        // With no water surface found, fall distance is reset and true is returned, so the tick
        // carries on and the mode stays on.
        if (Double.isNaN(surfaceY)) {
            player.f_19789_ = 0.0F;
            return true;
        }
        // Chakra is charged 1 every 20 ticks of the player's counter. On failure the mode turns
        // off and false ends the caller's tick.
        if (player.f_19797_ % 20 == 0 && !ShinobiPlayerData.useChakra(player, 1)) {
            ShinobiPlayerData.setWaterWalkingActive(player, false);
            player.m_213846_(Component.m_237113_("Water Walking deactivated: out of chakra."));
            ShinobiNetwork.sync(player);
            return false;
        }
        player.m_20282_(false);
        player.f_19789_ = 0.0F;
        Vec3 movement = player.m_20184_();
        boolean descending = player.m_6144_();
        // The player is held 0.02 above the surface.
        double targetY = surfaceY + 0.02D;
        double yError = targetY - player.m_20186_();
        // Sneaking sinks the player at a fixed 0.18 downward, and no platforms are placed.
        if (descending) {
            player.m_20334_(movement.f_82479_, -0.18D, movement.f_82481_);
        } else {
            // Keep the player on the surface instead of sinking
            placeWaterWalkingPlatforms(player, surfaceY);
            // More than 0.18 below the target gives an upward push of at least 0.12, and at or
            // above target minus 0.08 any downward motion is cut to zero. For a surface at 62.0: y
            // 61.8 is pushed up, while y 61.95 stops falling. The ninja-jump flag is reset as on
            // ground.
            double verticalMotion = movement.f_82480_;
            if (player.m_20186_() < targetY - 0.18D) verticalMotion = Math.max(verticalMotion, 0.12D);
            else if (player.m_20186_() >= targetY - 0.08D) verticalMotion = Math.max(0.0D, verticalMotion);
            player.m_20334_(movement.f_82479_, verticalMotion, movement.f_82481_);
            player.m_6853_(true);
            ShinobiPlayerData.setUsedNinjaJump(player, false);
        }
        // Particles are spawned every 5 ticks and a sync is sent every 20 ticks, rather than every
        // tick.
        if (player.m_9236_() instanceof ServerLevel level && player.f_19797_ % 5 == 0) {
            level.m_8767_(ParticleTypes.f_123769_, player.m_20185_(), surfaceY, player.m_20189_(), 10, 0.35D, 0.02D, 0.35D, 0.01D);
            level.m_8767_(ParticleTypes.f_123810_, player.m_20185_(), surfaceY + 0.05D, player.m_20189_(), 3, 0.25D, 0.01D, 0.25D, 0.0D);
        }
        if (player.f_19797_ % 20 == 0) ShinobiNetwork.sync(player);
        return true;
    }

    private static void placeWaterWalkingPlatforms(ServerPlayer player, double surfaceY) {
        // Three centers are used: the player, six ticks of current horizontal motion ahead, and
        // two blocks along the flattened look direction.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        Vec3 movement = player.m_20184_();
        Vec3 look = player.m_20154_();
        Vec3 horizontalLook = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
        // Looking almost straight up or down leaves a near-zero vector unnormalized, so the third
        // center stays near the player.
        if (horizontalLook.m_82556_() > 0.0001D) horizontalLook = horizontalLook.m_82541_();
        // Platforms under the player, ahead along the motion and ahead along the view direction
        double[][] centers = new double[][] {
                {player.m_20185_(), player.m_20189_()},
                {player.m_20185_() + movement.f_82479_ * 6.0D, player.m_20189_() + movement.f_82481_ * 6.0D},
                {player.m_20185_() + horizontalLook.f_82479_ * 2.0D, player.m_20189_() + horizontalLook.f_82481_ * 2.0D}
        };
        // Each center covers a 5x5 area at surfaceY - 0.05, which lies inside the top water block.
        for (double[] center : centers) {
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos pos = BlockPos.m_274561_(center[0] + x, surfaceY - 0.05D, center[1] + z);
                    // Only water itself: a waterlogged block (a chest, a slab) stays.
                    if (!level.m_8055_(pos).m_60713_(Blocks.f_49990_)
                            && !level.m_8055_(pos).m_60713_(ExampleMod.CHAKRA_WATER_PLATFORM.get())) {
                        continue;
                    }
                    // Water and existing platforms are set to a waterlogged platform with update
                    // flag 3.
                    level.m_7731_(pos, ExampleMod.CHAKRA_WATER_PLATFORM.get().m_49966_()
                            .m_61124_(ChakraWaterPlatformBlock.WATERLOGGED, true), 3);
                    // A tick is scheduled 20 ticks ahead and is rescheduled while the player keeps
                    // walking over the block.
                    level.m_186460_(pos, ExampleMod.CHAKRA_WATER_PLATFORM.get(), 20);
                }
            }
        }
    }

    private static double findWaterSurfaceY(ServerPlayer player) {
        // Nine columns are sampled: the center and four points inset 0.12 from the box edges.
        AABB box = player.m_20191_();
        double[] xs = new double[] { player.m_20185_(), box.f_82288_ + 0.12D, box.f_82291_ - 0.12D };
        double[] zs = new double[] { player.m_20189_(), box.f_82290_ + 0.12D, box.f_82293_ - 0.12D };
        // The scan runs from ceil(minY + 1) down to floor(minY - 9). For example, minY 62.3 scans
        // y 64 to 53.
        int top = (int) Math.ceil(box.f_82289_ + 1.0D);
        int bottom = (int) Math.floor(box.f_82289_ - 9.0D);
        for (double x : xs) {
            for (double z : zs) {
                for (int y = top; y >= bottom; y--) {
                    BlockPos pos = BlockPos.m_274561_(x, y, z);
                    if (!player.m_9236_().m_6425_(pos).m_205070_(FluidTags.f_13131_)) continue;
                    BlockPos above = pos.m_7494_();
                    // The first matching block whose block above does not match marks the surface,
                    // and the result is its top face, y + 1.
                    if (player.m_9236_().m_6425_(above).m_205070_(FluidTags.f_13131_)) continue;
                    return pos.m_123342_() + 1.0D;
                }
            }
        }
        // NaN signals that no surface was found in any column.
        return Double.NaN;
    }
}
