// Stand-in for Minecraft's DefaultAttributeContainer (class_5132) and its Builder (class_5133).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> baseValues;

    private class_5132(Map<class_6880<class_1320>, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public double getValue(class_6880<class_1320> attribute) {
        // An attribute that was never added falls back to its default; the game's container throws
        // for it instead.
        return baseValues.getOrDefault(attribute, attribute.comp_349().getDefaultValue());
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(new HashMap<>(baseValues));
        }
    }
}
