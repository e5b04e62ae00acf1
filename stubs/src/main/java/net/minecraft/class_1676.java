// Stand-in for Minecraft's ProjectileEntity (class_1676): a projectile with an owner.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 entity) {
        owner = entity;
    }

    public class_1297 getOwner() {
        return owner;
    }
}
