// Stand-in for Minecraft's HostileEntity (class_1588) with its dark-spawn check.
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26918() {
        return method_26828().method_26868(class_5134.field_23721, 2.0);
    }

    // There is no light engine: a spot is dark when it has no sky above it; the mob needs a block under it.
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return !world.method_8311(pos) && !world.method_8320(pos.method_10074()).method_26215();
    }
}
