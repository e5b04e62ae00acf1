// Stand-in for Minecraft's ActiveTargetGoal (class_1400): targets the nearest entity of its class within follow range.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final boolean checkVisibility;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
    }

    @Override
    public void tick() {
        // Searches on every tick, unlike Minecraft, which by default searches only about one tick
        // in ten.
        double range = mob.getAttributeValue(class_5134.field_23717);
        class_1309 nearest = null;
        double nearestDistance = range * range;
        for (T candidate : mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range),
                e -> e != mob && e.method_5805() && !e.method_7325() && (!checkVisibility || mob.method_6057(e)))) {
            double distance = mob.method_5858(candidate);
            if (distance <= nearestDistance) {
                nearestDistance = distance;
                nearest = candidate;
            }
        }
        mob.setTarget(nearest);
    }
}
