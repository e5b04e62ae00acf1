// Stand-in for Minecraft's LootPool (class_55) and its Builder (class_56): each roll that passes the conditions adds the entries' drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_79> entries;
    private final List<class_5341> conditions;

    private class_55(class_5658 rolls, List<class_79> entries, List<class_5341> conditions) {
        this.rolls = rolls;
        this.entries = entries;
        this.conditions = conditions;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    void generate(class_5819 random, Consumer<class_1799> drops) {
        for (int roll = rolls.nextInt(random); roll > 0; roll--) {
            // Tests the conditions on every roll; the game tests them once before any roll.
            if (conditions.stream().allMatch(condition -> condition.test(random))) {
                // Every entry drops each roll; the game picks one entry per roll by weight.
                for (class_79 entry : entries) entry.generate(drops);
            }
        }
    }

    public static class class_56 {
        private class_5658 rolls = class_5662.method_32462(1.0F, 1.0F);
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        public class_55 method_355() {
            return new class_55(rolls, List.copyOf(entries), List.copyOf(conditions));
        }
    }
}
