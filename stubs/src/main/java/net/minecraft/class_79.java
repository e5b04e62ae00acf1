// Stand-in for Minecraft's LootPoolEntry (class_79) and its Builder (class_80).
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_79 {
    public abstract void generate(Consumer<class_1799> drops);

    public static class class_80<T> {
        private final class_79 entry;

        protected class_80(class_79 entry) {
            this.entry = entry;
        }

        class_79 build() {
            return entry;
        }
    }
}
