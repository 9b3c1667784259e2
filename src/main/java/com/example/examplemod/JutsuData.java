/*
 * Static catalogue of jutsu definitions, each an immutable Jutsu record held in a constant.
 * getById maps an id string to its shared constant, and getJutsusForRelease returns a fresh array
 * of the constants grouped under a release name. Each record carries chakra cost, damage, level
 * and release-skill gates, skill gain, cooldown in ticks and descriptive text. Only the Mangekyo
 * entries set the optional requiredMangekyo tag.
 */
package com.example.examplemod;

public class JutsuData {
    /**
     * The components follow constructor order. requiredReleaseSkill is 0 for the first tier of
     * each elemental release and for every Sharingan, Summoning and Rinnegan entry. skillGain is 0
     * for all entries of those last three releases.
     */
    public record Jutsu(
            String id,
            String name,
            String release,
            String rank,
            int chakraCost,
            int damage,
            int requiredLevel,
            int requiredReleaseSkill,
            int skillGain,
            int cooldownTicks,
            String type,
            String element,
            String description,
            String requiredMangekyo
    ) {
        /**
         * This 13-argument form delegates with an empty requiredMangekyo, so only constants that
         * pass a 14th argument carry a tag.
         */
        public Jutsu(
                String id,
                String name,
                String release,
                String rank,
                int chakraCost,
                int damage,
                int requiredLevel,
                int requiredReleaseSkill,
                int skillGain,
                int cooldownTicks,
                String type,
                String element,
                String description
        ) {
            this(id, name, release, rank, chakraCost, damage, requiredLevel, requiredReleaseSkill, skillGain, cooldownTicks, type, element, description, "");
        }
    }

    /**
     * First Lightning tier: B rank, 45 chakra for 14 damage, level 10, no release skill needed, +1
     * skill and a 100-tick cooldown (5 seconds at 20 ticks per second).
     */
    public static final Jutsu FALSE_DARKNESS = new Jutsu(
            "false_darkness",
            "Lightning Release: False Darkness",
            "Lightning",
            "B",
            45,
            14,
            10,
            0,
            1,
            100,
            "Ninjutsu",
            "Lightning",
            "The user emits lightning in the shape of a spear."
    );

    /**
     * Second Lightning tier: level 20 and 75 Lightning skill, 65 chakra, +2 skill and a 160-tick
     * (8 s) cooldown.
     */
    public static final Jutsu CHIDORI = new Jutsu(
            "chidori",
            "Chidori",
            "Lightning",
            "A",
            65,
            18,
            20,
            75,
            2,
            160,
            "Ninjutsu",
            "Lightning",
            "The user channels lightning chakra into their hand and rushes forward."
    );

    /**
     * The level-35, 150-skill gate is shared by the S-rank elemental entries except Tectonic
     * Rupture (level 36) and Verdant Sanctuary (level 38, skill 160).
     */
    public static final Jutsu KIRIN = new Jutsu(
            "kirin",
            "Lightning Release: Kirin",
            "Lightning",
            "S",
            120,
            30,
            35,
            150,
            5,
            400,
            "Ninjutsu",
            "Lightning",
            "The user calls down a massive lightning strike from the sky."
    );

    /**
     * The only SS rank among the elemental releases: 250 chakra, 95 damage, level 60, 350 skill,
     * +10 skill and a 1000-tick (50 s) cooldown.
     */
    public static final Jutsu INDRAS_ARROW = new Jutsu(
            "indras_arrow",
            "Lightning Release: Indra's Arrow",
            "Lightning",
            "SS",
            250,
            95,
            60,
            350,
            10,
            1000,
            "Ninjutsu",
            "Lightning",
            "The user forms an overwhelming lightning arrow that devastates everything in its path."
    );

    /**
     * Fire has only B, A and S tiers. This entry uses the same gate, cost and cooldown as False
     * Darkness but deals 13 damage instead of 14.
     */
    public static final Jutsu FIREBALL = new Jutsu(
            "fireball",
            "Fire Release: Great Fireball",
            "Fire",
            "B",
            45,
            13,
            10,
            0,
            1,
            100,
            "Ninjutsu",
            "Fire",
            "The user exhales a focused fireball that burns enemies in front of them."
    );

    /**
     * Same gates as Chidori (level 20, skill 75) with 17 damage.
     */
    public static final Jutsu PHOENIX_FLOWER = new Jutsu(
            "phoenix_flower",
            "Fire Release: Phoenix Flower",
            "Fire",
            "A",
            65,
            17,
            20,
            75,
            2,
            160,
            "Ninjutsu",
            "Fire",
            "The user releases several fast bursts of flame across a wide area."
    );

