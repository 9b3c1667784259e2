/*
 * Declares the mod's single Forge SimpleChannel, gives each packet class a numeric id and a
 * direction, and provides server-side helpers that push player state to clients. sync gathers the
 * full shinobi record from ShinobiPlayerData into one SyncShinobiDataPacket for the owning player.
 * It then calls syncSharingan so that every client tracking that player, and the player's own
 * client, receives the eye state. Sends on CHANNEL rely on the class-to-id table that register
 * builds.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ShinobiNetwork {

    /**
     * Both acceptance checks below compare with this string using equals, so a peer that reports
     * any other version fails the check.
     */
    private static final String PROTOCOL_VERSION = "3";

    /**
     * The first lambda supplies the local version; the second and third test the version reported
     * by the other side, one checked on clients and one on servers.
     */
    public static final SimpleChannel CHANNEL =
        NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(
                "shinobilegacy",
                "main"
            ),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION
                .equals(version),
            version -> PROTOCOL_VERSION
                .equals(version)
        );

    /**
     * Ids 0 to 9 are each used once and must match on both sides, so a new message needs an unused
     * id, with 10 next. Each builder pairs an encoder and decoder with a handler that
     * consumerMainThread runs on the main thread instead of the network thread.
     */
    public static void register() {

        // PLAY_TO_CLIENT messages (ids 0, 3, 7 and 8) are sent by the server; the others (1, 2, 4,
        // 5, 6 and 9) come from clients, as ChooseIdentityPacket does from
        // ShinobiIdentitySelectionScreen.
        CHANNEL.messageBuilder(
            SyncShinobiDataPacket.class,
            0,
            NetworkDirection
                .PLAY_TO_CLIENT
        )
            .encoder(
                SyncShinobiDataPacket::encode
            )
            .decoder(
                SyncShinobiDataPacket::decode
            )
            .consumerMainThread(
                SyncShinobiDataPacket::handle
            )
            .add();

        CHANNEL.messageBuilder(
            UseJutsuPacket.class,
            1,
            NetworkDirection
                .PLAY_TO_SERVER
        )
            .encoder(
                UseJutsuPacket::encode
            )
            .decoder(
                UseJutsuPacket::decode
            )
            .consumerMainThread(
                UseJutsuPacket::handle
            )
            .add();

        CHANNEL.messageBuilder(
            ToggleSharinganPacket.class,
            2,
            NetworkDirection
                .PLAY_TO_SERVER
        )
            .encoder(
                ToggleSharinganPacket::encode
            )
            .decoder(
                ToggleSharinganPacket::decode
            )
            .consumerMainThread(
                ToggleSharinganPacket::handle
            )
            .add();

        CHANNEL.messageBuilder(
            StartGenjutsuEffectPacket.class,
            3,
            NetworkDirection
                .PLAY_TO_CLIENT
        )
            .encoder(
                StartGenjutsuEffectPacket::encode
            )
            .decoder(
                StartGenjutsuEffectPacket::decode
            )
            .consumerMainThread(
                StartGenjutsuEffectPacket::handle
            )
            .add();

        CHANNEL.messageBuilder(
            ToggleWaterWalkingPacket.class,
            4,
            NetworkDirection
                .PLAY_TO_SERVER
        )
            .encoder(
                ToggleWaterWalkingPacket::encode
            )
            .decoder(
                ToggleWaterWalkingPacket::decode
            )
            .consumerMainThread(
                ToggleWaterWalkingPacket::handle
            )
            .add();

        CHANNEL.messageBuilder(
            LearnJutsuPacket.class,
            5,
            NetworkDirection
                .PLAY_TO_SERVER
        )
            .encoder(
                LearnJutsuPacket::encode
            )
            .decoder(
                LearnJutsuPacket::decode
            )
            .consumerMainThread(
                LearnJutsuPacket::handle
            )
            .add();


        CHANNEL.messageBuilder(
                NinjaJumpPacket.class,
                6,
                NetworkDirection.PLAY_TO_SERVER
            )
            .encoder(
                NinjaJumpPacket::encode
            )
            .decoder(
                NinjaJumpPacket::decode
            )
            .consumerMainThread(
                NinjaJumpPacket::handle
            )
            .add();

        CHANNEL.messageBuilder(
            SharinganStatePacket.class,
            7,
            NetworkDirection
                .PLAY_TO_CLIENT
        )
            .encoder(
                SharinganStatePacket::encode
            )
            .decoder(
                SharinganStatePacket::decode
            )
            .consumerMainThread(
                SharinganStatePacket::handle
            )
            .add();

        CHANNEL.messageBuilder(
            OpenIdentitySelectionPacket.class,
            8,
            NetworkDirection
                .PLAY_TO_CLIENT
        )
            .encoder(
                OpenIdentitySelectionPacket::encode
            )
            .decoder(
                OpenIdentitySelectionPacket::decode
            )
            .consumerMainThread(
                OpenIdentitySelectionPacket::handle
            )
            .add();

        CHANNEL.messageBuilder(
            ChooseIdentityPacket.class,
            9,
            NetworkDirection
                .PLAY_TO_SERVER
        )
            .encoder(
                ChooseIdentityPacket::encode
            )
            .decoder(
                ChooseIdentityPacket::decode
            )
            .consumerMainThread(
                ChooseIdentityPacket::handle
            )
            .add();
    }

    /**
     * The full snapshot goes only to this player's client; other clients receive only the separate
     * SharinganStatePacket, never the XP, quest or jutsu data.
     */
    public static void sync(
        ServerPlayer player
    ) {

        // The 29 constructor arguments are positional, so their order must match
        // SyncShinobiDataPacket's constructor. They include a single learned flag for the
        // "false_darkness" id and skill values for six fixed release names.
        CHANNEL.send(
            PacketDistributor.PLAYER.with(
                () -> player
            ),

            new SyncShinobiDataPacket(

                ShinobiPlayerData.getXp(
                    player
                ),

                ShinobiPlayerData.getLevel(
                    player
                ),

                ShinobiPlayerData.getChakra(
                    player
                ),

                ShinobiPlayerData.getMaxChakra(
                    player
                ),

                ShinobiPlayerData.getVillage(
                    player
                ),

                ShinobiPlayerData.getClan(
                    player
                ),

                ShinobiPlayerData.getNature(
                    player
                ),

                ShinobiPlayerData.getUnlockedNatureReleases(
                    player
                ),

                ShinobiPlayerData.getMangekyoType(
                    player
                ),

                ShinobiPlayerData.hasLearnedJutsu(
                    player,
                    "false_darkness"
                ),

                ShinobiPlayerData.isSharinganActive(
                    player
                ),

                ShinobiPlayerData.hasAwakenedSharingan(
                    player
                ),

                ShinobiPlayerData.hasTransplantedSharingan(
                    player
                ),

                ShinobiPlayerData.hasRinnegan(
                    player
                ),

                ShinobiPlayerData.getEquippedJutsus(
                    player
                ),

                ShinobiPlayerData.getReleaseSkill(player, "Fire"),

                ShinobiPlayerData.getReleaseSkill(player, "Water"),

                ShinobiPlayerData.getReleaseSkill(player, "Lightning"),

                ShinobiPlayerData.getReleaseSkill(player, "Earth"),

                ShinobiPlayerData.getReleaseSkill(player, "Wind"),

                ShinobiPlayerData.getReleaseSkill(player, "Wood"),
                ShinobiPlayerData.getQuestId(player),
                ShinobiPlayerData.getQuestName(player),
                ShinobiPlayerData.getQuestObjective(player),
                ShinobiPlayerData.getQuestProgress(player),
                ShinobiPlayerData.getQuestGoal(player),
                ShinobiPlayerData.getQuestRewardXp(player),
                ShinobiPlayerData.getBanditKills(player),
                ShinobiPlayerData.getUchihaNinjaKills(player)

            )
        );

        // Runs at the end of every sync, so each sync also sends the eye state, including the
        // syncs made by ShinobiCommands.
        syncSharingan(
            player
        );
    }


    /**
     * Sends an OpenIdentitySelectionPacket, built with no arguments, to this one player only.
     */
    public static void openIdentitySelection(
        ServerPlayer player
    ) {

        CHANNEL.send(
            PacketDistributor.PLAYER.with(
                () -> player
            ),

            new OpenIdentitySelectionPacket()
        );
    }

    /**
     * TRACKING_ENTITY_AND_SELF reaches every client tracking this player plus the player's own
     * client, so one call covers both.
     */
    public static void syncSharingan(
        ServerPlayer player
    ) {

        CHANNEL.send(
            PacketDistributor
                .TRACKING_ENTITY_AND_SELF
                .with(
                    () -> player
                ),

            createSharinganStatePacket(
                player
            )
        );
    }

    /**
     * Sends stateOwner's eye state to a single receiver when only that client needs it, instead of
     * to everyone tracking the owner.
     */
    public static void syncSharinganTo(
        ServerPlayer stateOwner,
        ServerPlayer receiver
    ) {

        CHANNEL.send(
            PacketDistributor.PLAYER.with(
                () -> receiver
            ),

            createSharinganStatePacket(
                stateOwner
            )
        );
    }

    /**
     * Shared by both senders, so a broadcast and a single delivery carry the same fields: the
     * owner's m_19879_() value, then the active, transplanted, eternal Mangekyo and Rinnegan
     * flags, then the Mangekyo type. Unlike sync, this packet includes hasAwakenedEternalMangekyo.
     */
    private static SharinganStatePacket createSharinganStatePacket(
        ServerPlayer player
    ) {

        return new SharinganStatePacket(

            player.m_19879_(),

            ShinobiPlayerData.isSharinganActive(
                player
            ),

            ShinobiPlayerData
                .hasTransplantedSharingan(
                    player
                ),

            ShinobiPlayerData
                .hasAwakenedEternalMangekyo(
                    player
                ),

            ShinobiPlayerData
                .hasRinnegan(
                    player
                ),

            ShinobiPlayerData
                .getMangekyoType(
                    player
                )
        );
    }
}
