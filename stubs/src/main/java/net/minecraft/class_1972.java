// Stand-in for Minecraft's BiomeKeys (class_1972): the biomes the mod names, and plains for the host.
package net.minecraft;

public final class class_1972 {
    private static final class_5321<class_2378<class_1959>> BIOME = class_5321.ofRegistry(class_2960.method_60656("worldgen/biome"));

    public static final class_5321<class_1959> field_9471 = of("swamp");
    public static final class_5321<class_1959> field_38748 = of("mangrove_swamp");
    public static final class_5321<class_1959> PLAINS = of("plains");

    private class_1972() {
    }

    private static class_5321<class_1959> of(String path) {
        return class_5321.method_29179(BIOME, class_2960.method_60656(path));
    }
}