    /**
     * Its 45 damage is the highest of the S-rank elemental entries, for 140 chakra.
     */
    public static final Jutsu MAJESTIC_DESTROYER_FLAME = new Jutsu(
            "majestic_destroyer_flame",
            "Fire Release: Majestic Destroyer Flame",
            "Fire",
            "S",
            140,
            45,
            35,
            150,
            5,
            420,
            "Ninjutsu",
            "Fire",
            "The user unleashes a massive wave of flame that engulfs a large area."
    );

    /**
     * C rank, the cheapest tier: 30 chakra, level 5, 70-tick cooldown. Wind Cutter matches these
     * numbers but deals 10 damage.
     */
    public static final Jutsu WATER_GUNSHOT = new Jutsu(
            "water_gunshot",
            "Water Release: Gunshot",
            "Water",
            "C",
            30,
            9,
            5,
            0,
            1,
            70,
            "Ninjutsu",
            "Water",
            "The user fires a sharp bullet of water at a target."
    );

    /**
     * Unlike the 0-skill B entries of Lightning, Fire, Earth and Wood, the Water and Wind B tiers
     * require 40 skill because they sit above a C tier.
     */
    public static final Jutsu TORNADO_OF_WATER = new Jutsu(
            "tornado_of_water",
            "Tornado of Water",
            "Water",
            "B",
            50,
            14,
            10,
            40,
            1,
            120,
            "Ninjutsu",
            "Water",
            "The user creates a spinning torrent that catches enemies in front of them."
    );

    /**
     * An 85-skill A tier, like Vacuum Sphere Barrage. Its 22 damage is the highest A-rank value
     * after Wood Dragon Bind's 24.
     */
    public static final Jutsu WATER_SEVERING_WAVE = new Jutsu(
            "water_severing_wave",
            "Water Severing Wave",
            "Water",
            "A",
            70,
            22,
            20,
            85,
            2,
            180,
            "Ninjutsu",
            "Water",
            "The user releases a high-pressure stream of water that cuts through enemies."
    );

    /**
     * The 420-tick cooldown equals Majestic Destroyer Flame's, with 125 chakra for 34 damage.
     */
    public static final Jutsu GREAT_EXPLODING_WATER_COLLIDING_WAVE = new Jutsu(
            "great_exploding_water_colliding_wave",
            "Water Release: Great Exploding Water Colliding Wave",
            "Water",
            "S",
            125,
            34,
            35,
            150,
            5,
            420,
            "Ninjutsu",
            "Water",
            "The user floods the area with a massive crushing wave."
    );

    /**
     * Entry-level Wind tier, with the same gates as Water Gunshot.
     */
    public static final Jutsu WIND_CUTTER = new Jutsu(
            "wind_cutter",
            "Wind Release: Wind Cutter",
            "Wind",
            "C",
            30,
            10,
            5,
            0,
            1,
            70,
            "Ninjutsu",
            "Wind",
            "The user fires a thin blade of compressed air that slices through a single target."
    );

    /**
     * B tier with 40 skill and 120 ticks, the same numbers as Tornado of Water, but 13 damage.
     */
    public static final Jutsu GREAT_BREAKTHROUGH = new Jutsu(
            "great_breakthrough",
            "Wind Release: Great Breakthrough",
            "Wind",
            "B",
            50,
            13,
            10,
            40,
            1,
            120,
            "Ninjutsu",
            "Wind",
            "The user releases a wide blast of wind that knocks enemies away."
    );

    /**
     * Costs 75 chakra, the most of the level-20 A tiers.
     */
    public static final Jutsu VACUUM_SPHERE_BARRAGE = new Jutsu(
            "vacuum_sphere_barrage",
            "Wind Release: Vacuum Sphere Barrage",
            "Wind",
            "A",
            75,
            20,
            20,
            85,
            2,
            180,
            "Ninjutsu",
            "Wind",
            "The user launches several fast vacuum bullets that tear through a cone."
    );

    /**
     * The 440-tick (22 s) cooldown is longer than those of the other S entries at the 35/150 gate.
     */
    public static final Jutsu RASENSHURIKEN = new Jutsu(
            "rasenshuriken",
            "Wind Release: Rasenshuriken",
            "Wind",
            "S",
            140,
            42,
            35,
            150,
            5,
            440,
            "Ninjutsu",
            "Wind",
            "The user forms a spinning storm of wind chakra that detonates into countless cutting blades."
    );

