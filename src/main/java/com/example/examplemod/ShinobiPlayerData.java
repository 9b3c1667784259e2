/*
 * Keeps a player's ninja progression as named entries in the player's persistent data tag, using
 * static helpers that each take a ServerPlayer and read or write that tag directly. Identity
 * (village, clan, nature) is filled in by setStartingIdentity or ensureStartingData. Level drives
 * both the XP curve and the maximum chakra, and chakra is clamped to that maximum on every write.
 * Level, release skill and eye unlocks feed getScaledJutsuDamage. Cooldowns are stored as end
 * times, and a quest is stored as a group of keys that startQuest writes together and clearQuest
 * removes together.
 */
package com.example.examplemod;

import java.util.Random;

import net.minecraft.server.level.ServerPlayer;

public class ShinobiPlayerData {
    /**
     * Jutsu slots are numbered from 1 to this count, not from 0, as isValidJutsuSlot and
     * getEquippedJutsus both assume.
     */
    public static final int JUTSU_SLOT_COUNT = 10;
    /**
     * One generator is shared by every roll of clan, nature and Mangekyo type.
     */
    private static final Random RANDOM = new Random();

    /**
     * Key names under which each value is saved in the player's data; renaming one leaves values
     * already saved under the old name unread.
     */
    private static final String NINJA_XP = "shinobi_ninja_xp";
    private static final String NINJA_LEVEL = "shinobi_ninja_level";
    private static final String CHAKRA = "shinobi_chakra";
    private static final String VILLAGE = "shinobi_village";
    private static final String CLAN = "shinobi_clan";
    private static final String NATURE = "shinobi_nature";
    private static final String MANGEKYO_TYPE = "shinobi_mangekyo_type";
    private static final String ETERNAL_MANGEKYO = "shinobi_eternal_mangekyo";
    private static final String RINNEGAN = "shinobi_rinnegan";
    private static final String HASHIRAMA_CELLS = "shinobi_hashirama_cells";
    private static final String TRANSPLANTED_SHARINGAN = "shinobi_transplanted_sharingan";
    private static final String BANDIT_KILLS = "shinobi_bandit_kills";
    private static final String UCHIHA_NINJA_KILLS = "shinobi_uchiha_ninja_kills";
    private static final String NINJA_JUMP_USED = "shinobi_ninja_jump_used";
    private static final String QUEST_ID = "shinobi_quest_id";
    private static final String QUEST_NAME = "shinobi_quest_name";
    private static final String QUEST_OBJECTIVE = "shinobi_quest_objective";
    private static final String QUEST_PROGRESS = "shinobi_quest_progress";
    private static final String QUEST_GOAL = "shinobi_quest_goal";
    private static final String QUEST_REWARD_XP = "shinobi_quest_reward_xp";
    private static final String QUEST_GIVER = "shinobi_quest_giver";
    private static final String GUIDE_BOOK_GIVEN = "shinobi_guide_book_given";

    /**
     * These lists are the only accepted choices; membership checks use exact, case-sensitive
     * equals, and the order of NATURES sets the order of getUnlockedNatureReleases.
     */
    private static final String[] CLANS = {"Uchiha", "Uzumaki", "Hyuga", "Nara"};
    private static final String[] VILLAGES = {"Leaf", "Sand", "Mist", "Cloud"};
    private static final String[] NATURES = {"Fire", "Water", "Lightning", "Earth", "Wind", "Wood"};
    private static final String[] MANGEKYO_TYPES = {"Itachi", "Sasuke", "Shisui", "Madara"};

    public static int getXp(ServerPlayer player) {
        return player.getPersistentData().m_128451_(NINJA_XP);
    }

    public static void setXp(ServerPlayer player, int value) {
        player.getPersistentData().m_128405_(NINJA_XP, value);
    }

    public static int getLevel(ServerPlayer player) {
        int level = player.getPersistentData().m_128451_(NINJA_LEVEL);
        // A stored level of zero or below reads as 1, so level-based formulas never see a level
        // under 1.
        return level <= 0 ? 1 : level;
    }

    public static void setLevel(ServerPlayer player, int value) {
        player.getPersistentData().m_128405_(NINJA_LEVEL, value);
    }

