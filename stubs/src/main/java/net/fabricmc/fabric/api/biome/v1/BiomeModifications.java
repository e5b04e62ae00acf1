// Stand-in for Fabric API's BiomeModifications: keeps the spawn entries added to the selected biomes.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_5321;

public final class BiomeModifications {
    private static final List<Addition> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {
    }

    /**
     * This only records the entry and no biome is changed, unlike Fabric API. getSpawnEntries,
     * which Fabric API lacks, reports what a biome key would receive.
     */
    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        ADDITIONS.add(new Addition(selector, new SpawnEntry(spawnGroup, entityType, weight, minGroupSize, maxGroupSize)));
    }

    public static List<SpawnEntry> getSpawnEntries(class_5321<class_1959> biome) {
        List<SpawnEntry> entries = new ArrayList<>();
        for (Addition addition : ADDITIONS) {
            if (addition.selector().test(() -> biome)) entries.add(addition.entry());
        }
        return entries;
    }

    public record SpawnEntry(class_1311 spawnGroup, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }

    private record Addition(Predicate<BiomeSelectionContext> selector, SpawnEntry entry) {
    }
}
