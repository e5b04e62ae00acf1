// Stand-in for Minecraft's DamageTypes (class_8111): the keys of the damage types the mod names.
package net.minecraft;

public final class class_8111 {
    private static final class_5321<class_2378<class_8110>> DAMAGE_TYPE = class_5321.ofRegistry(class_2960.method_60656("damage_type"));

    public static final class_5321<class_8110> field_42325 = of("fireball");
    public static final class_5321<class_8110> field_42331 = of("explosion");
    public static final class_5321<class_8110> field_42335 = of("in_fire");
    public static final class_5321<class_8110> field_42336 = of("lightning_bolt");
    public static final class_5321<class_8110> field_42337 = of("on_fire");
    public static final class_5321<class_8110> field_42338 = of("lava");
    public static final class_5321<class_8110> field_42348 = of("generic");
    public static final class_5321<class_8110> field_42354 = of("freeze");
    public static final class_5321<class_8110> field_42360 = of("mob_attack");

    private class_8111() {
    }

    private static class_5321<class_8110> of(String path) {
        return class_5321.method_29179(DAMAGE_TYPE, class_2960.method_60656(path));
    }
}