    public static int getXpNeededForNextLevel(ServerPlayer player) {
        // Level 1 needs 75 XP and level 4 needs 150; addXp repeats this formula inside its loop.
        return 50 + (getLevel(player) * 25);
    }

    public static int getMaxChakra(ServerPlayer player) {
        // Level 1 gives 160 and level 5 gives 160 + 4 * 25 = 260.
        return 160 + ((getLevel(player) - 1) * 25);
    }

    public static int getChakra(ServerPlayer player) {
        // If chakra has never been stored, the player counts as full, at the current maximum.
        if (!player.getPersistentData().m_128441_(CHAKRA)) {
            return getMaxChakra(player);
        }
        int chakra = player.getPersistentData().m_128451_(CHAKRA);
        // A stored value above the current maximum is capped on read, so callers never see more
        // than getMaxChakra.
        return Math.min(chakra, getMaxChakra(player));
    }

    public static void setChakra(ServerPlayer player, int value) {
        int max = getMaxChakra(player);
        // Values are clamped to the range 0 to max; at level 1, a value of 200 stores 160 and a
        // value of -5 stores 0.
        int clamped = Math.max(0, Math.min(value, max));
        player.getPersistentData().m_128405_(CHAKRA, clamped);
    }

    public static void addChakra(ServerPlayer player, int amount) {
        // Goes through setChakra, so a gain can't exceed the maximum and a drain can't go below
        // zero.
        setChakra(player, getChakra(player) + amount);
    }

    public static boolean useChakra(ServerPlayer player, int amount) {
        int current = getChakra(player);
        // When there is too little chakra, nothing is deducted and false is returned, so a caller
        // should cast only on true.
        if (current < amount) {
            return false;
        }
        setChakra(player, current - amount);
        return true;
    }

    public static String getClan(ServerPlayer player) {
        return player.getPersistentData().m_128461_(CLAN);
    }

    public static String getVillage(ServerPlayer player) {
        return player.getPersistentData().m_128461_(VILLAGE);
    }

    public static String getNature(ServerPlayer player) {
        return player.getPersistentData().m_128461_(NATURE);
    }

    /**
     * Clan and nature are both overwritten, even if only one was missing; the village is left
     * alone. The rolled nature's release is unlocked at once.
     */
    public static void rollClanAndNature(ServerPlayer player) {
        String clan = CLANS[RANDOM.nextInt(CLANS.length)];
        String nature = NATURES[RANDOM.nextInt(NATURES.length)];
        player.getPersistentData().m_128359_(CLAN, clan);
        player.getPersistentData().m_128359_(NATURE, nature);
        unlockNatureRelease(player, nature);
    }

    public static boolean needsIdentitySelection(ServerPlayer player) {
        // Identity counts as incomplete while any one of village, clan or nature is an empty
        // string.
        return getVillage(player).isEmpty() || getClan(player).isEmpty() || getNature(player).isEmpty();
    }

    public static boolean isValidClan(String clan) {
        for (String validClan : CLANS) {
            if (validClan.equals(clan)) return true;
        }
        return false;
    }

    public static boolean isValidVillage(String village) {
        for (String validVillage : VILLAGES) {
            if (validVillage.equals(village)) return true;
        }
        return false;
    }

    public static void setStartingIdentity(ServerPlayer player, String village, String clan) {
        // Does nothing if the village or clan isn't on the list, or if identity is already
        // complete, so it can't overwrite a finished choice.
        if (!isValidVillage(village) || !isValidClan(clan) || !needsIdentitySelection(player)) {
            return;
        }
        // The player picks village and clan, but nature is always rolled at random.
        String nature = NATURES[RANDOM.nextInt(NATURES.length)];
        player.getPersistentData().m_128359_(VILLAGE, village);
        player.getPersistentData().m_128359_(CLAN, clan);
        player.getPersistentData().m_128359_(NATURE, nature);
        // Both the nature release and the base level and chakra are set right away, so a new
        // player can act without a later setup step.
        unlockNatureRelease(player, nature);
        ensureBaseStats(player);
    }

