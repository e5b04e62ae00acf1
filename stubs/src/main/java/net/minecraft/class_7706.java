// Stand-in for Minecraft's ItemGroups (class_7706): the keys of the tabs the mod fills.
package net.minecraft;

public final class class_7706 {
    private static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry(class_2960.method_60656("item_group"));

    public static final class_5321<class_1761> field_40195 = of("building_blocks");
    public static final class_5321<class_1761> field_40743 = of("natural_blocks");
    public static final class_5321<class_1761> field_41060 = of("tools_and_utilities");
    public static final class_5321<class_1761> field_41062 = of("ingredients");

    private class_7706() {
    }

    private static class_5321<class_1761> of(String path) {
        return class_5321.method_29179(ITEM_GROUP, class_2960.method_60656(path));
    }
}
