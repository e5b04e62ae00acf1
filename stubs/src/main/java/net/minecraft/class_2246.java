// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names, in the block registry.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10020 = register("spruce_fence");
    public static final class_2248 field_10025 = register("detector_rail");
    public static final class_2248 field_10119 = register("oak_slab");
    public static final class_2248 field_10161 = register("oak_planks");
    public static final class_2248 field_10167 = register("rail");
    public static final class_2248 field_10260 = register("spawner");
    public static final class_2248 field_10425 = register("powered_rail");
    public static final class_2248 field_10431 = register("oak_log");

    private class_2246() {
    }

    private static class_2248 register(String path) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(path));
        // Each block gets bare settings here, where Minecraft gives each its own hardness, sound
        // and shape.
        return class_2378.method_39197(class_7923.field_41175, key, new class_2248(class_4970.class_2251.method_9637().method_63500(key)));
    }
}
