// Stand-in for Minecraft's ServerCommandSource (class_2168): world, position, permission level, and the feedback sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_243 position;
    private final int level;
    private final List<class_2561> feedback = new ArrayList<>();

    public class_2168(class_3218 world, class_243 position, int level) {
        this.world = world;
        this.position = position;
        this.level = level;
    }

    public class_3218 method_9225() {
        return world;
    }

    public class_243 method_9222() {
        return position;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        // Only records the text and ignores the broadcast flag, where Minecraft also sends it to
        // operators.
        feedback.add(feedbackSupplier.get());
    }

    public List<class_2561> getFeedback() {
        return Collections.unmodifiableList(feedback);
    }
}
