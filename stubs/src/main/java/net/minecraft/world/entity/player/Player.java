// Stand-in for Minecraft 1.20.1: Player, with inventory, item cooldowns, abilities and messages.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final GameProfile gameProfile;
    private boolean creative;

    @SuppressWarnings("unchecked")
    protected Player(Level level, GameProfile gameProfile) {
        super((EntityType<? extends LivingEntity>) (EntityType<?>) EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        setUUID(gameProfile.getId());
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    public ItemCooldowns m_36335_() { // getCooldowns
        return cooldowns;
    }

    /** The main hand is the selected hotbar slot. */
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : super.getItemBySlot(slot);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        if (slot == EquipmentSlot.MAINHAND) inventory.m_6836_(inventory.f_35977_, stack);
        else super.m_8061_(slot, stack);
    }

    /**
     * The item is spawned at rest with no pickup delay; Minecraft throws it along the look
     * direction and blocks pickup for 40 ticks.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) { // drop
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    public boolean m_7500_() { // isCreative
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** A creative player takes no damage, as vanilla's abilities.invulnerable (/kill does not go through hurt). */
    @Override
    protected boolean isInvulnerableTo(DamageSource source) {
        // The source is ignored; in Minecraft a creative player still takes damage whose type
        // bypasses invulnerability.
        return creative;
    }

    /**
     * The message is dropped here; Minecraft shows it in chat, or above the hotbar when actionBar
     * is true.
     */
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
    }

    public boolean m_7578_() { // isLocalPlayer
        return false;
    }

    public String getScoreboardName() {
        return gameProfile.getName();
    }
}
