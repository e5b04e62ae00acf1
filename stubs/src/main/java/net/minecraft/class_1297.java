// Stand-in for Minecraft's Entity (class_1297): position, angles, velocity, fire and frozen ticks, and its world.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.field_1353;
    private UUID uuid;
    private int fireTicks;
    private int frozenTicks;
    private boolean removed;
    protected final class_5819 field_5974;
    public boolean field_6007;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // The entity's random is seeded from the world's random, so a seeded world gives
        // repeatable entity randomness and UUIDs. Minecraft's Entity creates its own unseeded
        // random.
        this.field_5974 = class_5819.method_43049(world.field_9229.method_43055());
        this.uuid = new UUID(field_5974.method_43055(), field_5974.method_43055());
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Ticking does nothing here. Minecraft's Entity tick counts down fire ticks and updates other
     * per-tick state.
     */
    public void method_5773() {
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_24203(double x, double y, double z) {
        method_23327(x, y, z);
    }

    public void method_5725(class_2338 pos, float yaw, float pitch) {
        method_23327(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        setAngles(yaw, pitch);
    }

    public void setAngles(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(method_19538());
    }

    public class_4048 getDimensions() {
        return type.getDimensions();
    }

    public float method_17682() {
        return getDimensions().height();
    }

    public double method_23323(double heightScale) {
        return y + method_17682() * heightScale;
    }

    public class_243 method_33571() {
        return new class_243(x, y + getDimensions().eyeHeight(), z);
    }

    public class_238 method_5829() {
        double half = getDimensions().width() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    /**
     * tickDelta is ignored, so the current angles are used with no interpolation. The formula is
     * the same as Minecraft's: yaw 0 and pitch 0 give (0, 0, 1).
     */
    public class_243 method_5828(float tickDelta) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public double method_5858(class_1297 entity) {
        double dx = x - entity.x, dy = y - entity.y, dz = z - entity.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 getVelocity() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        method_18799(velocity.method_1031(deltaX, deltaY, deltaZ));
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) Math.floor(seconds * 20.0F));
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public int method_32312() {
        return frozenTicks;
    }

    public void method_32317(int frozenTicks) {
        this.frozenTicks = frozenTicks;
    }

    public int method_32315() {
        return 140;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        world.removeEntity(this);
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }

    /**
     * No step sound plays here, while Minecraft's Entity plays the block's step sound.
     */
    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + method_19538();
    }
}
