// Stand-in for Minecraft's Registries (class_7923): the registries the mod fills.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2370<>();
    public static final class_7922<class_2248> field_41175 = new class_2370<>();
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>();
    public static final class_7922<class_1792> field_41178 = new class_2370<>();

    private class_7923() {
    }
}
