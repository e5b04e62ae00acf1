// Stand-in for Minecraft's SimpleRegistry (class_2370): entries kept in registration order.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    /**
     * Never freezes, unlike the game's registry, so late additions still succeed.
     */
    @Override
    public void add(class_2960 id, T entry) {
        if (entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
    }

    @Override
    public T get(class_2960 id) {
        return entries.get(id);
    }

    @Override
    public Set<class_2960> ids() {
        return Collections.unmodifiableSet(entries.keySet());
    }
}
