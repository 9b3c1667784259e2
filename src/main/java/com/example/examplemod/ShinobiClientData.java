/*
 * Holds client-side copies of player stats, the jutsu loadout, quest progress and per-player
 * Sharingan display state in static fields shared across the whole client.
 * SharinganStatePacket.handle feeds setSharinganState. Jutsu slot selection wraps through
 * ShinobiPlayerData.JUTSU_SLOT_COUNT.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;

public class ShinobiClientData {
    /**
     * Has entries only for players whose last received state was active, since an inactive update
     * removes the entry, and getSharinganState then returns null.
     */
    private static final Map<Integer, SharinganState> SHARINGAN_STATES = new HashMap<>();
    public static boolean sharinganActive=false, sharinganAwakened=false, transplantedSharingan=false, rinnegan=false; public static int genjutsuTicks=0; public static int xp=0, level=1, chakra=10, maxChakra=10, selectedJutsuSlot=1; public static int fireSkill=0,waterSkill=0,lightningSkill=0,earthSkill=0,windSkill=0,woodSkill=0; public static String clan="None", village="Unknown", nature="Unknown", unlockedNatureReleases="", mangekyoType=""; public static String questId="", questName="", questObjective=""; public static int questProgress=0, questGoal=0, questRewardXp=0; public static int banditKills=0, uchihaNinjaKills=0; public static boolean learnedFalseDarkness=false;
    /**
     * Only the six element releases have skill counters; Summoning, Rinnegan, Sharingan and any
     * unknown name give 0.
     */
    public static int getReleaseSkill(String release){ return switch(release){case "Fire"->fireSkill;case "Water"->waterSkill;case "Lightning"->lightningSkill;case "Earth"->earthSkill;case "Wind"->windSkill;case "Wood"->woodSkill;case "Summoning","Rinnegan","Sharingan"->0;default->0;}; }
    /**
     * selectedJutsuSlot is 1-based. Stepping back from 1 wraps to JUTSU_SLOT_COUNT, and stepping
     * past it wraps to 1. getSelectedJutsu reads equippedJutsus at slot minus 1 and gives null for
     * a null or empty id.
     */
    public static String[] equippedJutsus={"","","","","","","","","",""}; public static void previousJutsuSlot(){selectedJutsuSlot--; if(selectedJutsuSlot<1) selectedJutsuSlot=ShinobiPlayerData.JUTSU_SLOT_COUNT;} public static void nextJutsuSlot(){selectedJutsuSlot++; if(selectedJutsuSlot>ShinobiPlayerData.JUTSU_SLOT_COUNT) selectedJutsuSlot=1;} public static JutsuData.Jutsu getSelectedJutsu(){String id=equippedJutsus[selectedJutsuSlot-1]; if(id==null||id.isEmpty()) return null; return JutsuData.getById(id);}
    public static void setSharinganState(int playerId, boolean active, boolean transplanted, boolean eternal, boolean rinnegan, String mangekyoType){ if(active) SHARINGAN_STATES.put(playerId, new SharinganState(true,transplanted,eternal,rinnegan,mangekyoType)); else SHARINGAN_STATES.remove(playerId); }
    public static SharinganState getSharinganState(int playerId){ return SHARINGAN_STATES.get(playerId); }
    public record SharinganState(boolean active, boolean transplanted, boolean eternal, boolean rinnegan, String mangekyoType) {}
}
