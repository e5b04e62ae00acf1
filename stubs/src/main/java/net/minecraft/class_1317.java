// Stand-in for Minecraft's SpawnRestriction (class_1317): a type's location, heightmap and predicate.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1317 {
    private static final Map<class_1299<?>, Entry<?>> RESTRICTIONS = new HashMap<>();

    private class_1317() {
    }

    public static <T extends class_1297> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        if (RESTRICTIONS.putIfAbsent(type, new Entry<>(location, heightmapType, predicate)) != null) {
            throw new IllegalStateException("Spawn restriction already registered for " + type);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1297> Entry<T> get(class_1299<T> type) {
        return (Entry<T>) RESTRICTIONS.get(type);
    }

    /**
     * This stub also checks the location here, while Minecraft's canSpawn tests only the
     * predicate.
     */
    public static <T extends class_1297> boolean canSpawn(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        Entry<T> entry = get(type);
        return entry == null || entry.location().isSpawnPositionOk(world, pos, type) && entry.predicate().test(type, world, reason, pos, random);
    }

    public record Entry<T extends class_1297>(class_9168 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
