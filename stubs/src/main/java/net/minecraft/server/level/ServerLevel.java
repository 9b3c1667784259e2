// Stand-in for Minecraft 1.20.1: ServerLevel, the server's world: scheduled block and fluid ticks, particle counts and the per-tick update.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class ServerLevel extends Level implements WorldGenLevel {
    /** A pending block or fluid tick; one per position and type, as vanilla keeps them. */
    private record ScheduledTick(BlockPos pos, Object type, long triggerTick, long order) {
        Object key() {
            return List.of(pos, type);
        }
    }

    private static final Comparator<ScheduledTick> DRAIN_ORDER =
            Comparator.comparingLong(ScheduledTick::triggerTick).thenComparingLong(ScheduledTick::order);

    private final MinecraftServer server;
    private final PriorityQueue<ScheduledTick> blockTicks = new PriorityQueue<>(DRAIN_ORDER);
    private final PriorityQueue<ScheduledTick> fluidTicks = new PriorityQueue<>(DRAIN_ORDER);
    private final Set<Object> pendingBlockTicks = new HashSet<>();
    private final Set<Object> pendingFluidTicks = new HashSet<>();
    private final Map<String, Integer> particleCounts = new LinkedHashMap<>();
    private long tickOrder;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { // getServer
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    /** One game tick: game time +1, due block and fluid ticks, then every living entity ticks; removed and dead ones go. */
    public void tick() {
        // Vanilla also advances weather, day time, chunks, block events and raids each tick; this
        // stub does only these steps.
        gameTime++;
        tickScheduled();
        tickEntities();
    }

    // ---- scheduled ticks ----

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) { // scheduleTick
        ScheduledTick tick = new ScheduledTick(pos, block, gameTime + delay, tickOrder++);
        if (pendingBlockTicks.add(tick.key())) blockTicks.add(tick);
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) { // scheduleTick
        ScheduledTick tick = new ScheduledTick(pos, fluid, gameTime + delay, tickOrder++);
        if (pendingFluidTicks.add(tick.key())) fluidTicks.add(tick);
    }

    /** Runs the block ticks, then the fluid ticks, that are due at the current game time. */
    public void tickScheduled() {
        for (ScheduledTick tick : drainDue(blockTicks, pendingBlockTicks)) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_((Block) tick.type())) state.tick(this, tick.pos(), f_46441_);
        }
        for (ScheduledTick tick : drainDue(fluidTicks, pendingFluidTicks)) {
            FluidState state = m_6425_(tick.pos());
            if (state.is((Fluid) tick.type())) state.tick(this, tick.pos());
        }
    }

    private List<ScheduledTick> drainDue(PriorityQueue<ScheduledTick> queue, Set<Object> pending) {
        List<ScheduledTick> due = new ArrayList<>();
        while (!queue.isEmpty() && queue.peek().triggerTick() <= gameTime && due.size() < 65536) {
            ScheduledTick tick = queue.poll();
            pending.remove(tick.key());
            due.add(tick);
        }
        return due;
    }

    // ---- particles (counted only) ----

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { // sendParticles
        particleCounts.merge(particle.getType().getName(), Math.max(count, 1), Integer::sum);
        // This counts every player in the level who is not removed, however far away. Vanilla
        // counts only those within 32 blocks whom the packet reaches.
        int players = 0;
        for (Entity entity : entities) {
            if (entity instanceof Player && !entity.isRemoved()) players++;
        }
        return players;
    }

    @Override
    public void clearCounters() {
        super.clearCounters();
        particleCounts.clear();
    }
}