    public static void ensureStartingData(ServerPlayer player) {
        // If either clan or nature is missing, both are rolled together through rollClanAndNature.
        if (getClan(player).isEmpty() || getNature(player).isEmpty()) {
            rollClanAndNature(player);
        }
        // Re-unlocking the release on every call only sets an existing flag to true again, so
        // repeated calls change nothing.
        if (!getNature(player).isEmpty()) {
            unlockNatureRelease(player, getNature(player));
        }
        if (getLevel(player) <= 0) {
            setLevel(player, 1);
        }
        // Reads the raw stored value instead of getChakra, because getChakra would report a
        // missing key as full chakra.
        if (player.getPersistentData().m_128451_(CHAKRA) <= 0) {
            setChakra(player, getMaxChakra(player));
        }
    }

    /**
     * Same level and chakra defaults as the end of ensureStartingData, but without touching clan
     * or nature.
     */
    public static void ensureBaseStats(ServerPlayer player) {
        if (getLevel(player) <= 0) {
            setLevel(player, 1);
        }
        if (player.getPersistentData().m_128451_(CHAKRA) <= 0) {
            setChakra(player, getMaxChakra(player));
        }
    }

    public static void addXp(ServerPlayer player, int amount) {
        int xp = getXp(player) + amount;
        int level = getLevel(player);
        int needed = 50 + (level * 25);
        // The loop can grant several levels from one gain. Example: at level 1 with 0 XP, adding
        // 200 spends 75 (level 2, 125 left), then 100 (level 3, 25 left), and stops, since 125 is
        // now needed.
        while (xp >= needed) {
            xp -= needed;
            level++;
            // The level is saved before chakra is refilled, so getMaxChakra already uses the new
            // level.
            setLevel(player, level);
            setChakra(player, getMaxChakra(player));
            needed = 50 + (level * 25);
        }
        setXp(player, xp);
    }

    public static int getBanditKills(ServerPlayer player) {
        return player.getPersistentData().m_128451_(BANDIT_KILLS);
    }

    public static void addBanditKill(ServerPlayer player) {
        // Read, add one, write back; the count starts from whatever is stored.
        player.getPersistentData().m_128405_(BANDIT_KILLS, getBanditKills(player) + 1);
    }

    public static int getUchihaNinjaKills(ServerPlayer player) {
        return player.getPersistentData().m_128451_(UCHIHA_NINJA_KILLS);
    }

    public static void addUchihaNinjaKill(ServerPlayer player) {
        player.getPersistentData().m_128405_(UCHIHA_NINJA_KILLS, getUchihaNinjaKills(player) + 1);
    }

    public static boolean hasUsedNinjaJump(ServerPlayer player) {
        return player.getPersistentData().m_128471_(NINJA_JUMP_USED);
    }

    public static void setUsedNinjaJump(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_(NINJA_JUMP_USED, value);
    }

    public static boolean hasLearnedJutsu(ServerPlayer player, String jutsuId) {
        // The jutsu id is used in the key exactly as given, so ids are case-sensitive here, unlike
        // release names.
        return player.getPersistentData().m_128471_("shinobi_learned_" + jutsuId);
    }

    public static void learnJutsu(ServerPlayer player, String jutsuId) {
        player.getPersistentData().m_128379_("shinobi_learned_" + jutsuId, true);
    }

    public static String getEquippedJutsu(ServerPlayer player, int slot) {
        // Slots outside 1 to JUTSU_SLOT_COUNT read as an empty string, and equipJutsu ignores
        // them, so out-of-range writes are dropped.
        if (!isValidJutsuSlot(slot)) return "";
        return player.getPersistentData().m_128461_("shinobi_jutsu_slot_" + slot);
    }

    public static void equipJutsu(ServerPlayer player, int slot, String jutsuId) {
        if (!isValidJutsuSlot(slot)) return;
        player.getPersistentData().m_128359_("shinobi_jutsu_slot_" + slot, jutsuId);
    }

    public static String[] getEquippedJutsus(ServerPlayer player) {
        String[] slots = new String[JUTSU_SLOT_COUNT];
        for (int i = 0; i < JUTSU_SLOT_COUNT; i++) {
            // Array index i holds slot i + 1, so index 0 is slot 1.
            slots[i] = player.getPersistentData().m_128461_("shinobi_jutsu_slot_" + (i + 1));
        }
        return slots;
    }

    public static int getReleaseSkill(ServerPlayer player, String release) {
        // Release names are lowercased in the key, so "Fire" and "fire" share one skill value; the
        // same holds for the release flags below.
        return player.getPersistentData().m_128451_("shinobi_skill_" + release.toLowerCase());
    }

