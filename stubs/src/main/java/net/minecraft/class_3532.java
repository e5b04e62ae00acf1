// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static float method_32750(class_5819 random, float min, float max) {
        return min + random.method_43057() * (max - min);
    }
}
