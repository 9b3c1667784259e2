// Stand-in for Minecraft 1.20.1: Entity, with position, motion, look, bounding box, fire and persistent data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;

    public float f_19789_; // fallDistance
    public boolean f_19812_; // hasImpulse
    public boolean f_19864_; // hurtMarked
    public int f_19797_; // tickCount

    private final EntityType<?> type;
    private Level level;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean swimming;
    private boolean removed;
    private int remainingFireTicks;
    private CompoundTag persistentData;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { // getType
        return type;
    }

    public Level m_9236_() { // level
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public int m_19879_() { // getId
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID m_20148_() { // getUUID
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    /** Forge's per-entity data that survives saving. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public void m_8119_() { // tick
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public Vec3 m_20182_() { // position
        return position;
    }

    public double m_20185_() { // getX
        return position.f_82479_;
    }

    public double m_20186_() { // getY
        return position.f_82480_;
    }

    public double m_20189_() { // getZ
        return position.f_82481_;
    }

    public BlockPos m_20183_() { // blockPosition
        return BlockPos.m_274446_(position);
    }

    public void m_6034_(double x, double y, double z) { // setPos
        position = new Vec3(x, y, z);
    }

    public void m_6027_(double x, double y, double z) { // moveTo
        m_6034_(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        m_6034_(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public float m_146908_() { // getYRot
        return yRot;
    }

    public float m_146909_() { // getXRot
        return xRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = Math.max(-90, Math.min(90, xRot));
    }

    public Vec3 m_20154_() { // getLookAngle
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        float cosYaw = (float) Math.cos(yaw), sinYaw = (float) Math.sin(yaw);
        float cosPitch = (float) Math.cos(pitch), sinPitch = (float) Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float m_20206_() { // getBbHeight
        return type.getHeight();
    }

    public float getEyeHeight() {
        return m_20206_() * 0.85F;
    }

    public double m_20188_() { // getEyeY
        return position.f_82480_ + getEyeHeight();
    }

    public Vec3 m_146892_() { // getEyePosition
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public AABB m_20191_() { // getBoundingBox
        double w = getBbWidth() / 2.0;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
    }

    public float m_20270_(Entity other) { // distanceTo
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) { // distanceToSqr
        return position.distanceToSqr(other.position);
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) { // setDeltaMovement
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        m_20256_(new Vec3(x, y, z));
    }

    public void m_5997_(double x, double y, double z) { // push
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    public boolean m_20096_() { // onGround
        return onGround;
    }

    public void m_6853_(boolean onGround) { // setOnGround
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) { // setNoGravity
        this.noGravity = noGravity;
    }

    public boolean m_6144_() { // isShiftKeyDown
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_20142_() { // isSprinting
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public void m_20282_(boolean swimming) { // setSwimming
        this.swimming = swimming;
    }

    public boolean m_5833_() { // isSpectator
        return false;
    }

    public boolean m_6084_() { // isAlive
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void m_146870_() { // discard
        removed = true;
    }

    public void m_20254_(int seconds) { // setSecondsOnFire
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    public void m_20095_() { // clearFire
        remainingFireTicks = 0;
    }

    public DamageSources m_269291_() { // damageSources
        return new DamageSources();
    }

    /** Entities that are not living take no damage. */
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        return false;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        if (level != null) level.m_5594_(null, m_20183_(), sound, null, volume, pitch);
    }

    public void m_213846_(Component message) { // sendSystemMessage
    }

    public void m_6457_(ServerPlayer player) { // startSeenByPlayer
    }

    public void m_6452_(ServerPlayer player) { // stopSeenByPlayer
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id;
    }
}