    public static boolean hasNatureRelease(ServerPlayer player, String release) {
        return player.getPersistentData().m_128471_("shinobi_release_" + release.toLowerCase());
    }

    public static void unlockNatureRelease(ServerPlayer player, String release) {
        player.getPersistentData().m_128379_("shinobi_release_" + release.toLowerCase(), true);
    }

    public static String getUnlockedNatureReleases(ServerPlayer player) {
        StringBuilder releases = new StringBuilder();
        for (String release : NATURES) {
            if (hasNatureRelease(player, release)) {
                // A comma and space go only between entries. With Fire and Wood unlocked, the
                // result is "Fire, Wood"; with none unlocked, it is an empty string.
                if (!releases.isEmpty()) releases.append(", ");
                releases.append(release);
            }
        }
        return releases.toString();
    }

    public static void addReleaseSkill(ServerPlayer player, String release, int amount) {
        String key = "shinobi_skill_" + release.toLowerCase();
        int current = player.getPersistentData().m_128451_(key);
        // No cap is applied here; getScaledJutsuDamage limits how much skill can count.
        player.getPersistentData().m_128405_(key, current + amount);
    }

    public static boolean isJutsuOnCooldown(ServerPlayer player, String jutsuId) {
        long currentTime = player.m_9236_().m_46467_();
        long cooldownEnd = player.getPersistentData().m_128454_("shinobi_cooldown_" + jutsuId);
        // The stored end time is compared with the current time from the player's world. A jutsu
        // whose end time was never set counts as ready once the current time is past the stored
        // value.
        return currentTime < cooldownEnd;
    }

    public static int getRemainingCooldownSeconds(ServerPlayer player, String jutsuId) {
        long currentTime = player.m_9236_().m_46467_();
        long cooldownEnd = player.getPersistentData().m_128454_("shinobi_cooldown_" + jutsuId);
        long remainingTicks = Math.max(0, cooldownEnd - currentTime);
        // Ticks are divided by 20 and rounded up, so 25 ticks left shows as 2 seconds and 1 tick
        // shows as 1.
        return (int) Math.ceil(remainingTicks / 20.0);
    }

    public static void setJutsuCooldown(ServerPlayer player, String jutsuId, int cooldownTicks) {
        // The end time is saved, not the length, so the cooldown keeps running even if no one
        // checks it.
        long cooldownEnd = player.m_9236_().m_46467_() + cooldownTicks;
        player.getPersistentData().m_128356_("shinobi_cooldown_" + jutsuId, cooldownEnd);
    }

    public static void setKirinTarget(ServerPlayer player, double x, double y, double z) {
        player.getPersistentData().m_128347_("shinobi_kirin_x", x);
        player.getPersistentData().m_128347_("shinobi_kirin_y", y);
        player.getPersistentData().m_128347_("shinobi_kirin_z", z);
        // The separate flag is what hasKirinTarget reads; read the coordinates only when it is
        // true.
        player.getPersistentData().m_128379_("shinobi_kirin_target_valid", true);
    }

    public static void clearKirinTarget(ServerPlayer player) {
        player.getPersistentData().m_128473_("shinobi_kirin_x");
        player.getPersistentData().m_128473_("shinobi_kirin_y");
        player.getPersistentData().m_128473_("shinobi_kirin_z");
        // The flag is set false instead of removed, and the three coordinates are removed.
        player.getPersistentData().m_128379_("shinobi_kirin_target_valid", false);
    }

    public static boolean hasKirinTarget(ServerPlayer player) {
        return player.getPersistentData().m_128471_("shinobi_kirin_target_valid");
    }

    public static double getKirinX(ServerPlayer player) {
        return player.getPersistentData().m_128459_("shinobi_kirin_x");
    }

    public static double getKirinY(ServerPlayer player) {
        return player.getPersistentData().m_128459_("shinobi_kirin_y");
    }

    public static double getKirinZ(ServerPlayer player) {
        return player.getPersistentData().m_128459_("shinobi_kirin_z");
    }

    public static void setKirinAiming(ServerPlayer player, boolean aiming) {
        player.getPersistentData().m_128379_("shinobi_kirin_aiming", aiming);
    }

    public static boolean isKirinAiming(ServerPlayer player) {
        return player.getPersistentData().m_128471_("shinobi_kirin_aiming");
    }

