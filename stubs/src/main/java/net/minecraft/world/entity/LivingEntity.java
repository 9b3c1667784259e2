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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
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
    private int invulnerableTime;
    private float lastHurt;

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

    /** The base value plus what worn armour adds, as vanilla's equipment attribute modifiers. */
    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        double value = instance == null ? 0.0 : instance.getValue();
        for (Map.Entry<EquipmentSlot, ItemStack> worn : equipment.entrySet()) {
            if (worn.getValue().getItem() instanceof ArmorItem armor) value += armor.getDefaultAttributeModifiers(worn.getKey()).getOrDefault(attribute, 0.0);
        }
        return value;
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

    /**
     * Unlike Forge, no LivingHealEvent is fired, so listeners cannot change or cancel the heal.
     */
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

    /**
     * As vanilla 1.20.1: fires LivingAttackEvent (cancellable); then, unless invulnerable to the source, a hit makes the
     * entity invulnerable for 20 ticks, and while more than 10 of them are left a new hit counts only for what it exceeds
     * the last one; the damage is reduced by armour and Resistance (actuallyHurt), and death follows at no health.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_21224_() || m_9236_() == null || m_9236_().f_46443_) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (isInvulnerableTo(source)) return false;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
        } else {
            invulnerableTime = 20;
            actuallyHurt(source, amount);
        }
        lastHurt = amount;
        lastDamageSource = source;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        if (m_21224_()) die(source);
        return true;
    }

    protected boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    /**
     * As vanilla: armour with toughness (CombatRules.getDamageAfterAbsorb) unless the damage type bypasses armour,
     * then the Resistance effect takes 20% a level.
     */
    private void actuallyHurt(DamageSource source, float amount) {
        if (!source.bypassesArmor()) {
            float armor = (float) Math.floor(getAttributeValue(Attributes.f_22284_));
            float toughness = (float) getAttributeValue(Attributes.f_22285_);
            float absorbed = Math.max(armor * 0.2F, Math.min(armor - amount / (2.0F + toughness / 4.0F), 20.0F));
            amount *= 1.0F - absorbed / 25.0F;
        }
        MobEffectInstance resistance = activeEffects.get(MobEffects.f_19606_);
        if (resistance != null) amount = Math.max(amount * (25 - (resistance.getAmplifier() + 1) * 5) / 25.0F, 0.0F);
        m_21153_(health - amount);
    }

    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        // A cancelled death here also raises health to 1, while Forge's die only returns and
        // leaves health as it was.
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

    /** As vanilla's MobEffectInstance.update: a current effect gives way to a stronger one, or to an as strong one that lasts longer. */
    public boolean m_7292_(MobEffectInstance effect) { // addEffect
        MobEffectInstance current = activeEffects.get(effect.getEffect());
        if (current != null && (current.getAmplifier() > effect.getAmplifier()
                || current.getAmplifier() == effect.getAmplifier() && current.getDuration() >= effect.getDuration())) return false;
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
        if (invulnerableTime > 0) invulnerableTime--;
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

    /**
     * This stub always gives the right arm, while vanilla mobs can be left-handed.
     */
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

    public void m_5810_() { // stopUsingItem
        usedItemHand = null;
        useItemRemaining = 0;
    }
}
