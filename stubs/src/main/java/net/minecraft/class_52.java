// Stand-in for Minecraft's LootTable (class_52) and its Builder (class_53), with Fabric's injected pool().
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    /**
     * Takes only a random here; the game's table generates from a loot context.
     */
    public List<class_1799> generate(class_5819 random) {
        List<class_1799> drops = new ArrayList<>();
        for (class_55 pool : pools) pool.generate(random, drops::add);
        return drops;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 pool(class_55 pool) {
            pools.add(pool);
            return this;
        }

        public class_52 build() {
            return new class_52(List.copyOf(pools));
        }
    }
}
