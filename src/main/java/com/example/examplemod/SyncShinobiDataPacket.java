/*
 * Carries a full snapshot of a player's shinobi state in one message: stats, chakra, identity
 * strings, eye flags, equipped jutsu slots, element skills, quest state and kill counters. encode
 * writes the fields in a fixed order, decode reads them back in exactly that order and rebuilds
 * the packet, and handle copies every value into the static fields of ShinobiClientData on the
 * main thread. Any added field has to appear in the constructor, encode, decode and handle, in
 * matching positions.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncShinobiDataPacket {
    private final int xp;
    private final int level;
    private final int chakra;
    private final int maxChakra;
    private final String village;
    private final String clan;
    private final String nature;
    private final String unlockedNatureReleases;
    private final String mangekyoType;
    private final String questId;
    private final String questName;
    private final String questObjective;
    private final int questProgress;
    private final int questGoal;
    private final int questRewardXp;
    private final int banditKills;
    private final int uchihaNinjaKills;
    private final boolean learnedFalseDarkness;
    private final boolean sharinganActive;
    private final boolean sharinganAwakened;
    private final boolean transplantedSharingan;
    private final boolean rinnegan;
    /**
     * Expected to hold at least ShinobiPlayerData.JUTSU_SLOT_COUNT entries; encode indexes it up
     * to that count and fails with an out-of-bounds error if the array is shorter.
     */
    private final String[] equippedJutsus;
    private final int fireSkill;
    private final int waterSkill;
    private final int lightningSkill;
    private final int earthSkill;
    private final int windSkill;
    private final int woodSkill;

    /**
     * Parameter order differs from field declaration order: quest values and kill counts come
     * last, after the six skill ints. Callers and decode must follow this parameter order, not the
     * field list.
     */
    public SyncShinobiDataPacket(int xp, int level, int chakra, int maxChakra, String village, String clan,
                                 String nature, String unlockedNatureReleases, String mangekyoType,
                                 boolean learnedFalseDarkness,
                                 boolean sharinganActive, boolean sharinganAwakened,
                                 boolean transplantedSharingan, boolean rinnegan,
                                 String[] equippedJutsus,
                                 int fireSkill, int waterSkill, int lightningSkill,
                                 int earthSkill, int windSkill, int woodSkill,
                                 String questId, String questName, String questObjective,
                                 int questProgress, int questGoal, int questRewardXp,
                                 int banditKills, int uchihaNinjaKills) {
        this.xp = xp;
        this.level = level;
        this.chakra = chakra;
        this.maxChakra = maxChakra;
        this.village = village;
        this.clan = clan;
        this.nature = nature;
        this.unlockedNatureReleases = unlockedNatureReleases;
        this.mangekyoType = mangekyoType;
        this.learnedFalseDarkness = learnedFalseDarkness;
        this.sharinganActive = sharinganActive;
        this.sharinganAwakened = sharinganAwakened;
        this.transplantedSharingan = transplantedSharingan;
        this.rinnegan = rinnegan;
        this.equippedJutsus = equippedJutsus;
        this.fireSkill = fireSkill;
        this.waterSkill = waterSkill;
        this.lightningSkill = lightningSkill;
        this.earthSkill = earthSkill;
        this.windSkill = windSkill;
        this.woodSkill = woodSkill;
        this.questId = questId;
        this.questName = questName;
        this.questObjective = questObjective;
        this.questProgress = questProgress;
        this.questGoal = questGoal;
        this.questRewardXp = questRewardXp;
        this.banditKills = banditKills;
        this.uchihaNinjaKills = uchihaNinjaKills;
    }

    /**
     * The wire order here is the contract with decode: ints, then five strings, five booleans, the
     * jutsu slots, six skills, three quest strings and five trailing ints. Swapping any two writes
     * of the same type would silently exchange values on the client.
     */
    public static void encode(SyncShinobiDataPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.xp);
        buf.writeInt(msg.level);
        buf.writeInt(msg.chakra);
        buf.writeInt(msg.maxChakra);
        buf.m_130070_(msg.village);
        buf.m_130070_(msg.clan);
        buf.m_130070_(msg.nature);
        buf.m_130070_(msg.unlockedNatureReleases);
        buf.m_130070_(msg.mangekyoType);
        buf.writeBoolean(msg.learnedFalseDarkness);
        buf.writeBoolean(msg.sharinganActive);
        buf.writeBoolean(msg.sharinganAwakened);
        buf.writeBoolean(msg.transplantedSharingan);
        buf.writeBoolean(msg.rinnegan);
        // Exactly JUTSU_SLOT_COUNT strings are written with no length prefix, so both sides depend
        // on sharing the same constant.
        for (int i = 0; i < ShinobiPlayerData.JUTSU_SLOT_COUNT; i++) {
            buf.m_130070_(msg.equippedJutsus[i]);
        }
        buf.writeInt(msg.fireSkill);
        buf.writeInt(msg.waterSkill);
        buf.writeInt(msg.lightningSkill);
        buf.writeInt(msg.earthSkill);
        buf.writeInt(msg.windSkill);
        buf.writeInt(msg.woodSkill);
        buf.m_130070_(msg.questId);
        buf.m_130070_(msg.questName);
        buf.m_130070_(msg.questObjective);
        buf.writeInt(msg.questProgress);
        buf.writeInt(msg.questGoal);
        buf.writeInt(msg.questRewardXp);
        buf.writeInt(msg.banditKills);
        buf.writeInt(msg.uchihaNinjaKills);
    }

    /**
     * Reads each value in the same sequence encode wrote it; a mismatch shifts every later field
     * and corrupts the whole snapshot.
     */
    public static SyncShinobiDataPacket decode(FriendlyByteBuf buf) {
        int xp = buf.readInt();
        int level = buf.readInt();
        int chakra = buf.readInt();
        int maxChakra = buf.readInt();
        String village = buf.m_130277_();
        String clan = buf.m_130277_();
        String nature = buf.m_130277_();
        String unlockedNatureReleases = buf.m_130277_();
        String mangekyoType = buf.m_130277_();
        boolean learnedFalseDarkness = buf.readBoolean();
        boolean sharinganActive = buf.readBoolean();
        boolean sharinganAwakened = buf.readBoolean();
        boolean transplantedSharingan = buf.readBoolean();
        boolean rinnegan = buf.readBoolean();
        // A fresh array sized to the shared slot count, filled with one string per slot.
        String[] equipped = new String[ShinobiPlayerData.JUTSU_SLOT_COUNT];
        for (int i = 0; i < ShinobiPlayerData.JUTSU_SLOT_COUNT; i++) {
            equipped[i] = buf.m_130277_();
        }
        int fireSkill = buf.readInt();
        int waterSkill = buf.readInt();
        int lightningSkill = buf.readInt();
        int earthSkill = buf.readInt();
        int windSkill = buf.readInt();
        int woodSkill = buf.readInt();
        String questId = buf.m_130277_();
        String questName = buf.m_130277_();
        String questObjective = buf.m_130277_();
        int questProgress = buf.readInt();
        int questGoal = buf.readInt();
        int questRewardXp = buf.readInt();
        int banditKills = buf.readInt();
        int uchihaNinjaKills = buf.readInt();
        // Arguments are passed in constructor parameter order, which places the quest values after
        // the skills, unlike the read order above.
        return new SyncShinobiDataPacket(xp, level, chakra, maxChakra, village, clan, nature, unlockedNatureReleases, mangekyoType, learnedFalseDarkness, sharinganActive, sharinganAwakened, transplantedSharingan, rinnegan, equipped, fireSkill, waterSkill, lightningSkill, earthSkill, windSkill, woodSkill, questId, questName, questObjective, questProgress, questGoal, questRewardXp, banditKills, uchihaNinjaKills);
    }

    /**
     * Every field is overwritten on each sync, so the client always mirrors the latest snapshot
     * rather than merging it into earlier values.
     */
    public static void handle(SyncShinobiDataPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ShinobiClientData.xp = msg.xp;
            ShinobiClientData.level = msg.level;
            ShinobiClientData.chakra = msg.chakra;
            ShinobiClientData.maxChakra = msg.maxChakra;
            ShinobiClientData.village = msg.village;
            ShinobiClientData.clan = msg.clan;
            ShinobiClientData.nature = msg.nature;
            ShinobiClientData.unlockedNatureReleases = msg.unlockedNatureReleases;
            ShinobiClientData.mangekyoType = msg.mangekyoType;
            ShinobiClientData.learnedFalseDarkness = msg.learnedFalseDarkness;
            ShinobiClientData.sharinganActive = msg.sharinganActive;
            ShinobiClientData.sharinganAwakened = msg.sharinganAwakened;
            ShinobiClientData.transplantedSharingan = msg.transplantedSharingan;
            ShinobiClientData.rinnegan = msg.rinnegan;
            // The decoded array is assigned by reference to ShinobiClientData.equippedJutsus, with
            // no copy made here.
            ShinobiClientData.equippedJutsus = msg.equippedJutsus;
            ShinobiClientData.fireSkill = msg.fireSkill;
            ShinobiClientData.waterSkill = msg.waterSkill;
            ShinobiClientData.lightningSkill = msg.lightningSkill;
            ShinobiClientData.earthSkill = msg.earthSkill;
            ShinobiClientData.windSkill = msg.windSkill;
            ShinobiClientData.woodSkill = msg.woodSkill;
            ShinobiClientData.questId = msg.questId;
            ShinobiClientData.questName = msg.questName;
            ShinobiClientData.questObjective = msg.questObjective;
            ShinobiClientData.questProgress = msg.questProgress;
            ShinobiClientData.questGoal = msg.questGoal;
            ShinobiClientData.questRewardXp = msg.questRewardXp;
            ShinobiClientData.banditKills = msg.banditKills;
            ShinobiClientData.uchihaNinjaKills = msg.uchihaNinjaKills;
        });
        // Marked handled right away; the assignments themselves run later in the queued work.
        ctx.get().setPacketHandled(true);
    }
}
