// Stand-in for Minecraft's GoalSelector (class_1355): the goals with their priorities.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1355 {
    private final List<PrioritizedGoal> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new PrioritizedGoal(priority, goal));
    }

    public List<PrioritizedGoal> getGoals() {
        return Collections.unmodifiableList(goals);
    }

    /**
     * Ticks every goal each call, unlike Minecraft, which ticks only goals that have started.
     */
    public void tick() {
        for (PrioritizedGoal goal : goals) goal.goal().tick();
    }

    public record PrioritizedGoal(int priority, class_1352 goal) {
    }
}
