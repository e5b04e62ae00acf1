// Stand-in for Minecraft's Random (class_5819).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) {
        return new class_5820(seed);
    }

    void method_43052(long seed);

    int method_43048(int bound);

    long method_43055();

    boolean method_43056();

    float method_43057();

    double method_43058();

    default int method_39332(int min, int max) {
        return method_43048(max - min + 1) + min;
    }
}
