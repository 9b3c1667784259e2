// Stand-in for Minecraft 1.20.1: Entity, with position, motion, look, bounding box, fire and persistent data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;

    public float f_19789_; // fallDistance
    public boolean f_19812_; // hasImpulse
    public boolean f_19864_; // hurtMarked
    public int f_19797_; // tickCount
    public boolean horizontalCollision;
    public boolean verticalCollision;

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
    private boolean wasTouchingWater;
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
        // As vanilla's baseTick: a burning entity takes 1 on-fire damage each second.
        if (remainingFireTicks > 0) {
            // Vanilla skips this damage for fire-immune entities and burns their fire off four
            // ticks at a time; this stub does not check immunity.
            if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().onFire(), 1.0F);
            remainingFireTicks--;
        }
        if (level != null && hasPhysics()) tickPhysics();
    }

    // ---- physics: gravity, block collision, ground and water ----

    /** Whether the stand-in moves this entity with gravity and collision (fireballs and lightning do not move). */
    protected boolean hasPhysics() {
        return !(this instanceof AbstractHurtingProjectile) && !(this instanceof LightningBolt);
    }

    /**
     * One tick of movement, as a living entity travels: move by the motion against block collision boxes,
     * then apply gravity (0.08) and drag (0.98 vertical; 0.91 horizontal in air, 0.6 * 0.91 on ground),
     * or in water drag 0.8 and gravity 0.08/16. Landing calls onLanded with the fall distance.
     */
    protected void tickPhysics() {
        updateInWaterState();
        boolean inWater = wasTouchingWater;
        boolean wasOnGround = onGround;
        move(deltaMovement);
        Vec3 after = deltaMovement;
        if (inWater) {
            after = after.m_82542_(0.8, 0.8, 0.8);
            if (!noGravity) after = after.m_82520_(0, -0.08 / 16.0, 0);
        } else {
            // Vanilla takes the friction of the block below (ice 0.98, slime 0.8); here every
            // ground block counts as 0.6.
            double friction = wasOnGround ? 0.6 * 0.91 : 0.91;
            double y = after.f_82480_;
            if (!noGravity) y -= 0.08;
            after = new Vec3(after.f_82479_ * friction, y * 0.98, after.f_82481_ * friction);
        }
        deltaMovement = after;
        checkInsideBlocks();
    }

    /** Moves by the given amount, stopping at block collision boxes (y first, then x and z); sets onGround and fall distance. */
    public void move(Vec3 motion) {
        AABB box = m_20191_();
        List<AABB> colliders = collectColliders(box.m_82369_(motion));
        double dx = motion.f_82479_, dy = motion.f_82480_, dz = motion.f_82481_;
        // There is no step-up here. Vanilla lets a living entity on the ground climb up to 0.6
        // blocks onto what blocks it sideways, but this stub just stops it.
        double movedY = collide(colliders, box, dy, 1);
        box = box.move(0, movedY, 0);
        double movedX, movedZ;
        if (Math.abs(dx) < Math.abs(dz)) {
            movedZ = collide(colliders, box, dz, 2);
            box = box.move(0, 0, movedZ);
            movedX = collide(colliders, box, dx, 0);
        } else {
            movedX = collide(colliders, box, dx, 0);
            box = box.move(movedX, 0, 0);
            movedZ = collide(colliders, box, dz, 2);
        }
        position = new Vec3(position.f_82479_ + movedX, position.f_82480_ + movedY, position.f_82481_ + movedZ);
        boolean collidedX = movedX != dx, collidedZ = movedZ != dz;
        horizontalCollision = collidedX || collidedZ;
        verticalCollision = movedY != dy;
        onGround = verticalCollision && dy < 0;
        if (horizontalCollision) {
            deltaMovement = new Vec3(collidedX ? 0 : deltaMovement.f_82479_, deltaMovement.f_82480_, collidedZ ? 0 : deltaMovement.f_82481_);
        }
        // Vanilla lets the block landed on set this, so slime blocks and beds bounce; here
        // vertical motion always stops.
        if (verticalCollision) deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        updateInWaterState();
        if (onGround) {
            if (f_19789_ > 0) onLanded(f_19789_);
            f_19789_ = 0;
        } else if (movedY < 0) {
            f_19789_ -= (float) movedY;
        }
    }

    /** Called when the entity lands on the ground after falling fallDistance blocks; LivingEntity fires LivingFallEvent. */
    protected void onLanded(float fallDistance) {
    }

    private List<AABB> collectColliders(AABB area) {
        List<AABB> boxes = new ArrayList<>();
        int minX = (int) Math.floor(area.f_82288_ - 1.0E-7), maxX = (int) Math.floor(area.f_82291_ + 1.0E-7);
        int minY = (int) Math.floor(area.f_82289_ - 1.0E-7) - 1, maxY = (int) Math.floor(area.f_82292_ + 1.0E-7);
        int minZ = (int) Math.floor(area.f_82290_ - 1.0E-7), maxZ = (int) Math.floor(area.f_82293_ + 1.0E-7);
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60795_()) continue;
                    boxes.addAll(state.getCollisionShape(level, pos).toAabbs(pos));
                }
            }
        }
        return boxes;
    }

    /** How far the box can move along the axis (0 x, 1 y, 2 z) before touching one of the boxes it does not already overlap. */
    private static double collide(List<AABB> colliders, AABB box, double amount, int axis) {
        if (Math.abs(amount) < 1.0E-7) return 0.0;
        double eps = 1.0E-7;
        for (AABB c : colliders) {
            boolean overlapX = c.f_82291_ > box.f_82288_ + eps && c.f_82288_ < box.f_82291_ - eps;
            boolean overlapY = c.f_82292_ > box.f_82289_ + eps && c.f_82289_ < box.f_82292_ - eps;
            boolean overlapZ = c.f_82293_ > box.f_82290_ + eps && c.f_82290_ < box.f_82293_ - eps;
            double cMin, cMax, bMin, bMax;
            if (axis == 0) {
                if (!overlapY || !overlapZ) continue;
                cMin = c.f_82288_; cMax = c.f_82291_; bMin = box.f_82288_; bMax = box.f_82291_;
            } else if (axis == 1) {
                if (!overlapX || !overlapZ) continue;
                cMin = c.f_82289_; cMax = c.f_82292_; bMin = box.f_82289_; bMax = box.f_82292_;
            } else {
                if (!overlapX || !overlapY) continue;
                cMin = c.f_82290_; cMax = c.f_82293_; bMin = box.f_82290_; bMax = box.f_82293_;
            }
            if (amount > 0 && cMin >= bMax - eps) amount = Math.min(amount, cMin - bMax);
            else if (amount < 0 && cMax <= bMin + eps) amount = Math.max(amount, cMax - bMin);
        }
        return amount;
    }

    /** Whether any water in the box reaches above its bottom; being in water stops a fall and puts out fire. */
    private void updateInWaterState() {
        AABB box = m_20191_().deflate(0.001);
        boolean inWater = false;
        for (int x = (int) Math.floor(box.f_82288_); x <= (int) Math.floor(box.f_82291_) && !inWater; x++) {
            for (int y = (int) Math.floor(box.f_82289_); y <= (int) Math.floor(box.f_82292_) && !inWater; y++) {
                for (int z = (int) Math.floor(box.f_82290_); z <= (int) Math.floor(box.f_82293_) && !inWater; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    FluidState fluid = level.m_6425_(pos);
                    // Unlike vanilla, flowing water does not push the entity here.
                    if (fluid.m_205070_(net.minecraft.tags.FluidTags.f_13131_) && y + fluid.getHeight(level, pos) >= box.f_82289_) inWater = true;
                }
            }
        }
        wasTouchingWater = inWater;
        if (inWater) {
            f_19789_ = 0;
            remainingFireTicks = 0;
        }
    }

    /** Lets the blocks the entity stands inside act on it (fire sets it alight). */
    private void checkInsideBlocks() {
        AABB box = m_20191_().deflate(1.0E-7);
        for (int x = (int) Math.floor(box.f_82288_); x <= (int) Math.floor(box.f_82291_); x++) {
            for (int y = (int) Math.floor(box.f_82289_); y <= (int) Math.floor(box.f_82292_); y++) {
                for (int z = (int) Math.floor(box.f_82290_); z <= (int) Math.floor(box.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    if (!state.m_60795_()) state.entityInside(level, pos, this);
                }
            }
        }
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
        // Vanilla setXRot keeps any finite angle and clamps to ±90 only in moveTo and turn; here
        // every call clamps.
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
        // Vanilla first shortens this for living entities by their Fire Protection armour; here
        // the full time always applies.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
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
        // Vanilla Entity.hurt also marks the entity hurt before returning false; this stub leaves
        // hurtMarked alone.
        return false;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        // Vanilla plays the sound at the exact coordinates with the entity's sound source and
        // skips silent entities. This stub uses the block position and a null source.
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