    public static boolean hasSharingan(ServerPlayer player) {
        return player.getPersistentData().m_128471_("shinobi_sharingan");
    }

    public static void setSharingan(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_("shinobi_sharingan", value);
    }

    public static boolean hasAwakenedSharingan(ServerPlayer player) {
        return player.getPersistentData().m_128471_("shinobi_sharingan_awakened");
    }

    public static void setAwakenedSharingan(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_("shinobi_sharingan_awakened", value);
    }

    public static boolean hasTransplantedSharingan(ServerPlayer player) {
        return player.getPersistentData().m_128471_(TRANSPLANTED_SHARINGAN);
    }

    public static void setTransplantedSharingan(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_(TRANSPLANTED_SHARINGAN, value);
    }

    public static boolean hasAwakenedMangekyo(ServerPlayer player) {
        // No Mangekyo flag exists; awakening is true whenever a type string has been stored.
        return !getMangekyoType(player).isEmpty();
    }

    public static boolean hasAwakenedEternalMangekyo(ServerPlayer player) {
        return player.getPersistentData().m_128471_(ETERNAL_MANGEKYO);
    }

    public static void setEternalMangekyo(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_(ETERNAL_MANGEKYO, value);
    }

    public static boolean hasRinnegan(ServerPlayer player) {
        return player.getPersistentData().m_128471_(RINNEGAN);
    }

    public static void setRinnegan(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_(RINNEGAN, value);
    }

    public static boolean hasHashiramaCells(ServerPlayer player) {
        return player.getPersistentData().m_128471_(HASHIRAMA_CELLS);
    }

    public static void setHashiramaCells(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_(HASHIRAMA_CELLS, value);
    }

    public static String getMangekyoType(ServerPlayer player) {
        return player.getPersistentData().m_128461_(MANGEKYO_TYPE);
    }

    public static String awakenRandomMangekyo(ServerPlayer player) {
        String current = getMangekyoType(player);
        // Once a type is stored, later calls return it unchanged instead of rolling again.
        if (!current.isEmpty()) return current;
        String type = MANGEKYO_TYPES[RANDOM.nextInt(MANGEKYO_TYPES.length)];
        player.getPersistentData().m_128359_(MANGEKYO_TYPE, type);
        return type;
    }

    public static boolean isSharinganActive(ServerPlayer player) {
        return player.getPersistentData().m_128471_("shinobi_sharingan_active");
    }

    public static void setSharinganActive(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_("shinobi_sharingan_active", value);
    }

    public static float getScaledJutsuDamage(ServerPlayer player, JutsuData.Jutsu jutsu) {
        int skill = getReleaseSkill(player, jutsu.release());
        int level = getLevel(player);
        // Any rank not listed, including "D", gets a multiplier of 1.0.
        float rankMultiplier = switch (jutsu.rank()) {
            case "C" -> 1.2f;
            case "B" -> 1.35f;
            case "A" -> 1.55f;
            case "S" -> 1.85f;
            case "SS" -> 2.25f;
            default -> 1.0f;
        };
        // The level bonus grows by 0.015 per level above 1 and reaches its 0.75 cap at level 51.
        // The skill bonus grows by 0.004 per point and reaches its 1.25 cap at about 313 skill.
        float levelBonus = Math.min((level - 1) * 0.015f, 0.75f);
        float skillBonus = Math.min(skill * 0.004f, 1.25f);
        // The affinity bonus applies only when the player's nature exactly matches the jutsu's
        // release.
        float affinityBonus = getNature(player).equals(jutsu.release()) ? 0.15f : 0.0f;
        // For an active Sharingan, the eye tier replaces the nature bonus: 0.40 with Eternal
        // Mangekyo, 0.25 with any Mangekyo, and 0.15 otherwise.
        if (jutsu.release().equals("Sharingan") && isSharinganActive(player)) {
            affinityBonus = hasAwakenedEternalMangekyo(player) ? 0.40f : (hasAwakenedMangekyo(player) ? 0.25f : 0.15f);
        }
        // Example: 10 base damage at rank A, level 11, skill 100, with matching nature, gives 10 *
        // 1.55 * (1 + 0.15 + 0.4 + 0.15) = 26.35.
        return jutsu.damage() * rankMultiplier * (1.0f + levelBonus + skillBonus + affinityBonus);
    }

