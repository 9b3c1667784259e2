/*
 * Registers four Brigadier commands that change a player's shinobi data on the server, each gated
 * by a requires predicate calling m_6761_(2) on the source. Each executor takes the source's
 * player, calls into ShinobiPlayerData or JutsuManager, and passes a text Component to m_213846_
 * on that player. The two commands that mutate data directly, addninjaxp and rerollshinobi, call
 * ShinobiNetwork.sync afterwards so the client receives the new values. The jutsu commands return
 * 1 or 0 depending on the message JutsuManager produces.
 */
package com.example.examplemod;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shinobilegacy")
public class ShinobiCommands {
    /**
     * Runs once per RegisterCommandsEvent, and each register call adds a separate root node to the
     * same dispatcher.
     */
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {

        // IntegerArgumentType.integer(1) sets a lower bound of 1, so zero or negative input fails
        // parsing before the executor runs; no upper bound is set.
        event.getDispatcher().register(
            Commands.m_82127_("addninjaxp")
                .requires(source -> source.m_6761_(2))
                .then(
                    Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            int amount = IntegerArgumentType.getInteger(context, "amount");

                            // The change comes before sync because the packet sync builds reads
                            // the XP and level at that moment.
                            ShinobiPlayerData.addXp(player, amount);
                            ShinobiNetwork.sync(player);

                            player.m_213846_(
                                Component.m_237113_("Added " + amount + " Ninja XP!")
                            );

                            return 1;
                        })
                )
        );

        event.getDispatcher().register(
            Commands.m_82127_("rerollshinobi")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();

                    // The message below reads clan and nature after the roll, so it reports the
                    // new values.
                    ShinobiPlayerData.rollClanAndNature(player);
                    ShinobiNetwork.sync(player);

                    player.m_213846_(
                        Component.m_237113_(
                            "New clan: " + ShinobiPlayerData.getClan(player) +
                                " | New nature: " + ShinobiPlayerData.getNature(player)
                        )
                    );

                    return 1;
                })
        );

        // Arguments run jutsu then slot here, but slot then jutsu for equipjutsu below; in both,
        // slot is limited to 1..JUTSU_SLOT_COUNT at parse time.
        event.getDispatcher().register(
            Commands.m_82127_("learnjutsu")
                .requires(source -> source.m_6761_(2))
                .then(
                    Commands.m_82129_("jutsu", StringArgumentType.word())
                        .then(
                            Commands.m_82129_("slot", IntegerArgumentType.integer(1, ShinobiPlayerData.JUTSU_SLOT_COUNT)).executes(context -> {
                                ServerPlayer player = context.getSource().m_81375_();
                                String jutsuId = StringArgumentType.getString(context, "jutsu");
                                int slot = IntegerArgumentType.getInteger(context, "slot");

                                // The fourth argument is whatever m_7500_() on the player returns;
                                // JutsuManager's result message is both shown to the player and
                                // used as the success signal.
                                Component result = JutsuManager.learnAndEquipJutsu(player, jutsuId, slot, player.m_7500_());
                                player.m_213846_(result);
                                // Success is read from the message text: only a result beginning
                                // "Learned and equipped" returns 1, so rewording that message in
                                // JutsuManager changes what this command returns.
                                return result.getString().startsWith("Learned and equipped") ? 1 : 0;
                            })
                        )
                )
        );

        event.getDispatcher().register(
            Commands.m_82127_("equipjutsu")
                .requires(source -> source.m_6761_(2))
                .then(
                    Commands.m_82129_("slot", IntegerArgumentType.integer(1, ShinobiPlayerData.JUTSU_SLOT_COUNT))
                        .then(
                            Commands.m_82129_("jutsu", StringArgumentType.word()).executes(context -> {
                                ServerPlayer player = context.getSource().m_81375_();
                                int slot = IntegerArgumentType.getInteger(context, "slot");
                                String jutsuId = StringArgumentType.getString(context, "jutsu");

                                Component result = JutsuManager.equipLearnedJutsu(player, jutsuId, slot);
                                player.m_213846_(result);
                                // Same text-based check, including the trailing space, so a
                                // message that is just "Equipped" with nothing after it returns 0.
                                return result.getString().startsWith("Equipped ") ? 1 : 0;
                            })
                        )
                )
        );
    }
}
