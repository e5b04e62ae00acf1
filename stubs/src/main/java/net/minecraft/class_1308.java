// Stand-in for Minecraft's MobEntity (class_1308): goal selectors, target, experience; its target goals run each tick.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        // Only max health (20) and follow range (16) are set. Minecraft also adds the
        // living-entity attributes such as armor and movement speed.
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
            // Only the target selector and then the goal selector run here. Minecraft's mob AI
            // step also updates navigation, movement and look control.
            field_6185.tick();
            field_6201.tick();
        }
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void setTarget(class_1309 target) {
        this.target = target;
    }

    public void method_5951(class_1297 targetEntity, float maxYawChange, float maxPitchChange) {
        double dx = targetEntity.method_23317() - method_23317();
        double dz = targetEntity.method_23321() - method_23321();
        double dy = targetEntity.method_33571().field_1351 - method_33571().field_1351;
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        // The mob snaps straight to the target. Minecraft limits each turn to maxYawChange and
        // maxPitchChange.
        setAngles(yaw, pitch);
    }

    public int getExperiencePoints() {
        return field_6194;
    }

    public class_1355 getGoalSelector() {
        return field_6201;
    }

    public class_1355 getTargetSelector() {
        return field_6185;
    }

    protected class_3414 method_5994() {
        return null;
    }
}