    public static boolean hasActiveQuest(ServerPlayer player) {
        // A quest counts as active whenever its id is a non-empty string; the other quest keys are
        // not checked.
        return !getQuestId(player).isEmpty();
    }

    public static String getQuestId(ServerPlayer player) {
        return player.getPersistentData().m_128461_(QUEST_ID);
    }

    public static String getQuestName(ServerPlayer player) {
        return player.getPersistentData().m_128461_(QUEST_NAME);
    }

    public static String getQuestObjective(ServerPlayer player) {
        return player.getPersistentData().m_128461_(QUEST_OBJECTIVE);
    }

    public static int getQuestProgress(ServerPlayer player) {
        return player.getPersistentData().m_128451_(QUEST_PROGRESS);
    }

    public static int getQuestGoal(ServerPlayer player) {
        return player.getPersistentData().m_128451_(QUEST_GOAL);
    }

    public static int getQuestRewardXp(ServerPlayer player) {
        return player.getPersistentData().m_128451_(QUEST_REWARD_XP);
    }

    public static String getQuestGiver(ServerPlayer player) {
        return player.getPersistentData().m_128461_(QUEST_GIVER);
    }

    public static void startQuest(ServerPlayer player, String id, String name, String objective, int goal, int rewardXp, String giverUuid) {
        // Overwrites any quest already in progress, without checking for one, and always resets
        // progress to 0.
        player.getPersistentData().m_128359_(QUEST_ID, id);
        player.getPersistentData().m_128359_(QUEST_NAME, name);
        player.getPersistentData().m_128359_(QUEST_OBJECTIVE, objective);
        player.getPersistentData().m_128405_(QUEST_PROGRESS, 0);
        player.getPersistentData().m_128405_(QUEST_GOAL, goal);
        player.getPersistentData().m_128405_(QUEST_REWARD_XP, rewardXp);
        player.getPersistentData().m_128359_(QUEST_GIVER, giverUuid);
    }

    public static void setQuestProgress(ServerPlayer player, int progress) {
        // A goal of 0 or below is treated as 1. Progress is kept between 0 and the goal, so with a
        // goal of 5, setting 7 stores 5.
        int goal = Math.max(1, getQuestGoal(player));
        player.getPersistentData().m_128405_(QUEST_PROGRESS, Math.max(0, Math.min(progress, goal)));
    }

    public static void addQuestProgress(ServerPlayer player, int amount) {
        setQuestProgress(player, getQuestProgress(player) + amount);
    }

    public static boolean isQuestComplete(ServerPlayer player) {
        // Uses the same minimum goal of 1 as setQuestProgress, so a quest with goal 0 still needs
        // 1 progress to be complete.
        return hasActiveQuest(player) && getQuestProgress(player) >= Math.max(1, getQuestGoal(player));
    }

    public static void clearQuest(ServerPlayer player) {
        // Removes each of the seven keys that startQuest writes.
        player.getPersistentData().m_128473_(QUEST_ID);
        player.getPersistentData().m_128473_(QUEST_NAME);
        player.getPersistentData().m_128473_(QUEST_OBJECTIVE);
        player.getPersistentData().m_128473_(QUEST_PROGRESS);
        player.getPersistentData().m_128473_(QUEST_GOAL);
        player.getPersistentData().m_128473_(QUEST_REWARD_XP);
        player.getPersistentData().m_128473_(QUEST_GIVER);
    }

    public static boolean isWaterWalkingActive(ServerPlayer player) {
        return player.getPersistentData().m_128471_("shinobi_water_walking");
    }

    public static void setWaterWalkingActive(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_("shinobi_water_walking", value);
    }

    public static boolean isValidJutsuSlot(int slot) {
        // Valid slots run from 1 to JUTSU_SLOT_COUNT inclusive, so 0 and 11 are both rejected.
        return slot >= 1 && slot <= JUTSU_SLOT_COUNT;
    }

    public static boolean hasGuideBook(ServerPlayer player) {
        return player.getPersistentData().m_128471_(GUIDE_BOOK_GIVEN);
    }

    public static void setGuideBookGiven(ServerPlayer player, boolean value) {
        player.getPersistentData().m_128379_(GUIDE_BOOK_GIVEN, value);
    }
}
