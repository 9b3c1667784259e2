/*
 * Sword that a Water-nature player charges by holding use. After 35 held ticks it spends 15 chakra
 * and sets a boolean in the stack's tag. The next time the wielder strikes a target, that flag is
 * cleared and a watery blast damages and pushes every living entity around the target except the
 * wielder. The flag on the stack is the only state shared by the charging, striking and m_5812_
 * paths. ShinobiPlayerData supplies nature and chakra, and ShinobiNetwork.sync is called after
 * chakra changes.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KubikiribochoItem extends SwordItem {
    /**
     * Key of the infused flag inside the stack's compound tag, read and written only by the two
     * helpers at the end.
     */
    private static final String WATER_INFUSED = "shinobi_water_infused";
    /**
     * Held ticks needed before infusion. With particles every 4 ticks, the player sees a burst at
     * each multiple of 4 before it fires at 35.
     */
    private static final int CHARGE_TICKS = 35;
    private static final int CHAKRA_COST = 15;

    public KubikiribochoItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    /**
     * On the server, players whose nature is not exactly "Water" are refused, and an already
     * infused stack is passed back without starting a hold; otherwise m_6672_ starts the hold. The
     * client path skips both checks.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player instanceof ServerPlayer sp) {
            if (!ShinobiPlayerData.getNature(sp).equals("Water")) {
                sp.m_213846_(Component.m_237113_("You need Water nature to infuse Kubikiribocho."));
                return InteractionResultHolder.m_19100_(stack);
            }

            if (isWaterInfused(stack)) {
                sp.m_5661_(Component.m_237113_("Water chakra is already flowing through Kubikiribocho."), true);
                return InteractionResultHolder.m_19090_(stack);
            }

            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (!(entity instanceof ServerPlayer sp) || !(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // m_8105_ returns 72000 and remainingUseDuration falls from there, so usedTicks rises:
        // 71965 remaining means 35 ticks held.
        int usedTicks = this.m_8105_(stack) - remainingUseDuration;
        if (usedTicks % 4 == 0) {
            spawnWaterChargeParticles(serverLevel, sp);
        }

        // Once the flag is set, later ticks of the same hold stop here, so chakra is paid once per
        // infusion rather than on every tick past 35.
        if (usedTicks < CHARGE_TICKS || isWaterInfused(stack)) {
            return;
        }

        // If payment fails, the hold is ended through m_5810_ and the player data is still synced.
        if (!ShinobiPlayerData.useChakra(sp, CHAKRA_COST)) {
            sp.m_5810_();
            sp.m_213846_(Component.m_237113_("Not enough chakra to infuse Kubikiribocho."));
            ShinobiNetwork.sync(sp);
            return;
        }

        setWaterInfused(stack, true);
        ShinobiNetwork.sync(sp);
        sp.m_5810_();

        serverLevel.m_5594_(null, sp.m_20183_(), SoundEvents.f_11777_, SoundSource.PLAYERS, 1.2F, 0.8F);
        serverLevel.m_8767_(ParticleTypes.f_123769_, sp.m_20185_(), sp.m_20186_() + 1.0, sp.m_20189_(), 80, 0.45, 0.65, 0.45, 0.12);
        sp.m_5661_(Component.m_237113_("Kubikiribocho infused with Water chakra."), true);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (isWaterInfused(stack) && attacker instanceof ServerPlayer sp && sp.m_9236_() instanceof ServerLevel level) {
            triggerWaterExplosion(stack, level, sp, target);
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return isWaterInfused(stack) || super.m_5812_(stack);
    }

    /**
     * The flag is cleared before anything else, so each infusion is spent on exactly one strike.
     */
    private static void triggerWaterExplosion(ItemStack stack, ServerLevel level, ServerPlayer sp, LivingEntity target) {
        setWaterInfused(stack, false);

        Vec3 center = target.m_20182_().m_82520_(0.0, target.m_20206_() * 0.5, 0.0);
        level.m_8767_(ParticleTypes.f_123769_, center.f_82479_, center.f_82480_, center.f_82481_, 180, 1.1, 0.8, 1.1, 0.22);
        level.m_8767_(ParticleTypes.f_123772_, center.f_82479_, center.f_82480_, center.f_82481_, 70, 0.9, 0.55, 0.9, 0.08);
        level.m_8767_(ParticleTypes.f_123796_, center.f_82479_, center.f_82480_, center.f_82481_, 35, 0.75, 0.4, 0.75, 0.05);

        level.m_5594_(null, target.m_20183_(), SoundEvents.f_11917_, SoundSource.PLAYERS, 1.8F, 0.65F);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_12278_, SoundSource.PLAYERS, 1.2F, 0.8F);

        // The box is the target's bounding box widened by 3.2 on every side. The target itself
        // falls inside and takes 8, others take 5, and the wielder is skipped.
        AABB area = target.m_20191_().m_82400_(3.2);
        for (LivingEntity nearby : level.m_45976_(LivingEntity.class, area)) {
            if (nearby == sp) {
                continue;
            }

            float damage = nearby == target ? 8.0F : 5.0F;
            nearby.m_6469_(sp.m_269291_().m_269104_(sp, sp), damage);

            Vec3 knockback = nearby.m_20182_().m_82546_(sp.m_20182_());
            // Entities within 0.1 blocks of the wielder (squared length under 0.01) have no usable
            // direction, so the wielder's sp.m_20154_() vector is used before normalizing.
            if (knockback.m_82556_() < 0.01) {
                knockback = sp.m_20154_();
            }

            // The unit direction is scaled to 0.75 with 0.35 added upward, and the result is added
            // to existing motion rather than replacing it.
            knockback = knockback.m_82541_().m_82490_(0.75).m_82520_(0.0, 0.35, 0.0);
            nearby.m_20256_(nearby.m_20184_().m_82549_(knockback));
            nearby.f_19864_ = true;
        }
    }

    /**
     * Builds a forward vector from yaw and pitch and a flat sideways vector from yaw, then offsets
     * 0.75 forward, 0.35 sideways and 0.4 below sp.m_20188_(). At yaw 0 and pitch 0, forward is
     * (0, 0, 1) and sideways is (1, 0), so particles sit 0.35 along X and 0.75 along Z from the
     * player.
     */
    private static void spawnWaterChargeParticles(ServerLevel level, ServerPlayer sp) {
        double yaw = Math.toRadians(sp.m_146908_());
        double pitch = Math.toRadians(sp.m_146909_());

        double forwardX = -Math.sin(yaw) * Math.cos(pitch);
        double forwardY = -Math.sin(pitch);
        double forwardZ = Math.cos(yaw) * Math.cos(pitch);

        double rightX = Math.cos(yaw);
        double rightZ = Math.sin(yaw);

        double handX = sp.m_20185_() + forwardX * 0.75 + rightX * 0.35;
        double handY = sp.m_20188_() - 0.4 + forwardY * 0.2;
        double handZ = sp.m_20189_() + forwardZ * 0.75 + rightZ * 0.35;

        level.m_8767_(ParticleTypes.f_123803_, handX, handY, handZ, 10, 0.08, 0.08, 0.08, 0.0);
        level.m_8767_(ParticleTypes.f_123772_, handX, handY, handZ, 4, 0.06, 0.06, 0.06, 0.01);
    }

    private static boolean isWaterInfused(ItemStack stack) {
        return stack.m_41784_().m_128471_(WATER_INFUSED);
    }

    private static void setWaterInfused(ItemStack stack, boolean infused) {
        stack.m_41784_().m_128379_(WATER_INFUSED, infused);
    }
}
