/*
 * Reacts to right-clicks on chests tagged by the camp world-gen feature: the first open spawns two
 * rogue ninja guards four blocks to each side, and every open sets nearby living rogue ninjas on
 * the player. The tag and the guards-spawned flag live in the chest's persistent data, written
 * when the camp is generated.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shinobilegacy")
public class RogueCampEvents {
    @SubscribeEvent
    public static void onCampChestOpened(PlayerInteractEvent.RightClickBlock event) {
        // Only runs when the level is a ServerLevel, so spawning and targeting happen only there.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        BlockEntity blockEntity = level.m_7702_(event.getPos());
        if (!(blockEntity instanceof ChestBlockEntity chest) || !chest.getPersistentData().m_128471_("ShinobiRogueCampChest")) {
            return;
        }

        Player player = event.getEntity();

        // Guards spawn only the first time the camp chest is opened
        if (!chest.getPersistentData().m_128471_("ShinobiRogueCampGuardsSpawned")) {
            spawnCampGuard(level, event.getPos().m_7918_(4, 0, 0), player);
            spawnCampGuard(level, event.getPos().m_7918_(-4, 0, 0), player);
            // The flag is written right after spawning, so later opens skip straight to targeting.
            chest.getPersistentData().m_128379_("ShinobiRogueCampGuardsSpawned", true);
            chest.m_6596_();
        }

        // The box grows 18 blocks horizontally and 8 vertically around the chest; it also catches
        // the two guards just spawned.
        AABB searchArea = new AABB(event.getPos()).m_82377_(18.0, 8.0, 18.0);
        List<RogueNinjaEntity> rogues = level.m_45976_(RogueNinjaEntity.class, searchArea);
        for (RogueNinjaEntity rogue : rogues) {
            if (rogue.m_6084_()) {
                rogue.m_6710_(player);
            }
        }
    }

    private static void spawnCampGuard(ServerLevel level, BlockPos nearPos, Player target) {
        // The guard spawns on the surface of its column, not at the chest's height.
        BlockPos spawnPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, nearPos);
        RogueNinjaEntity rogue = ExampleMod.ROGUE_NINJA.get().m_262496_(level, spawnPos, MobSpawnType.TRIGGERED);
        // The spawn call may yield null, in which case that guard is skipped.
        if (rogue != null) {
            rogue.m_21530_();
            rogue.m_6710_(target);
        }
    }
}
