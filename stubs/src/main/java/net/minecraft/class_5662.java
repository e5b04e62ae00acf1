// Stand-in for Minecraft's UniformLootNumberProvider (class_5662): a whole number between its bounds, both included.
package net.minecraft;

public class class_5662 implements class_5658 {
    private final float min;
    private final float max;

    private class_5662(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public int nextInt(class_5819 random) {
        return random.method_39332(Math.round(min), Math.round(max));
    }
}