    /**
     * Uses the 0-skill B gate with a 110-tick cooldown, between the 100 of Fire and Lightning and
     * the 120 of Water and Wind.
     */
    public static final Jutsu STONE_SPEAR_BARRAGE = new Jutsu(
            "stone_spear_barrage",
            "Earth Release: Stone Spear Barrage",
            "Earth",
            "B",
            45,
            13,
            10,
            0,
            1,
            110,
            "Ninjutsu",
            "Earth",
            "The user tears jagged stone spears from the ground in a staggered line."
    );

    /**
     * Needs level 22 with a lower 70-skill gate than the level-20 A tiers, which need 75 or 85.
     */
    public static final Jutsu MUD_PRISON_DOME = new Jutsu(
            "mud_prison_dome",
            "Earth Release: Mud Prison Dome",
            "Earth",
            "A",
            70,
            16,
            22,
            70,
            2,
            190,
            "Ninjutsu",
            "Earth",
            "The user collapses heavy earth around a target, locking them in place."
    );

    /**
     * Level 36 rather than 35, with a 430-tick cooldown.
     */
    public static final Jutsu TECTONIC_RUPTURE = new Jutsu(
            "tectonic_rupture",
            "Earth Release: Tectonic Rupture",
            "Earth",
            "S",
            135,
            38,
            36,
            150,
            5,
            430,
            "Ninjutsu",
            "Earth",
            "The user splits the terrain with a violent quake that shatters enemies and blocks ahead."
    );

    /**
     * Wood starts at level 12 and 55 chakra, above the level-10, 45–50 chakra B entries of the
     * other releases.
     */
    public static final Jutsu DEEP_FOREST_EMERGENCE = new Jutsu(
            "deep_forest_emergence",
            "Wood Release: Deep Forest Emergence",
            "Wood",
            "B",
            55,
            12,
            12,
            0,
            1,
            130,
            "Ninjutsu",
            "Wood",
            "Roots surge from the ground in a wide forest bloom, snaring enemies."
    );

    /**
     * Level 26 and 80 skill for 24 damage, the highest A-rank damage, at an 85-chakra cost.
     */
    public static final Jutsu WOOD_DRAGON_BIND = new Jutsu(
            "wood_dragon_bind",
            "Wood Release: Wood Dragon Bind",
            "Wood",
            "A",
            85,
            24,
            26,
            80,
            2,
            220,
            "Ninjutsu",
            "Wood",
            "A twisting wooden dragon coils around a target and crushes their chakra flow."
    );

    /**
     * Lowest damage of the S-rank elemental entries (22) but the longest of their cooldowns (480
     * ticks), with the highest gates (level 38, skill 160).
     */
    public static final Jutsu VERDANT_SANCTUARY = new Jutsu(
            "verdant_sanctuary",
            "Wood Release: Verdant Sanctuary",
            "Wood",
            "S",
            130,
            22,
            38,
            160,
            5,
            480,
            "Ninjutsu",
            "Wood",
            "The user raises a living sanctuary that heals allies while roots punish enemies."
    );

    /**
     * The id "nightmare_realm" differs from the display name, so getById needs the id string. Like
     * every Sharingan entry, it needs no release skill, grants none, and passes a requiredMangekyo
     * tag.
     */
    public static final Jutsu NIGHTMARE_REALM = new Jutsu(
            "nightmare_realm",
            "Mangekyo Sharingan: Tsukuyomi",
            "Sharingan",
            "S",
            90,
            10,
            30,
            0,
            0,
            300,
            "Genjutsu",
            "Sharingan",
            "Crushes the target's senses inside a terrifying Mangekyo illusion.",
            "Itachi"
    );

    /**
     * Shares its requiredMangekyo tag with BLAZE_RELEASE_KAGUTSUCHI, so one tag value is held by
     * two entries.
     */
    public static final Jutsu AMATERASU = new Jutsu(
            "amaterasu",
            "Mangekyo Sharingan: Amaterasu",
            "Sharingan",
            "S",
            105,
            24,
            35,
            0,
            0,
            340,
            "Ninjutsu",
            "Sharingan",
            "Ignites the target with black flames that refuse to die.",
            "Sasuke"
    );

