/*
 * An item that acts only while it is the selected stack of a server player. Each inventory tick it
 * renews a short MobEffects.f_19596_ effect and spawns particles at the hand and around the body.
 * A hit by a server player deals the "chidori" jutsu damage, scaled through ShinobiPlayerData. It
 * also bursts particles and a sound at the target and uses up one item. Dropped copies discard
 * themselves on the server. isActiveFor lets other code test whether an entity's main hand holds
 * the registered CHIDORI_ITEM.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ChidoriItem extends Item {
    public ChidoriItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // The client side does nothing, because the effect and the particles are sent from the
        // server.
        if (level.f_46443_) {
            return;
        }

        if (entity instanceof ServerPlayer player && selected) {
            // Renewed every tick with a 20-tick duration and amplifier 3, so the effect lapses
            // about a second after the player selects another slot.
            player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.f_19596_, 20, 3, false, false));

            if (level instanceof ServerLevel serverLevel) {
                // Hand particles, offset forward and to the right of the eye position
                double yaw = Math.toRadians(player.m_146908_());
                double pitch = Math.toRadians(player.m_146909_());

                // (fx, fy, fz) is the unit look vector built from yaw and pitch in degrees. At yaw
                // 0 and pitch 0 it is (0, 0, 1), facing +Z.
                double fx = -Math.sin(yaw) * Math.cos(pitch);
                double fy = -Math.sin(pitch);
                double fz = Math.cos(yaw) * Math.cos(pitch);

                // (rx, 0, rz) is perpendicular to the horizontal look direction. At yaw 0 it is
                // (1, 0, 0), so the hand point shifts 0.43 along +X.
                double rx = Math.cos(yaw);
                double rz = Math.sin(yaw);

                // The point lies 0.74 ahead and 0.43 sideways of m_20185_/m_20189_, and 0.46 below
                // m_20188_, nudged by pitch. At yaw 0 and pitch 0 this gives (x+0.43,
                // m_20188_-0.46, z+0.74).
                double startX = player.m_20185_() + (fx * 0.74) + (rx * 0.43);
                double startY = player.m_20188_() - 0.46 + (fy * 0.22);
                double startZ = player.m_20189_() + (fz * 0.74) + (rz * 0.43);

                // m_8767_ takes type, position, count, spread per axis and speed. The 0.06 spread
                // keeps the 10 sparks clustered at the hand.
                serverLevel.m_8767_(ParticleTypes.f_175830_, startX, startY, startZ, 10, 0.06, 0.06, 0.06, 0.01);
                serverLevel.m_8767_(ParticleTypes.f_123810_, startX, startY, startZ, 2, 0.03, 0.03, 0.03, 0.0);

                // Full body particles
                serverLevel.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(),
                        8, 0.35D, 0.45D, 0.35D, 0.01D);
            }
        }
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // The server discards the dropped entity at once, so a dropped copy does not persist.
        // Returning true on both sides reports the update as handled.
        if (!entity.m_9236_().f_46443_) {
            entity.m_146870_();
        }
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only server players trigger the custom hit. Any other attacker gets the superclass
        // behavior, and the stack is left intact.
        if (attacker instanceof ServerPlayer player) {
            JutsuData.Jutsu chidori = JutsuData.getById("chidori");
            // If no jutsu is registered under "chidori", the damage is skipped, but the particles,
            // the sound and the item use still happen.
            if (chidori != null) {
                target.m_6469_(player.m_269291_().m_269104_(player, player),
                        ShinobiPlayerData.getScaledJutsuDamage(player, chidori));
            }

            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(),
                        120, 0.6D, 0.8D, 0.6D, 0.14D);
                serverLevel.m_8767_(ParticleTypes.f_123747_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(),
                        4, 0.0D, 0.0D, 0.0D, 0.0D);
                serverLevel.m_5594_(null, target.m_20183_(), SoundEvents.f_12090_,
                        net.minecraft.sounds.SoundSource.PLAYERS, 1.2f, 1.6f);
            }

            // Each hit uses up one item, so a single-item stack is gone after its first strike.
            stack.m_41774_(1);
            return true;
        }
        return super.m_7579_(stack, target, attacker);
    }

    public static boolean isActiveFor(LivingEntity entity) {
        // Only the main-hand stack is compared, so a copy held in the off hand does not count.
        return entity.m_21205_().m_150930_(ExampleMod.CHIDORI_ITEM.get());
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
