// Stand-in for Minecraft's Item (class_1792) with its Settings (class_1793) and TooltipContext (class_9635).
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
        Objects.requireNonNull(settings.key, "Item id not set");
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Always false, unlike Minecraft, which gives enchanted stacks a glint.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public int getMaxCount() {
        return settings.maxCount;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return settings.key.method_29177().toString();
    }

    public static class class_1793 {
        private int maxCount = 64;
        private class_5321<class_1792> key;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.key = registryKey;
            return this;
        }
    }

    public interface class_9635 {
    }
}
