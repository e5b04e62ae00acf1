// Stand-in for Minecraft's FireballEntity (class_1674): owner, velocity and explosion power.
package net.minecraft;

public class class_1674 extends class_1676 {
    private final int explosionPower;

    public class_1674(class_1937 world, class_1309 owner, class_243 velocity, int explosionPower) {
        super(class_1299.FIREBALL, world);
        method_7432(owner);
        method_18799(velocity);
        this.explosionPower = explosionPower;
    }

    public int getExplosionPower() {
        return explosionPower;
    }
}
