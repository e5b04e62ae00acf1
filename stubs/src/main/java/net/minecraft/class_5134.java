// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod names, with the game's defaults.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880.class_6883<>(new class_1320(20.0));
    public static final class_6880<class_1320> field_23717 = new class_6880.class_6883<>(new class_1320(32.0));
    public static final class_6880<class_1320> field_23718 = new class_6880.class_6883<>(new class_1320(0.0));
    public static final class_6880<class_1320> field_23719 = new class_6880.class_6883<>(new class_1320(0.7));
    public static final class_6880<class_1320> field_23721 = new class_6880.class_6883<>(new class_1320(2.0));

    private class_5134() {
    }
}
