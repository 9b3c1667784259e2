// Stand-in for Minecraft 1.20.1: LivingEntity, with attributes, health, damage and death, effects, equipment and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public abstract class LivingEntity extends Entity {
    /** Default attributes per entity type, filled from EntityAttributeCreationEvent by the host. */
    public static final Map<EntityType<?>, AttributeSupplier> DEFAULT_ATTRIBUTES = new LinkedHashMap<>();

    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final RandomSource random = RandomSource.m_216335_(System.nanoTime());
    private float health;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    private DamageSource lastDamageSource;
    private InteractionHand usedItemHand;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes.put(Attributes.f_22276_, new AttributeInstance(Attributes.f_22276_, 20.0));
        AttributeSupplier defaults = DEFAULT_ATTRIBUTES.get(type);
        if (defaults != null) {
            defaults.getValues().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
        }
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { // getAttribute
        return attributes.get(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance == null ? 0.0 : instance.getValue();
    }

    public float m_21223_() { // getHealth
        return health;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() { // getMaxHealth
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public void m_5634_(float amount) { // heal
        if (health > 0) m_21153_(health + amount);
    }

    public boolean m_21224_() { // isDeadOrDying
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return super.m_6084_() && !m_21224_();
    }

    public RandomSource m_217043_() { // getRandom
        return random;
    }

    /** Fires LivingAttackEvent (cancellable), takes armour into account, and handles death. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_21224_() || m_9236_() == null || m_9236_().f_46443_) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        float armor = (float) getAttributeValue(Attributes.f_22284_);
        float damage = amount * (1.0F - Math.min(20.0F, armor) / 25.0F);
        lastDamageSource = source;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        m_21153_(health - damage);
        if (m_21224_()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            dead = false;
            if (health <= 0) health = 1.0F;
            return;
        }
        if (m_9236_() != null) m_9236_().onEntityDied(this);
    }

    /** Landing fires LivingFallEvent; unless cancelled, falls of more than 3 blocks hurt as in vanilla. */
    @Override
    protected void onLanded(float fallDistance) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, 1.0F);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage > 0) m_6469_(m_269291_().fall(), damage);
    }

    public LivingEntity m_21232_() { // getKillCredit
        return lastHurtByMob;
    }

    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        MobEffectInstance current = activeEffects.get(effect.getEffect());
        if (current != null && current.getAmplifier() > effect.getAmplifier()) return false;
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) { // removeEffect
        return activeEffects.remove(effect) != null;
    }

    public boolean hasEffect(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() {
        return activeEffects;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        activeEffects.values().removeIf(effect -> !effect.tick());
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { // getMainHandItem
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public HumanoidArm m_5737_() { // getMainArm
        return HumanoidArm.RIGHT;
    }

    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || usedItemHand != null) return;
        usedItemHand = hand;
        useItemRemaining = stack.getItem().m_8105_(stack);
    }

    public boolean isUsingItem() {
        return usedItemHand != null;
    }

    public InteractionHand getUsedItemHand() {
        return usedItemHand;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    public void setUseItemRemainingTicks(int ticks) {
        useItemRemaining = ticks;
    }

    public void stopUsingItem() {
        usedItemHand = null;
        useItemRemaining = 0;
    }
}
