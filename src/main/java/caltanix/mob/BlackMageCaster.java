/*
 * Holds the stateless spell effects used by the black mage. castBlackLevel1 applies an offensive
 * effect at a target, while castWhiteLevel1 heals or buffs the caster itself. Each effect changes
 * the entity, usually spawns particles through the server world, and plays a sound at the affected
 * entity's position. Enum values not named in a switch fall to the empty default, so they cast
 * nothing.
 */
package caltanix.mob;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8111;

import caltanix.spell.Spell;
import caltanix.spell.WhiteMagicSpell;

public final class BlackMageCaster {
    private BlackMageCaster() {
    }

    /**
     * Dispatches one offensive spell. The caster is read only by WIND_HURL, to work out which way
     * to push the target.
     */
    public static void castBlackLevel1(class_3218 world, class_1309 caster, class_1309 target, Spell spell) {
        switch (spell) {
            case THUNDER -> thunder(world, target);
            case FIRE -> fire(world, target);
            case ICE -> ice(world, target);
            case FREEZE -> freeze(world, target);
            case WIND_HURL -> windHurl(world, caster, target);
            case STORM -> storm(world, target);
            default -> {
            }
        }
    }

    /**
     * There is no target parameter, so every white spell acts on the caster.
     */
    public static void castWhiteLevel1(class_3218 world, class_1309 caster, WhiteMagicSpell spell) {
        switch (spell) {
            case HEAL -> heal(world, caster);
            case REGENERATION -> regen(world, caster);
            case EXTRA_HEARTS -> extraHearts(world, caster);
            case QUARTER_LIFE -> quarterLife(world, caster);
            default -> {
            }
        }
    }

    private static void thunder(class_3218 world, class_1309 target) {
        // Entity creation can return null; in that case no bolt appears and only the sound plays.
        class_1538 l = class_1299.field_6112.method_5883(world, null);
        if (l != null) {
            l.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
            world.method_8649(l);
        }
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14865, class_3419.field_15251, 1.0f, 1.0f);
    }

    private static void fire(class_3218 world, class_1309 target) {
        // Sets the target burning with a duration of 5.0. The particles here and in the effects
        // below are centred at half the target's height.
        target.method_5639(5.0f);
        world.method_65096(class_2398.field_11240, target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(), 18, 0.5, 0.5, 0.5, 0.02);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15013, class_3419.field_15251, 1.0f, 1.0f);
    }

    private static void ice(class_3218 world, class_1309 target) {
        // Builds a damage source from the world's damage-source factory with a fixed damage-type
        // key, then deals 6.0 damage through the server-world damage call.
        class_1282 frost = world.method_48963().method_48795(class_8111.field_42354);
        target.method_64397(world, frost, 6.0f);
        // Adds 160 to the target's current frozen counter, so repeated ice casts stack.
        target.method_32317(target.method_32312() + 160);
        world.method_65096(class_2398.field_28013, target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(), 25, 0.5, 0.5, 0.5, 0.05);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_27852, class_3419.field_15251, 1.0f, 0.6f);
    }

    private static void freeze(class_3218 world, class_1309 target) {
        // Unlike ice, the frozen counter is set from method_32315 plus 260 rather than from the
        // current frozen value, so the result does not grow with repeated casts.
        target.method_32317(target.method_32315() + 260);
        // Velocity is zeroed and field_6007 flags the change so the new motion is pushed to
        // clients.
        target.method_18800(0.0, 0.0, 0.0);
        target.field_6007 = true;
        world.method_65096(class_2398.field_28013, target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(), 40, 0.5, 1.0, 0.5, 0.01);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15081, class_3419.field_15251, 1.0f, 1.8f);
    }

    private static void windHurl(class_3218 world, class_1309 caster, class_1309 target) {
        // Unit vector from caster to target. For example, a target 3 blocks east gives (1,0,0), so
        // the push becomes (2.2, 0.7, 0). The direction's vertical part is dropped and replaced by
        // a fixed 0.7 lift.
        class_243 knockback = target.method_19538().method_1020(caster.method_19538()).method_1029();
        target.method_5762(knockback.field_1352 * 2.2, 0.7, knockback.field_1350 * 2.2);
        target.field_6007 = true;
        world.method_65096(class_2398.field_11204, target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(), 25, 0.5, 0.5, 0.5, 0.1);
        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_49049, class_3419.field_15251, 1.0f, 1.0f);
    }

    private static void storm(class_3218 world, class_1309 target) {
        // Offsets are added to both x and z, so the three bolts fall on a diagonal through the
        // target at (-1.2,-1.2), (0,0) and (1.2,1.2).
        double[] offsets = new double[]{-1.2, 0.0, 1.2};
        for (double off : offsets) {
            class_1538 l = class_1299.field_6112.method_5883(world, null);
            if (l != null) {
                l.method_24203(target.method_23317() + off, target.method_23318(), target.method_23321() + off);
                world.method_8649(l);
            }
        }
        world.method_65096(class_2398.field_29644, target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(), 40, 1.2, 0.8, 1.2, 0.1);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14865, class_3419.field_15251, 1.5f, 0.9f);
    }

    private static void heal(class_3218 world, class_1309 caster) {
        float max = caster.method_6063();
        // Adds 4 health, capped at the maximum: with max 32 and health 30 the result is 32, not
        // 34.
        caster.method_6033(Math.min(max, caster.method_6032() + 4.0f));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_26980, class_3419.field_15251, 0.7f, 1.3f);
    }

    private static void regen(class_3218 world, class_1309 caster) {
        // 120 ticks of the effect at amplifier 0, which is the first level.
        caster.method_6092(new class_1293(class_1294.field_5924, 120, 0));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14931, class_3419.field_15251, 0.5f, 1.6f);
    }

    private static void extraHearts(class_3218 world, class_1309 caster) {
        // 900 ticks at amplifier 1, which is the second level of the effect.
        caster.method_6092(new class_1293(class_1294.field_5898, 900, 1));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14709, class_3419.field_15251, 0.6f, 1.7f);
    }

    private static void quarterLife(class_3218 world, class_1309 caster) {
        float max = caster.method_6063();
        // Restores a quarter of max health, capped at the maximum: with max 32 and health 10 the
        // result is 10 + 8 = 18.
        caster.method_6033(Math.min(max, caster.method_6032() + (max * 0.25f)));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14891, class_3419.field_15251, 0.7f, 1.2f);
    }
}
