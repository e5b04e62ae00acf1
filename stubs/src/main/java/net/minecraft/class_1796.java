// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns counted in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> endTicks = new HashMap<>();
    private int tick;

    public void method_62835(class_1799 stack, int duration) {
        // Keyed by item, where Minecraft keys a cooldown by the stack's cooldown group.
        endTicks.put(stack.method_7909(), tick + duration);
    }

    public boolean isCoolingDown(class_1799 stack) {
        return endTicks.getOrDefault(stack.method_7909(), tick) > tick;
    }

    public int remainingTicks(class_1799 stack) {
        return Math.max(0, endTicks.getOrDefault(stack.method_7909(), tick) - tick);
    }

    public void update() {
        tick++;
        endTicks.values().removeIf(end -> end <= tick);
    }
}
