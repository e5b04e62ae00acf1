// Stand-in for Minecraft's Registry (class_2378): a map from id to entry.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    void add(class_2960 id, T entry);

    T get(class_2960 id);

    Set<class_2960> ids();
}
