// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod names.
package net.minecraft;

public final class class_1294 {
    /**
     * Each field wraps its own empty effect object, not a registered effect with behaviour as in
     * Minecraft.
     */
    public static final class_6880<class_1291> field_5898 = new class_6880.class_6883<>(new class_1291());
    public static final class_6880<class_1291> field_5899 = new class_6880.class_6883<>(new class_1291());
    public static final class_6880<class_1291> field_5901 = new class_6880.class_6883<>(new class_1291());
    public static final class_6880<class_1291> field_5902 = new class_6880.class_6883<>(new class_1291());
    public static final class_6880<class_1291> field_5909 = new class_6880.class_6883<>(new class_1291());
    public static final class_6880<class_1291> field_5911 = new class_6880.class_6883<>(new class_1291());
    public static final class_6880<class_1291> field_5916 = new class_6880.class_6883<>(new class_1291());
    public static final class_6880<class_1291> field_5920 = new class_6880.class_6883<>(new class_1291());
    public static final class_6880<class_1291> field_5924 = new class_6880.class_6883<>(new class_1291());

    private class_1294() {
    }
}