    /**
     * Deals 0 damage, like REANIMATION, and costs 150 chakra with a 900-tick (45 s) cooldown.
     */
    public static final Jutsu KOTOAMATSUKAMI = new Jutsu(
            "kotoamatsukami",
            "Mangekyo Sharingan: Kotoamatsukami",
            "Sharingan",
            "SS",
            150,
            0,
            45,
            0,
            0,
            900,
            "Genjutsu",
            "Sharingan",
            "Overwhelms the target's will with a supreme Mangekyo genjutsu.",
            "Shisui"
    );

    /**
     * Highest level gate of the tagged Sharingan entries apart from the Eternal one: level 50, 180
     * chakra, 700 ticks.
     */
    public static final Jutsu PERFECT_SUSANOO = new Jutsu(
            "perfect_susanoo",
            "Mangekyo Sharingan: Perfect Susanoo",
            "Sharingan",
            "SS",
            180,
            45,
            50,
            0,
            0,
            700,
            "Ninjutsu",
            "Sharingan",
            "Releases an enormous chakra slash from a perfected Susanoo.",
            "Madara"
    );

    public static final Jutsu KAMUI_RIFT = new Jutsu(
            "kamui_rift",
            "Mangekyo Sharingan: Kamui Rift",
            "Sharingan",
            "S",
            115,
            28,
            38,
            0,
            0,
            360,
            "Ninjutsu",
            "Sharingan",
            "A one-eyed Mangekyo technique that tears space open around the target.",
            "Obito"
    );

    /**
     * Its release is "Sharingan", not "Blaze", so getJutsusForRelease lists it in the Sharingan
     * group.
     */
    public static final Jutsu BLAZE_RELEASE_KAGUTSUCHI = new Jutsu(
            "blaze_release_kagutsuchi",
            "Blaze Release: Kagutsuchi",
            "Sharingan",
            "S",
            120,
            32,
            40,
            0,
            0,
            380,
            "Ninjutsu",
            "Sharingan",
            "A one-eyed Mangekyo technique that shapes black flame into piercing spikes.",
            "Sasuke"
    );

    /**
     * Ties REANIMATION for the highest chakra cost (280). Cooldown is 1600 ticks, 80 seconds.
     */
    public static final Jutsu ETERNAL_SUSANOO_CATASTROPHE = new Jutsu(
            "eternal_susanoo_catastrophe",
            "Eternal Mangekyo: Susanoo Catastrophe",
            "Sharingan",
            "SS",
            280,
            72,
            65,
            0,
            0,
            1600,
            "Ninjutsu",
            "Sharingan",
            "An Eternal Mangekyo technique that detonates a colossal Susanoo storm across the battlefield.",
            "Eternal"
    );

    /**
     * Built with the 13-argument constructor, so it carries no requiredMangekyo tag. Its 2400-tick
     * (120 s) cooldown is the longest in the catalogue.
     */
    public static final Jutsu REANIMATION = new Jutsu(
            "reanimation",
            "Summoning Jutsu: Reanimation",
            "Summoning",
            "SS",
            280,
            0,
            70,
            0,
            0,
            2400,
            "Kinjutsu",
            "Summoning",
            "Uses Eternal Mangekyo power to reanimate Madara Uchiha. Defeat him to claim his Rinnegan."
    );

    /**
     * Needs level 70, the same as REANIMATION.
     */
    public static final Jutsu ALMIGHTY_PUSH = new Jutsu(
            "almighty_push",
            "Rinnegan: Almighty Push",
            "Rinnegan",
            "S",
            125,
            34,
            70,
            0,
            0,
            360,
            "Ninjutsu",
            "Rinnegan",
            "Repels everything around the user with overwhelming gravitational force."
    );

    /**
     * Level 80 is the highest required level in the catalogue.
     */
    public static final Jutsu PLANETARY_DEVASTATION = new Jutsu(
            "planetary_devastation",
            "Rinnegan: Planetary Devastation",
            "Rinnegan",
            "SS",
            190,
            55,
            80,
            0,
            0,
            900,
            "Ninjutsu",
            "Rinnegan",
            "Creates a gravity core that pulls enemies and real terrain upward before detonating."
    );

