// Stand-in for Minecraft's LivingEntity (class_1309): health from attributes, damage, death, status effects, hands.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private final Map<class_6880<class_1320>, Double> baseValues = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health;
    private boolean dead;
    private class_1309 attacker;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = FabricDefaultAttributeRegistry.get(type);
        this.health = method_6063();
    }

    public void setBaseValue(class_6880<class_1320> attribute, double value) {
        baseValues.put(attribute, value);
    }

    public double getAttributeValue(class_6880<class_1320> attribute) {
        if (baseValues.containsKey(attribute)) return baseValues.get(attribute);
        return attributes == null ? attribute.comp_349().getDefaultValue() : attributes.getValue(attribute);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) getAttributeValue(class_5134.field_23716);
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(method_6063(), health));
    }

    public boolean isDead() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !isDead();
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (isDead()) return false;
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        // The full amount comes off health. Minecraft first applies armor, resistance and
        // invulnerability ticks.
        method_6033(health - amount);
        if (isDead()) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 damageSource) {
        if (isRemoved() || dead) return;
        dead = true;
        if (method_37908() instanceof class_3218 world) {
            // causedByPlayer is whether the last living attacker was a player. Minecraft instead
            // uses whether a player hit the entity recently.
            method_16077(world, damageSource, attacker instanceof class_1657);
        }
        // The game removes a dead mob once its death animation ends; a dead player stays in its world.
        if (!(this instanceof class_1657)) discard();
    }

    /**
     * Nothing drops here, while Minecraft's LivingEntity rolls its loot table.
     */
    protected void method_16077(class_3218 world, class_1282 damageSource, boolean causedByPlayer) {
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public class_4048 method_55694(class_4050 pose) {
        // The pose is ignored. Minecraft gives smaller dimensions for the sleeping pose.
        return getType().getDimensions();
    }

    @Override
    public class_4048 getDimensions() {
        return method_55694(class_4050.field_18076);
    }

    public boolean method_6092(class_1293 effect) {
        // Any current instance of the effect is replaced outright. Minecraft keeps the stronger or
        // longer one and can refuse the effect.
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean method_6012() {
        boolean hadEffects = !effects.isEmpty();
        effects.clear();
        return hadEffects;
    }

    public class_1293 getStatusEffect(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public Collection<class_1293> getStatusEffects() {
        return effects.values();
    }

    public class_1799 getStackInHand(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return getStackInHand(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return getStackInHand(class_1268.field_5810);
    }

    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        class_243 from = method_33571();
        class_243 to = entity.method_33571();
        class_243 step = to.method_1020(from).method_1029();
        // The eye-to-eye line is sampled every 0.25 blocks, and any non-air block blocks sight.
        // Minecraft raycasts block collision shapes and gives false beyond 128 blocks.
        for (double d = 0; d < from.method_1022(to); d += 0.25) {
            if (!method_37908().method_8320(class_2338.method_49638(from.method_1019(step.method_1021(d)))).method_26215()) {
                return false;
            }
        }
        return true;
    }

    /**
     * This returns null here, where Minecraft's LivingEntity gives the generic hurt sound; the
     * death sound below is likewise null instead of the generic death sound.
     */
    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }
}
