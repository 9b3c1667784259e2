/*
 * Turns an item into an instant-hit blast weapon. On each m_6883_ call where the item is selected
 * by a ServerPlayer, it reapplies a short mob effect and draws a spinning particle orb near the
 * hand. Using it casts a block ray up to 70 blocks, then an entity search up to the block hit,
 * draws a particle trail along that path and detonates at the impact point. Detonation plays three
 * sounds, bursts particles, carves a flattened ellipsoid crater, and damages, debuffs and knocks
 * back living entities in a box around the impact. Damage comes from JutsuData and
 * ShinobiPlayerData when a "rasenshuriken" entry exists, and rendering is handed to
 * RasenshurikenItemRenderer.
 */
package com.example.examplemod;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class RasenshurikenItem extends Item {
    public RasenshurikenItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Returns unless f_46443_ is false, selected is true and the holder is a ServerPlayer; the
        // pattern binding also supplies player for the rest of the method.
        if (level.f_46443_ || !selected || !(entity instanceof ServerPlayer player)) {
            return;
        }

        // The effect lasts 20 ticks at amplifier 1 and is reapplied on every qualifying call, so
        // it only persists while the item stays selected.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1, false, false));
        if (level instanceof ServerLevel serverLevel) {
            Vec3 hand = getHandPosition(player);
            // player.f_19797_ drives the blade phase, so the orbit advances 0.45 radians each time
            // that counter rises by one.
            spawnHeldRasenshuriken(serverLevel, hand, player.f_19797_);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player user,
                                                       InteractionHand hand) {
        ItemStack stack = user.m_21120_(hand);
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }
        // Only a ServerPlayer in a ServerLevel throws; the throw runs before the stack is reduced
        // by m_41774_(1) and before m_41524_ is called with this item and 20.
        if (user instanceof ServerPlayer player && level instanceof ServerLevel serverLevel) {
            throwRasenshuriken(serverLevel, player);
            stack.m_41774_(1);
            player.m_36335_().m_41524_(this, 20);
            return InteractionResultHolder.m_19096_(stack);
        }
        // Any other user on this side gets the third result variant with the stack untouched.
        return InteractionResultHolder.m_19098_(stack);
    }

    // A dropped rasenshuriken vanishes on the server instead of lying around
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        if (!entity.m_9236_().f_46443_) {
            entity.m_146870_();
        }
        return true;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private RasenshurikenItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first getCustomRenderer call and then reused, so
                // its constructor, which reads the Minecraft singleton, does not run when the
                // extension is registered.
                if (renderer == null) {
                    renderer = new RasenshurikenItemRenderer();
                }
                return renderer;
            }
        });
    }

    /**
     * Resolves the hit at once instead of spawning a projectile: blocks are ray-cast first, then
     * entities are searched only up to the block hit, so a wall stops the blast from reaching
     * anything behind it.
     */
    private static void throwRasenshuriken(ServerLevel level, ServerPlayer player) {
        // start sits 0.8 blocks along the normalized look vector from m_146892_, so the ray and
        // trail begin slightly ahead of that point.
        Vec3 start = player.m_146892_().m_82549_(player.m_20154_().m_82541_().m_82490_(0.8));
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 end = start.m_82549_(look.m_82490_(70.0D));
        BlockHitResult blockHit = level.m_45547_(new ClipContext(start, end,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // On a miss the path runs the full 70 blocks and the blast goes off in mid-air at end.
        Vec3 blockImpact = blockHit.m_6662_() == HitResult.Type.MISS ? end : blockHit.m_82450_();
        // The search box is the player's bounding box swept along look by the block-hit distance
        // and grown by 1.5 on every side; the predicate admits only LivingEntity instances other
        // than the thrower.
        EntityHitResult entityHit = ProjectileUtil.m_37304_(level, player, start, blockImpact,
                player.m_20191_().m_82369_(look.m_82490_(start.m_82554_(blockImpact))).m_82400_(1.5D),
                entity -> entity instanceof LivingEntity && entity != player);
        // A null entity hit means nothing living crossed the segment, so the block impact point is
        // used.
        Vec3 impact = entityHit == null ? blockImpact : entityHit.m_82450_();

        // The trail length is measured to the final impact, so it stops at an entity when one was
        // hit.
        spawnRasenshurikenFlight(level, start, look, start.m_82554_(impact));
        detonateRasenshuriken(level, player, impact);
    }

    private static void detonateRasenshuriken(ServerLevel level, ServerPlayer player, Vec3 impact) {
        JutsuData.Jutsu jutsu = JutsuData.getById("rasenshuriken");
        // Without a rasenshuriken entry the base damage is a flat 36; otherwise the player-scaled
        // jutsu damage is multiplied by 1.45.
        float damage = jutsu == null ? 36.0F : ShinobiPlayerData.getScaledJutsuDamage(player, jutsu) * 1.45F;

        level.m_5594_(null, BlockPos.m_274446_(impact), SoundEvents.f_11913_, SoundSource.PLAYERS,
                2.7F, 1.35F);
        level.m_5594_(null, BlockPos.m_274446_(impact), SoundEvents.f_12230_, SoundSource.PLAYERS,
                3.0F, 0.45F);
        level.m_5594_(null, BlockPos.m_274446_(impact), SoundEvents.f_12558_, SoundSource.PLAYERS,
                2.0F, 1.6F);
        level.m_8767_(ParticleTypes.f_123747_, impact.f_82479_, impact.f_82480_ + 0.5, impact.f_82481_, 25, 0.5, 0.4, 0.5, 0.0);
        level.m_8767_(ParticleTypes.f_123813_, impact.f_82479_, impact.f_82480_ + 0.5, impact.f_82481_, 85, 5.5, 3.0, 5.5, 0.08);
        level.m_8767_(ParticleTypes.f_123766_, impact.f_82479_, impact.f_82480_ + 1.0, impact.f_82481_, 90, 6.0, 2.4, 6.0, 0.0);
        level.m_8767_(ParticleTypes.f_123796_, impact.f_82479_, impact.f_82480_ + 0.3, impact.f_82481_, 520, 8.0, 3.0, 8.0, 0.12);
        level.m_8767_(ParticleTypes.f_123797_, impact.f_82479_, impact.f_82480_ + 1.0, impact.f_82481_, 1800, 8.0, 4.0, 8.0, 0.55);
        level.m_8767_(ParticleTypes.f_235902_, impact.f_82479_, impact.f_82480_ + 1.2, impact.f_82481_, 18, 3.5, 1.5, 3.5, 0.0);

        // Radius 8.5 makes carveCrater scan a 19-block cube around the impact.
        carveCrater(level, player, impact, 8.5);

        // The box spans 20 blocks horizontally and from 7 below to 8 above impact; targets near
        // its corners lie about 16 blocks away, beyond the 12-block falloff, and take the 35
        // percent floor.
        AABB area = new AABB(impact.f_82479_ - 10.0, impact.f_82480_ - 7.0, impact.f_82481_ - 10.0,
                impact.f_82479_ + 10.0, impact.f_82480_ + 8.0, impact.f_82481_ + 10.0);
        for (LivingEntity target : level.m_45976_(LivingEntity.class, area)) {
            if (target == player) {
                continue;
            }
            // Clamping the distance to at least 1 caps the falloff at 11/12 of damage, 33 when
            // damage is 36.
            double distance = Math.max(1.0, target.m_20182_().m_82554_(impact));
            // Linear falloff reaching zero at 12 blocks, floored at 35 percent, which takes over
            // beyond 7.8 blocks. With damage 36: distance 3 gives 27, distance 6 gives 18,
            // distance 10 gives the floor 12.6.
            float scaledDamage = (float) Math.max(damage * 0.35F, damage * (1.0 - distance / 12.0));
            // Only the x and z of this 1.35-long direction away from impact are used; the vertical
            // kick is a fixed 0.9 added to the current velocity.
            Vec3 push = target.m_20182_().m_82546_(impact).m_82541_().m_82490_(1.35D);
            target.m_6469_(player.m_269291_().m_269104_(player, player), scaledDamage);
            // Two effects of 120 ticks at amplifiers 3 and 2, both with the last flag true, unlike
            // the held effect.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 3, false, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 2, false, true));
            target.m_20256_(target.m_20184_().m_82520_(push.f_82479_, 0.9, push.f_82481_));
            target.f_19864_ = true;
        }
    }

    /**
     * Keeps offsets inside an ellipsoid whose vertical semi-axis is 0.65 of radius. For radius
     * 8.5: blockRadius 9, 6859 offsets; x=8 (64/72.25=0.89) is kept and x=9 is not, while the
     * vertical semi-axis is 5.525, so y=5 (25/30.5=0.82) is kept and y=6 is not.
     */
    private static void carveCrater(ServerLevel level, ServerPlayer player, Vec3 impact, double radius) {
        BlockPos center = BlockPos.m_274446_(impact);
        int blockRadius = (int) Math.ceil(radius);

        for (int x = -blockRadius; x <= blockRadius; x++) {
            for (int y = -blockRadius; y <= blockRadius; y++) {
                for (int z = -blockRadius; z <= blockRadius; z++) {
                    // Ellipsoid, flattened vertically
                    double normalized = (x * x) / (radius * radius)
                            + (y * y) / ((radius * 0.65) * (radius * 0.65))
                            + (z * z) / (radius * radius);
                    if (normalized > 1.0) {
                        continue;
                    }

                    BlockPos pos = center.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    // Skip air and unbreakable blocks
                    if (state.m_60795_() || state.m_60800_(level, pos) < 0.0F) {
                        continue;
                    }

                    level.m_46953_(pos, false, player);
                }
            }
        }
    }

    /**
     * Draws an orb at center plus four points 90 degrees apart on a tilted ring: x and z trace a
     * 0.75 circle while y swings by 0.25, and tickCount*0.45 turns the ring once about every 14
     * counts.
     */
    private static void spawnHeldRasenshuriken(ServerLevel level, Vec3 center, int tickCount) {
        level.m_8767_(ParticleTypes.f_123796_, center.f_82479_, center.f_82480_, center.f_82481_, 8, 0.12, 0.12, 0.12, 0.04);
        level.m_8767_(ParticleTypes.f_123797_, center.f_82479_, center.f_82480_, center.f_82481_, 14, 0.28, 0.28, 0.28, 0.16);
        level.m_8767_(ParticleTypes.f_123766_, center.f_82479_, center.f_82480_, center.f_82481_, 3, 0.08, 0.08, 0.08, 0.0);

        for (int blade = 0; blade < 4; blade++) {
            double angle = tickCount * 0.45 + blade * (Math.PI / 2.0);
            double x = center.f_82479_ + Math.cos(angle) * 0.75;
            double y = center.f_82480_ + Math.sin(angle) * 0.25;
            double z = center.f_82481_ + Math.sin(angle) * 0.75;
            level.m_8767_(ParticleTypes.f_123810_, x, y, z, 2, 0.03, 0.03, 0.03, 0.0);
        }
    }

    /**
     * Samples the path every 0.24 blocks, drawing a cloud plus four points that rotate around the
     * path in the plane of right and up; a 70-block path gives about 292 samples of ten spawn
     * calls each.
     */
    private static void spawnRasenshurikenFlight(ServerLevel level, Vec3 start, Vec3 direction, double length) {
        Vec3 right = direction.m_82537_(new Vec3(0.0, 1.0, 0.0));
        // A nearly vertical direction has a near-zero cross product with world up that cannot be
        // normalized, so the x axis is used instead.
        if (right.m_82556_() < 0.0001) {
            right = new Vec3(1.0, 0.0, 0.0);
        } else {
            right = right.m_82541_();
        }
        // up is perpendicular to both right and direction, completing the ring's plane.
        Vec3 up = right.m_82537_(direction).m_82541_();

        for (double distance = 0.0; distance <= length; distance += 0.24) {
            Vec3 base = start.m_82549_(direction.m_82490_(distance));
            // The ring radius swells and shrinks between 0.37 and 0.73 along the path.
            double radius = 0.55 + Math.sin(distance * 0.5) * 0.18;
            level.m_8767_(ParticleTypes.f_123796_, base.f_82479_, base.f_82480_, base.f_82481_, 4, radius * 0.45, radius * 0.2, radius * 0.45, 0.05);
            level.m_8767_(ParticleTypes.f_123797_, base.f_82479_, base.f_82480_, base.f_82481_, 5, radius, radius * 0.5, radius, 0.2);

            for (int blade = 0; blade < 4; blade++) {
                // The blades turn 1.7 radians per block travelled, so the spiral is laid out along
                // the path rather than animated over time.
                double angle = distance * 1.7 + blade * (Math.PI / 2.0);
                Vec3 pos = base
                        .m_82549_(right.m_82490_(Math.cos(angle) * radius))
                        .m_82549_(up.m_82490_(Math.sin(angle) * radius));
                level.m_8767_(ParticleTypes.f_123766_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.02, 0.02, 0.02, 0.0);
                level.m_8767_(ParticleTypes.f_123810_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.03, 0.03, 0.03, 0.0);
            }
        }
    }

    /**
     * Builds forward from yaw and pitch in degrees and a side vector (cos yaw, 0, sin yaw)
     * perpendicular to forward's horizontal part. The point lies 0.82 forward, 0.45 sideways and
     * 0.42 below m_20188_, shifted by only 0.2 of forwardY. Yaw 0 and pitch 0 give forward (0,0,1)
     * and side (1,0,0), so x+0.45 and z+0.82.
     */
    private static Vec3 getHandPosition(ServerPlayer player) {
        double yaw = Math.toRadians(player.m_146908_());
        double pitch = Math.toRadians(player.m_146909_());
        double forwardX = -Math.sin(yaw) * Math.cos(pitch);
        double forwardY = -Math.sin(pitch);
        double forwardZ = Math.cos(yaw) * Math.cos(pitch);
        double rightX = Math.cos(yaw);
        double rightZ = Math.sin(yaw);
        return new Vec3(player.m_20185_() + forwardX * 0.82 + rightX * 0.45,
                player.m_20188_() - 0.42 + forwardY * 0.20,
                player.m_20189_() + forwardZ * 0.82 + rightZ * 0.45);
    }
}