    /**
     * Matching is exact and case-sensitive, so "Chidori" with a capital C falls to default and
     * returns null. The null check is needed because a switch on a null String throws
     * NullPointerException. Callers must handle null for both null and unknown ids.
     */
    public static Jutsu getById(String id) {
        if (id == null) return null;

        return switch (id) {
            case "false_darkness" -> FALSE_DARKNESS;
            case "chidori" -> CHIDORI;
            case "kirin" -> KIRIN;
            case "indras_arrow" -> INDRAS_ARROW;

            case "fireball" -> FIREBALL;
            case "phoenix_flower" -> PHOENIX_FLOWER;
            case "majestic_destroyer_flame" -> MAJESTIC_DESTROYER_FLAME;

            case "water_gunshot" -> WATER_GUNSHOT;
            case "tornado_of_water" -> TORNADO_OF_WATER;
            case "water_severing_wave" -> WATER_SEVERING_WAVE;
            case "great_exploding_water_colliding_wave" -> GREAT_EXPLODING_WATER_COLLIDING_WAVE;

            case "wind_cutter" -> WIND_CUTTER;
            case "great_breakthrough" -> GREAT_BREAKTHROUGH;
            case "vacuum_sphere_barrage" -> VACUUM_SPHERE_BARRAGE;
            case "rasenshuriken" -> RASENSHURIKEN;

            case "stone_spear_barrage" -> STONE_SPEAR_BARRAGE;
            case "mud_prison_dome" -> MUD_PRISON_DOME;
            case "tectonic_rupture" -> TECTONIC_RUPTURE;

            case "deep_forest_emergence" -> DEEP_FOREST_EMERGENCE;
            case "wood_dragon_bind" -> WOOD_DRAGON_BIND;
            case "verdant_sanctuary" -> VERDANT_SANCTUARY;

            case "nightmare_realm" -> NIGHTMARE_REALM;
            case "amaterasu" -> AMATERASU;
            case "kotoamatsukami" -> KOTOAMATSUKAMI;
            case "perfect_susanoo" -> PERFECT_SUSANOO;
            case "kamui_rift" -> KAMUI_RIFT;
            case "blaze_release_kagutsuchi" -> BLAZE_RELEASE_KAGUTSUCHI;
            case "eternal_susanoo_catastrophe" -> ETERNAL_SUSANOO_CATASTROPHE;
            case "reanimation" -> REANIMATION;

            case "almighty_push" -> ALMIGHTY_PUSH;
            case "planetary_devastation" -> PLANETARY_DEVASTATION;

            default -> null;
        };
    }

    /**
     * The release name must be non-null and match exactly. Each call builds a new array, so
     * callers may modify it without touching other results. For the elemental releases entries run
     * from lowest to highest rank; "Water", for example, gives C, B, A, S.
     */
    public static Jutsu[] getJutsusForRelease(String release) {
        if (release.equals("Lightning")) {
            return new Jutsu[]{FALSE_DARKNESS, CHIDORI, KIRIN, INDRAS_ARROW};
        }

        if (release.equals("Fire")) {
            return new Jutsu[]{FIREBALL, PHOENIX_FLOWER, MAJESTIC_DESTROYER_FLAME};
        }

        if (release.equals("Water")) {
            return new Jutsu[]{WATER_GUNSHOT, TORNADO_OF_WATER, WATER_SEVERING_WAVE, GREAT_EXPLODING_WATER_COLLIDING_WAVE};
        }

        if (release.equals("Wind")) {
            return new Jutsu[]{WIND_CUTTER, GREAT_BREAKTHROUGH, VACUUM_SPHERE_BARRAGE, RASENSHURIKEN};
        }

        if (release.equals("Earth")) {
            return new Jutsu[]{STONE_SPEAR_BARRAGE, MUD_PRISON_DOME, TECTONIC_RUPTURE};
        }

        if (release.equals("Wood")) {
            return new Jutsu[]{DEEP_FOREST_EMERGENCE, WOOD_DRAGON_BIND, VERDANT_SANCTUARY};
        }

        if (release.equals("Sharingan")) {
            // This list follows declaration order, not rank (S, S, SS, SS, S, S, SS).
            return new Jutsu[]{NIGHTMARE_REALM, AMATERASU, KOTOAMATSUKAMI, PERFECT_SUSANOO, KAMUI_RIFT, BLAZE_RELEASE_KAGUTSUCHI, ETERNAL_SUSANOO_CATASTROPHE};
        }

        if (release.equals("Summoning")) {
            return new Jutsu[]{REANIMATION};
        }

        if (release.equals("Rinnegan")) {
            return new Jutsu[]{ALMIGHTY_PUSH, PLANETARY_DEVASTATION};
        }

        // An unknown name yields a zero-length array rather than null.
        return new Jutsu[]{};
    }
}
