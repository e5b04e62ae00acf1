/*
 * Server-side spell casting. castSpell first checks the caster: an unlock for boss specials, or an
 * experience level for other spells. It then checks the magic balance from MagicManager and looks
 * for a living target in a 30-block forward cone, and only then hands off to one private effect
 * method per Spell constant. Each effect method acts through the world and the target, or through
 * every living entity around the caster for the two area freezes. It spawns lightning, arrows or
 * fireballs and applies damage, fire, frozen ticks, status effects or velocity, plus particles and
 * sounds. Only after the effect method returns does castSpell deduct magic, put the held item on
 * cooldown and report the cast.
 */
package caltanix.spell;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1674;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_8111;

import caltanix.MagicManager;
import caltanix.boss.RailbreakerSounds;
import caltanix.util.UnlockState;

/**
 * Stateless holder of static methods. castSpell is the one non-private entry point, and the effect
 * methods assume it has already checked the caster and resolved the target.
 */
public class SpellCaster {
    /**
     * Reach of findTarget in blocks, measured from the caster's eye to the target's mid-height. It
     * sizes both the search box and the later distance cut-off.
     */
    private static final double SPELL_RANGE = 30.0;
    /**
     * Applied to the caster's main-hand stack after a successful cast; at 20 game ticks per second
     * this is the one second noted beside it.
     */
    private static final int COOLDOWN_TICKS = 20; // 1 second cooldown

    /**
     * The checks run in a fixed order (gate, then magic, then target), so every rejection returns
     * before anything is spent. Each rejection sends a red message with the overlay flag set and
     * leaves the magic balance and cooldown untouched. This method does not read the cooldown
     * itself; it only sets it.
     */
    public static void castSpell(class_3218 world, class_1657 caster, Spell spell) {
        // Boss specials require unlock, regular spells require level
        if (spell.isBossSpecial()) {
            // Every spell flagged as a boss special is gated by this single unlock check, and its
            // required level is never consulted.
            if (!UnlockState.hasCartaclysm(caster)) {
                caster.method_7353(class_2561.method_43470("You haven't unlocked this special attack yet!").method_27692(class_124.field_1061), true);
                return;
            }
        } else {
            // field_7520 is compared against the requirement with a strict less-than, so a level
            // equal to getRequiredLevel passes: level 10 against a requirement of 10 can cast.
            if (caster.field_7520 < spell.getRequiredLevel()) {
                caster.method_7353(class_2561.method_43470("You need level " + spell.getRequiredLevel() + " to cast " + spell.getDisplayName() + "!").method_27692(class_124.field_1061), true);
                return;
            }
        }

        // The cost is fetched before the balance so the failure text can show both, e.g. "Not
        // enough magic: 5/8" when casting Fire with 5 magic.
        int magicCost = getMagicCost(spell);
        int currentMagic = MagicManager.getMagic(caster);
        
        // An equal balance is enough: 8 magic pays for an 8-cost spell and leaves 0.
        if (currentMagic < magicCost) {
            caster.method_7353(class_2561.method_43470("Not enough magic: " + currentMagic + "/" + magicCost + ". Use Magic Tracker with Magika Ingots to recharge.").method_27692(class_124.field_1061), true);
            return;
        }

        // Find target (look at entity)
        class_1309 target = findTarget(world, caster);
        // findTarget runs for every spell, but only STOPWAVE and STOP_TSUNAMI may go ahead without
        // a result. All other spells stop here on null, which is why their effect methods use
        // target without null checks.
        boolean requiresTarget = switch (spell) {
            case STOPWAVE, STOP_TSUNAMI -> false;
            default -> true;
        };
        if (requiresTarget && target == null) {
            caster.method_7353(class_2561.method_43470("No target found!").method_27692(class_124.field_1061), true);
            return;
        }

        // Cast effects based on spell
        switch (spell) {
            // Every Spell constant needs a case here. Unlike the switch expression in
            // getMagicCost, this arrow-form statement switch is not checked for exhaustiveness by
            // the compiler. A constant without a case would reach the deduction below with no
            // effect.
            case STOPWAVE -> castStopwave(world, caster);
            case STOP_TSUNAMI -> castStopTsunami(world, caster);
            case THUNDER -> castThunder(world, caster, target);
            case FIRE -> castFire(world, caster, target);
            case ICE -> castIce(world, caster, target);
            case FREEZE -> castFreeze(world, caster, target);
            case WIND_HURL -> castWindHurl(world, caster, target);
            case STORM -> castStorm(world, caster, target);
            case LIGHTNING -> castLightning(world, caster, target);
            case HEAT -> castHeat(world, caster, target);
            case FROSTBITE -> castFrostbite(world, caster, target);
            case STOP -> castStop(world, caster, target);
            case GAS -> castGas(world, caster, target);
            case BULLET -> castBullet(world, caster, target);
            case TROPICAL_STORM -> castTropicalStorm(world, caster, target);
            case HEATWAVE -> castHeatwave(world, caster, target);
            case LIGHTNING_STRIKE -> castLightningStrike(world, caster, target);
            case FROSTWAVE -> castFrostwave(world, caster, target);
            case IMMOBILIZE -> castImmobilize(world, caster, target);
            case TEAR_GAS -> castTearGas(world, caster, target);
            case BULLET_FIRE -> castBulletFire(world, caster, target);
            case F1_HURRICANE -> castF1Hurricane(world, caster, target);
            case HAIL -> castHail(world, caster, target);
            case SUN_BEAM -> castSunBeam(world, caster, target);
            case TESLA_COIL -> castTeslaCoil(world, caster, target);
            case POLOR_MELT -> castPolorMelt(world, caster, target);
            case MUSTARD_GAS -> castMustardGas(world, caster, target);
            case BULLET_SPRAY -> castBulletSpray(world, caster, target);
            case EF3_HURRICANE -> castEF3Hurricane(world, caster, target);
            case HAIL_STORM -> castHailStorm(world, caster, target);
            case ASTROID -> castAstroid(world, caster, target);
            case ICE_BERG -> castIceBerg(world, caster, target);
            case SUPER_NOVA -> castSuperNova(world, caster, target);
            case PARTICLE_COLLISION -> castParticleCollision(world, caster, target);
            case TOXIC_FUMES -> castToxicFumes(world, caster, target);
            case ROCKET_SPRAY -> castRocketSpray(world, caster, target);
            case TORNADO -> castTornado(world, caster, target);
            case HOLY_HAIL -> castHolyHail(world, caster, target);
            case METORITE -> castMetorite(world, caster, target);
            case NUCLEAR_EXPLOSION -> castNuclearExplosion(world, caster, target);
            case CARTACLYSM -> castCartaclysm(world, caster, target);
        }

        // Magic is taken only after the effect method returns, so an exception thrown inside an
        // effect leaves the balance as it was.
        MagicManager.consumeMagic(caster, magicCost);
        // method_7357 is the caster's item cooldown tracker and method_6047 the main-hand stack,
        // so the cooldown lands on whatever item is held at cast time.
        caster.method_7357().method_62835(caster.method_6047(), COOLDOWN_TICKS);
        // Success text uses the spell's own colour from getColor, while all rejections use red.
        caster.method_7353(class_2561.method_43470("Cast " + spell.getDisplayName() + "! (-" + magicCost + " magic)").method_27692(spell.getColor()), true);
    }

    /**
     * Picks the nearest living entity other than the caster whose middle lies within SPELL_RANGE
     * of the eye and within 60 degrees of the look direction. Returns null when none qualifies.
     * Only a strictly smaller distance replaces the current pick, so on a tie the entity listed
     * first by the world wins.
     */
    private static class_1309 findTarget(class_3218 world, class_1657 caster) {
        // method_33571 gives the eye position, so range and angle are measured from where the
        // player looks, not from the feet.
        class_243 start = caster.method_33571();
        // The look vector is normalised so that the dot product below is a pure cosine.
        class_243 look = caster.method_5828(1.0f).method_1029();
        class_243 end = start.method_1019(look.method_1021(SPELL_RANGE));

        // Axis-aligned box spanning the eye and the ray's far end, grown by 2 blocks on every
        // side. Its width depends on heading. Looking straight along x, it reaches only 2 blocks
        // either side of the ray in z. A 45-degree horizontal look spans about 21 + 4 = 25 blocks
        // on both x and z. So the box, not only the angle test, limits who can be picked.
        class_238 box = new class_238(start, end).method_1014(2.0);
        // Only alive entities are fetched, so a dying entity is never chosen.
        var entities = world.method_8390(class_1309.class, box, e -> e != caster && e.method_5805());

        // Starting at Double.MAX_VALUE guarantees the first qualifying entity is taken.
        class_1309 closest = null;
        double closestDist = Double.MAX_VALUE;

        for (class_1309 entity : entities) {
            // The aim point is the feet raised by half the entity's height; a 1.8-tall entity is
            // measured at 0.9 above its feet.
            class_243 entityPos = entity.method_19538().method_1031(0.0, entity.method_17682() / 2.0f, 0.0);
            class_243 toEntity = entityPos.method_1020(start);
            double dist = toEntity.method_1033();
            // The box's corners reach past 30 blocks, so the true distance is checked again here.
            if (dist > SPELL_RANGE) continue;

            class_243 toEntityNorm = toEntity.method_1029();
            // Both vectors are unit length, so dot is the cosine of the angle between look and
            // target, and 0.5 means 60 degrees. An entity 10 blocks ahead and 5 to the side gives
            // 10/sqrt(125) ≈ 0.89 and passes. One 5 ahead and 10 to the side gives ≈ 0.45 and is
            // skipped.
            double dot = look.method_1026(toEntityNorm);
            // Both tests are strict: an entity at exactly 60 degrees fails, and one at the same
            // distance as the current pick does not replace it.
            if (dot > 0.5 && dist < closestDist) {
                closestDist = dist;
                closest = entity;
            }
        }

        return closest;
    }

    /**
     * One bolt at the target's feet plus a sound; this method applies no damage of its own.
     */
    private static void castThunder(class_3218 world, class_1657 caster, class_1309 target) {
        // Single bolt
        var lightning = class_1299.field_6112.method_5883(world, null);
        if (lightning != null) {
            lightning.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
            world.method_8649(lightning);
        }
        // A null first argument excludes no player, so the caster hears the sound as well.
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), 
            class_3417.field_14865, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Sets the target burning for 5 and adds particles and a sound; no direct damage is dealt.
     */
    private static void castFire(class_3218 world, class_1657 caster, class_1309 target) {
        // Sets the target on fire
        target.method_5639(5);
        // After the position come the particle count, the spread on x, y and z, and the speed:
        // here 20 particles within 0.5 blocks of the target's mid-height.
        world.method_65096(class_2398.field_11240,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            20, 0.5, 0.5, 0.5, 0.02);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_15013, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Deals 8 damage of type field_42354 and adds 200 frozen ticks.
     */
    private static void castIce(class_3218 world, class_1657 caster, class_1309 target) {
        // Freeze damage and slow
        var freezeDamage = world.method_48963().method_48795(class_8111.field_42354);
        target.method_64397(world, freezeDamage, 8.0f);
        // The 200 is added to the current count from method_32312, so repeated casts stack frozen
        // time.
        target.method_32317(target.method_32312() + 200);
        world.method_65096(class_2398.field_28013,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            30, 0.5, 0.5, 0.5, 0.05);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_27852, class_3419.field_15248, 1.0f, 0.5f);
    }

    /**
     * Halts the target without damage. Frozen ticks come from method_32315 plus 300, not from the
     * current count that castIce adds to.
     */
    private static void castFreeze(class_3218 world, class_1657 caster, class_1309 target) {
        // Heavy freeze
        target.method_32317(target.method_32315() + 300);
        // Zeroing velocity cancels any motion the target had. field_6007 is set after every
        // velocity change in this class so the new motion is sent out.
        target.method_18800(0, 0, 0);
        target.field_6007 = true;
        world.method_65096(class_2398.field_28013,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            50, 0.5, 1.0, 0.5, 0.01);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_15081, class_3419.field_15248, 1.0f, 2.0f);
    }

    /**
     * Pushes the target away from the caster along the normalised feet-to-feet vector. Only its x
     * and z parts are used, scaled by 3, with a fixed upward 1.0.
     */
    private static void castWindHurl(class_3218 world, class_1657 caster, class_1309 target) {
        // Knockback
        class_243 knockbackDir = target.method_19538().method_1020(caster.method_19538()).method_1029();
        // Example: a target 4 blocks along +x and 3 along +z at the same height gives direction
        // (0.8, 0, 0.6) and a push of (2.4, 1.0, 1.8). A target far above or below gets a weaker
        // sideways push, because its height difference still shrinks the normalised x and z.
        target.method_5762(knockbackDir.field_1352 * 3.0, 1.0, knockbackDir.field_1350 * 3.0);
        target.field_6007 = true;
        world.method_65096(class_2398.field_11204,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            30, 0.5, 0.5, 0.5, 0.1);
        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_49049, class_3419.field_15248, 1.0f, 1.0f);
    }

    private static void castStorm(class_3218 world, class_1657 caster, class_1309 target) {
        // Multiple lightning bolts
        double[] offsets = {-1.5, 0.0, 1.5};
        for (double offset : offsets) {
            var lightning = class_1299.field_6112.method_5883(world, null);
            if (lightning != null) {
                lightning.method_24203(
                    target.method_23317() + offset, target.method_23318(), target.method_23321() + offset);
                world.method_8649(lightning);
            }
        }
        world.method_65096(class_2398.field_29644,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            50, 1.5, 1.0, 1.5, 0.1);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14865, class_3419.field_15248, 2.0f, 0.8f);
    }

    /**
     * Two bolts, one on the target and one displaced up to a block on each horizontal axis. The 12
     * direct damage is applied whether or not either bolt spawned.
     */
    private static void castLightning(class_3218 world, class_1657 caster, class_1309 target) {
        // Powerful lightning
        var lightning1 = class_1299.field_6112.method_5883(world, null);
        var lightning2 = class_1299.field_6112.method_5883(world, null);
        
        if (lightning1 != null) {
            lightning1.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
            world.method_8649(lightning1);
        }
        if (lightning2 != null) {
            // method_43058 yields a double in [0,1), so (r - 0.5) * 2 falls in [-1, 1).
            double offsetX = (world.field_9229.method_43058() - 0.5) * 2;
            double offsetZ = (world.field_9229.method_43058() - 0.5) * 2;
            lightning2.method_24203(target.method_23317() + offsetX, target.method_23318(), target.method_23321() + offsetZ);
            world.method_8649(lightning2);
        }
        
        var damageSource = world.method_48963().method_48795(class_8111.field_42336);
        target.method_64397(world, damageSource, 12.0f);
        
        world.method_65096(class_2398.field_29644,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            60, 1.0, 1.0, 1.0, 0.15);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14865, class_3419.field_15248, 2.0f, 0.6f);
    }

    /**
     * Sets the target burning for 8 and deals 6 direct damage of type field_42337, the type the
     * other fire spells here also use.
     */
    private static void castHeat(class_3218 world, class_1657 caster, class_1309 target) {
        // Intense fire
        target.method_5639(8);
        var damageSource = world.method_48963().method_48795(class_8111.field_42337);
        target.method_64397(world, damageSource, 6.0f);
        world.method_65096(class_2398.field_11240,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            40, 0.7, 0.7, 0.7, 0.03);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_15013, class_3419.field_15248, 1.2f, 0.9f);
    }

    /**
     * Deals 12 freeze-type damage and adds 400 frozen ticks on top of the current count.
     */
    private static void castFrostbite(class_3218 world, class_1657 caster, class_1309 target) {
        // Severe freeze
        var freezeDamage = world.method_48963().method_48795(class_8111.field_42354);
        target.method_64397(world, freezeDamage, 12.0f);
        target.method_32317(target.method_32312() + 400);
        // class_1293 takes the effect, the duration in ticks and the amplifier, which counts from
        // 0: here field_5909 for 200 ticks at amplifier 2, i.e. level III.
        target.method_6092(new class_1293(class_1294.field_5909, 200, 2));
        world.method_65096(class_2398.field_28013,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            45, 0.6, 0.6, 0.6, 0.06);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_27852, class_3419.field_15248, 1.0f, 0.3f);
    }

    /**
     * A stronger version of castFreeze with no damage: method_32315 plus 500 frozen ticks,
     * velocity zeroed, and field_5909 at amplifier 6 for 300 ticks.
     */
    private static void castStop(class_3218 world, class_1657 caster, class_1309 target) {
        // Complete immobilization
        target.method_32317(target.method_32315() + 500);
        target.method_18800(0, 0, 0);
        target.field_6007 = true;
        target.method_6092(new class_1293(class_1294.field_5909, 300, 6));
        world.method_65096(class_2398.field_28013,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            70, 0.8, 1.2, 0.8, 0.02);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_15081, class_3419.field_15248, 1.2f, 2.0f);
    }

    /**
     * Applies status effect field_5899 for 300 ticks at amplifier 0, with particles and sound; no
     * damage.
     */
    private static void castGas(class_3218 world, class_1657 caster, class_1309 target) {
        // Poison gas
        target.method_6092(new class_1293(class_1294.field_5899, 300, 0));
        world.method_65096(class_2398.field_11251,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            35, 0.8, 0.8, 0.8, 0.05);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14565, class_3419.field_15248, 0.8f, 1.0f);
    }

    /**
     * Draws a particle trail from the caster's eye to the target's mid-height, then deals 10
     * damage at once. Nothing along the line is checked, so blocks in between do not stop the hit.
     */
    private static void castBullet(class_3218 world, class_1657 caster, class_1309 target) {
        // Fast projectile impact
        class_243 start = caster.method_33571();
        // The aim point matches the mid-height point findTarget measured against.
        class_243 end = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0);
        class_243 dir = end.method_1020(start);
        double len = dir.method_1033();
        class_243 step = dir.method_1029();
        // Four trail points per block with both ends included: a target 10 blocks away gives
        // points = 40, so 41 particles a quarter block apart.
        int points = (int)(len * 4.0);
        for (int i = 0; i <= points; i++) {
            double t = (double) i / points;
            // step is unit length, so step * len * t walks the line from the eye (t = 0) to the
            // aim point (t = 1).
            class_243 p = start.method_1019(step.method_1021(len * t));
            world.method_65096(class_2398.field_11205,
                p.field_1352, p.field_1351, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        }

        // Damage type field_42348 is shared with most projectile-style spells here and several
        // 80-cost ones.
        var src = world.method_48963().method_48795(class_8111.field_42348);
        target.method_64397(world, src, 10.0f);
        // Slight pushback
        target.method_5762(step.field_1352 * 0.6, 0.1, step.field_1350 * 0.6);
        target.field_6007 = true;
        // This sound plays at the caster rather than at the target, unlike most spells in this
        // class.
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(),
            class_3417.field_15187, class_3419.field_15248, 1.0f, 1.2f);
    }

    // Tropical Storm
    private static void castTropicalStorm(class_3218 world, class_1657 caster, class_1309 target) {
        // The offsets form a 5x5 grid. Skipping cells whose Manhattan distance exceeds 3 drops
        // only the four corners (±2,±2), leaving 21 bolts centred on the target.
        double[] offsets = {-2.0, -1.0, 0.0, 1.0, 2.0};
        for (double dx : offsets) {
            for (double dz : offsets) {
                if (Math.abs(dx) + Math.abs(dz) > 3.0) continue; 
                var lightning = class_1299.field_6112.method_5883(world, null);
                if (lightning != null) {
                    lightning.method_24203(target.method_23317() + dx, target.method_23318(), target.method_23321() + dz);
                    world.method_8649(lightning);
                }
            }
        }
        // The 18 direct damage is applied once, however many bolts were spawned.
        var damageSource = world.method_48963().method_48795(class_8111.field_42336);
        target.method_64397(world, damageSource, 18.0f);
        world.method_65096(class_2398.field_29644,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            100, 1.8, 1.2, 1.8, 0.12);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14865, class_3419.field_15248, 2.5f, 0.7f);
    }

    // Heatwave
    private static void castHeatwave(class_3218 world, class_1657 caster, class_1309 target) {
        // The target burns for 12 and takes 10. Others nearby burn for 6 and take 4, from the same
        // damage source object.
        target.method_5639(12);
        var dmg = world.method_48963().method_48795(class_8111.field_42337);
        target.method_64397(world, dmg, 10.0f);
        // AoE burn around target
        var nearby = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(3.0), e -> e != caster && e != target && e.method_5805());
        // The query box is the single block containing the target's feet grown by 3, i.e. a
        // 7-block cube. The caster and the target are excluded, so neither takes the splash as
        // well.
        for (class_1309 e : nearby) {
            e.method_5639(6);
            e.method_64397(world, dmg, 4.0f);
        }
        world.method_65096(class_2398.field_11240,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            80, 1.2, 1.0, 1.2, 0.05);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_15013, class_3419.field_15248, 1.6f, 0.8f);
    }

    // Lightning Strike (multi strikes focused)
    private static void castLightningStrike(class_3218 world, class_1657 caster, class_1309 target) {
        // Three strike points: one on the target and two random ones, each within ±1.25 blocks per
        // axis since (r - 0.5) * 2.5 lies in [-1.25, 1.25).
        double[][] rnd = {{0,0},{(world.field_9229.method_43058()-0.5)*2.5,(world.field_9229.method_43058()-0.5)*2.5},{(world.field_9229.method_43058()-0.5)*2.5,(world.field_9229.method_43058()-0.5)*2.5}};
        for (double[] p : rnd) {
            var l = class_1299.field_6112.method_5883(world, null);
            if (l != null) {
                l.method_24203(target.method_23317()+p[0], target.method_23318(), target.method_23321()+p[1]);
                world.method_8649(l);
            }
        }
        // The 16 direct damage is applied once, on top of the bolts.
        var dmg = world.method_48963().method_48795(class_8111.field_42336);
        target.method_64397(world, dmg, 16.0f);
        world.method_65096(class_2398.field_29644,
            target.method_23317(), target.method_23318() + target.method_17682()/2.0f, target.method_23321(),
            80, 1.2, 1.0, 1.2, 0.18);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14865, class_3419.field_15248, 2.4f, 0.6f);
    }

    // Frostwave (strong freeze + slow + spread)
    private static void castFrostwave(class_3218 world, class_1657 caster, class_1309 target) {
        // The target takes 16 freeze damage, 600 extra frozen ticks on its current count,
        // field_5909 at amplifier 3 and field_5911 at amplifier 1.
        var freeze = world.method_48963().method_48795(class_8111.field_42354);
        target.method_64397(world, freeze, 16.0f);
        target.method_32317(target.method_32312() + 600);
        target.method_6092(new class_1293(class_1294.field_5909, 300, 3));
        target.method_6092(new class_1293(class_1294.field_5911, 200, 1));
        // Slow nearby entities too
        var near = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(3.0), e -> e != caster && e != target && e.method_5805());
        // Others in the 7-block cube around the target's block get only field_5909 at amplifier 1
        // for 200 ticks, with no damage or freeze.
        for (class_1309 e : near) {
            e.method_6092(new class_1293(class_1294.field_5909, 200, 1));
        }
        world.method_65096(class_2398.field_28013,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            70, 1.0, 1.0, 1.0, 0.08);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_27852, class_3419.field_15248, 1.2f, 0.2f);
    }

    // Immobilize
    private static void castImmobilize(class_3218 world, class_1657 caster, class_1309 target) {
        // The heaviest single-target hold, with no damage: method_32315 plus 700 frozen ticks,
        // velocity zeroed, and two 400-tick effects at amplifiers 7 and 2.
        target.method_32317(target.method_32315() + 700);
        target.method_18800(0,0,0); target.field_6007 = true;
        target.method_6092(new class_1293(class_1294.field_5909, 400, 7));
        target.method_6092(new class_1293(class_1294.field_5901, 400, 2));
        world.method_65096(class_2398.field_28013,
            target.method_23317(), target.method_23318() + target.method_17682()/2f, target.method_23321(),
            90, 1.2, 1.4, 1.2, 0.02);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_15081, class_3419.field_15248, 1.4f, 2.0f);
    }

    // Tear Gas (stronger gas, extra nausea/weakness)
    private static void castTearGas(class_3218 world, class_1657 caster, class_1309 target) {
        // Three effects and no damage: field_5899 at amplifier 1 for 300 ticks, then field_5916
        // and field_5911 at amplifier 0 for 200 ticks each.
        target.method_6092(new class_1293(class_1294.field_5899, 300, 1));
        target.method_6092(new class_1293(class_1294.field_5916, 200, 0));
        target.method_6092(new class_1293(class_1294.field_5911, 200, 0));
        world.method_65096(class_2398.field_11251,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            60, 1.0, 1.0, 1.0, 0.06);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14565, class_3419.field_15248, 1.0f, 0.9f);
    }

    // Bullet Fire (projectile with fire trail and burn)
    private static void castBulletFire(class_3218 world, class_1657 caster, class_1309 target) {
        // Same trail geometry as castBullet, but with five points per block and two particles
        // drawn at each point.
        class_243 start = caster.method_33571();
        class_243 end = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0);
        class_243 dir = end.method_1020(start);
        double len = dir.method_1033();
        class_243 step = dir.method_1029();
        int points = (int)(len * 5.0);
        for (int i = 0; i <= points; i++) {
            double t = (double) i / points;
            class_243 p = start.method_1019(step.method_1021(len * t));
            // Combine flame and crit for "bullet fire"
            world.method_65096(class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350, 1, 0,0,0, 0.0);
            world.method_65096(class_2398.field_11205, p.field_1352, p.field_1351, p.field_1350, 1, 0,0,0, 0.0);
        }
        // Deals 14 damage, sets 4 of burning, and pushes 0.8 along the shot with 0.2 lift.
        var src = world.method_48963().method_48795(class_8111.field_42348);
        target.method_64397(world, src, 14.0f);
        target.method_5639(4);
        target.method_5762(step.field_1352 * 0.8, 0.2, step.field_1350 * 0.8); target.field_6007 = true;
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_15187, class_3419.field_15248, 1.2f, 1.1f);
    }

    // F1 Hurricane (hurricane-like AOE shove)
    private static void castF1Hurricane(class_3218 world, class_1657 caster, class_1309 target) {
        // Lightning ring
        double[] ring = {-3.0,-2.0,-1.0,0.0,1.0,2.0,3.0};
        // From a 7x7 grid, only cells at Manhattan distance exactly 3 are kept: (±3,0), (0,±3),
        // (±2,±1) and (±1,±2). That gives 12 bolts in a diamond outline with none on the target.
        // The exact equality is reliable because these offsets are whole numbers.
        for (double dx : ring) {
            for (double dz : ring) {
                if (Math.abs(dx) + Math.abs(dz) != 3.0) continue;
                var l = class_1299.field_6112.method_5883(world, null);
                if (l != null) {
                    l.method_24203(target.method_23317()+dx, target.method_23318(), target.method_23321()+dz);
                    world.method_8649(l);
                }
            }
        }
        var dmg = world.method_48963().method_48795(class_8111.field_42336);
        // The 20 direct damage applies whether or not any bolt spawned.
        target.method_64397(world, dmg, 20.0f);
        // Violent push
        class_243 dir = target.method_19538().method_1020(caster.method_19538()).method_1029();
        // The target is pushed 1.2 along the caster-to-target horizontal direction, plus 0.3 up.
        target.method_5762(dir.field_1352*1.2, 0.3, dir.field_1350*1.2); target.field_6007 = true;
        // Nearby shove
        var near = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(4.0), e -> e != caster && e != target && e.method_5805());
        // Bystanders in the 9-block cube around the target's block (grown by 4) are each pushed
        // 0.6 along their own direction away from the caster, with 0.2 lift. They take no damage.
        for (class_1309 e : near) {
            class_243 kd = e.method_19538().method_1020(caster.method_19538()).method_1029();
            e.method_5762(kd.field_1352*0.6, 0.2, kd.field_1350*0.6); e.field_6007 = true;
        }
        world.method_65096(class_2398.field_11204,
            target.method_23317(), target.method_23318() + target.method_17682() / 2.0f, target.method_23321(),
            80, 1.5, 1.0, 1.5, 0.12);
        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_49049, class_3419.field_15248, 1.4f, 1.0f);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14865, class_3419.field_15248, 2.0f, 0.7f);
    }

    // Hail (arrow rain toward target)
    private static void castHail(class_3218 world, class_1657 caster, class_1309 target) {
        // Spawns 24 arrows above the target. Each gets a random angle and separate random scales
        // for x and z, so all start within 3 blocks horizontally, bunched toward the centre, and 6
        // to 12 blocks above the feet.
        int n = 24;
        for (int i = 0; i < n; i++) {
            double r = 3.0; double a = world.field_9229.method_43058() * Math.PI * 2;
            double x = Math.cos(a) * r * world.field_9229.method_43058(); double z = Math.sin(a) * r * world.field_9229.method_43058(); double y = 6.0 + world.field_9229.method_43058()*6.0;
            class_1667 ar = new class_1667(class_1299.field_6122, world);
            // The caster is set as the owner of every arrow spawned.
            ar.method_7432(caster);
            ar.method_23327(target.method_23317()+x, target.method_23318()+y, target.method_23321()+z);
            // Each arrow starts moving straight down at 0.6 to 1.0 per tick; the horizontal
            // velocity is zero.
            ar.method_18800(0.0, -0.6 - world.field_9229.method_43058()*0.4, 0.0);
            // method_7438 gets 3.0 here, 10.0 in castHailStorm and 20.0 in castHolyHail.
            // method_7439 is passed false here and true only in castHolyHail. This method deals no
            // direct damage.
            ar.method_7438(3.0);
            ar.method_7439(false);
            world.method_8649(ar);
        }
        world.method_65096(class_2398.field_28013,
            target.method_23317(), target.method_23318() + target.method_17682()/2f, target.method_23321(),
            120, 2.5, 2.0, 2.5, 0.02);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14946, class_3419.field_15248, 1.0f, 0.6f);
    }

    // Sun Beam (extreme heat AOE centered at target)
    private static void castSunBeam(class_3218 world, class_1657 caster, class_1309 target) {
        // Same shape as castHeatwave at a larger scale: the target burns for 16 and takes 16.
        // Bystanders in a 10-block cube (block grown by 4.5) burn for 8 and take 8.
        target.method_5639(16);
        var dmg = world.method_48963().method_48795(class_8111.field_42337);
        target.method_64397(world, dmg, 16.0f);
        var nearby = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(4.5), e -> e != caster && e != target && e.method_5805());
        for (class_1309 e : nearby) { e.method_5639(8); e.method_64397(world, dmg, 8.0f); }
        world.method_65096(class_2398.field_11240, target.method_23317(), target.method_23318() + target.method_17682()/2f, target.method_23321(), 120, 1.6, 1.2, 1.6, 0.06);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15013, class_3419.field_15248, 1.8f, 0.7f);
    }

    // Tesla Coil (bolts around target)
    private static void castTeslaCoil(class_3218 world, class_1657 caster, class_1309 target) {
        // Five bolts at random points within ±1.75 blocks per axis, followed by 22 direct damage
        // to the target.
        int n = 5;
        for (int i = 0; i < n; i++) {
            double dx = (world.field_9229.method_43058()-0.5)*3.5;
            double dz = (world.field_9229.method_43058()-0.5)*3.5;
            var l = class_1299.field_6112.method_5883(world, null);
            if (l != null) { l.method_24203(target.method_23317()+dx, target.method_23318(), target.method_23321()+dz); world.method_8649(l); }
        }
        var s = world.method_48963().method_48795(class_8111.field_42336);
        target.method_64397(world, s, 22.0f);
        world.method_65096(class_2398.field_29644, target.method_23317(), target.method_23318() + target.method_17682()/2f, target.method_23321(), 120, 1.4,1.2,1.4, 0.2);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14865, class_3419.field_15248, 2.6f, 0.5f);
    }

    // Polor Melt (super freeze + slow nearby)
    private static void castPolorMelt(class_3218 world, class_1657 caster, class_1309 target) {
        // The target takes 22 freeze damage, 800 extra frozen ticks on its current count,
        // field_5909 at amplifier 4 for 400 ticks and field_5911 at amplifier 2 for 300.
        var freeze = world.method_48963().method_48795(class_8111.field_42354);
        target.method_64397(world, freeze, 22.0f);
        target.method_32317(target.method_32312() + 800);
        target.method_6092(new class_1293(class_1294.field_5909, 400, 4));
        target.method_6092(new class_1293(class_1294.field_5911, 300, 2));
        var near = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(4.0), e -> e != caster && e != target && e.method_5805());
        // Bystanders in the 9-block cube get field_5909 at amplifier 2 for 250 ticks and nothing
        // else.
        for (class_1309 e : near) { e.method_6092(new class_1293(class_1294.field_5909, 250, 2)); }
        world.method_65096(class_2398.field_28013, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 100, 1.4,1.4,1.4, 0.1);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_27852, class_3419.field_15248, 1.4f, 0.2f);
    }

    // Stopwave (AOE freeze around caster)
    private static void castStopwave(class_3218 world, class_1657 caster) {
        // The caster's block grown by 20 is a 41-block cube, reaching 20 blocks up and down as
        // well as sideways.
        var box = new class_238(caster.method_24515()).method_1014(20.0);
        // Every living entity in the cube except the caster is caught, other players included.
        var all = world.method_8390(class_1309.class, box, e -> e != caster && e.method_5805());
        for (class_1309 e : all) {
            // Frozen ticks are set from method_32315 plus 600, then the entity is slowed and
            // halted; no damage is dealt.
            e.method_32317(e.method_32315() + 600);
            e.method_6092(new class_1293(class_1294.field_5909, 300, 6));
            e.method_18800(0,0,0); e.field_6007 = true;
        }
        // Particles and sound are centred on the caster because this spell has no target.
        world.method_65096(class_2398.field_28013, caster.method_23317(), caster.method_23318()+caster.method_17682()/2f, caster.method_23321(), 160, 6.0,3.0,6.0, 0.04);
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.6f, 2.0f);
    }

    // Mustard Gas (heavy poison/wither mix)
    private static void castMustardGas(class_3218 world, class_1657 caster, class_1309 target) {
        // Four effects and no damage: field_5899 for 600 ticks at amplifier 2, field_5920 300 at
        // 1, field_5916 300 at 0, and field_5911 400 at 1.
        target.method_6092(new class_1293(class_1294.field_5899, 600, 2));
        target.method_6092(new class_1293(class_1294.field_5920, 300, 1));
        target.method_6092(new class_1293(class_1294.field_5916, 300, 0));
        target.method_6092(new class_1293(class_1294.field_5911, 400, 1));
        world.method_65096(class_2398.field_11251, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 90, 1.6,1.6,1.6, 0.08);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14565, class_3419.field_15248, 1.2f, 0.8f);
    }

    // Bullet Spray (multi pellets)
    private static void castBulletSpray(class_3218 world, class_1657 caster, class_1309 target) {
        class_243 start = caster.method_33571();
        // Six pellets. The aim point is recomputed on each pass but does not change within a call,
        // so pellets differ only in their random spread.
        int pellets = 6;
        for (int i = 0; i < pellets; i++) {
            class_243 end = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0);
            class_243 dir = end.method_1020(start).method_1029();
            // small spread
            dir = dir.method_1031((world.field_9229.method_43058()-0.5)*0.06, (world.field_9229.method_43058()-0.5)*0.06, (world.field_9229.method_43058()-0.5)*0.06).method_1029();
            // The trail length is the undeviated distance, so each trail ends near the aim point
            // rather than on it. The target is damaged wherever the trail ends.
            double len = start.method_1022(end);
            // Six points per block, each drawing two particles.
            int steps = (int)(len * 6.0);
            for (int s = 0; s <= steps; s++) {
                double t = (double) s / steps;
                class_243 p = start.method_1019(dir.method_1021(len * t));
                world.method_65096(class_2398.field_11205, p.field_1352, p.field_1351, p.field_1350, 1, 0,0,0, 0.0);
                world.method_65096(class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350, 1, 0,0,0, 0.0);
            }
            var s = world.method_48963().method_48795(class_8111.field_42348);
            // The 8 damage is applied once per pellet, and the pushes add up: six pushes of 0.15
            // give about 0.9 sideways and 0.3 up in total.
            target.method_64397(world, s, 8.0f);
            // slight knockback
            target.method_5762(dir.field_1352*0.15, 0.05, dir.field_1350*0.15);
        }
        // The velocity flag is set once, after all six pushes have been added.
        target.field_6007 = true;
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_15187, class_3419.field_15248, 1.2f, 1.0f);
    }

    // EF3 Hurricane (stronger hurricane)
    private static void castEF3Hurricane(class_3218 world, class_1657 caster, class_1309 target) {
        // Of a 9x9 grid, only cells at Manhattan distance exactly 4 or exactly 2 are kept. That
        // makes 16 bolts on the outer diamond and 8 on the inner one, 24 in all, with none on the
        // target.
        double[] ring = {-4.0,-3.0,-2.0,-1.0,0.0,1.0,2.0,3.0,4.0};
        for (double dx : ring) {
            for (double dz : ring) {
                if (Math.abs(dx) + Math.abs(dz) != 4.0 && Math.abs(dx) + Math.abs(dz) != 2.0) continue;
                var l = class_1299.field_6112.method_5883(world, null);
                if (l != null) { l.method_24203(target.method_23317()+dx, target.method_23318(), target.method_23321()+dz); world.method_8649(l); }
            }
        }
        // Deals 26 direct damage. The target is pushed 1.6 with 0.4 lift, and bystanders in the
        // 13-block cube (block grown by 6) get 0.9 with 0.3 lift.
        var s = world.method_48963().method_48795(class_8111.field_42336);
        target.method_64397(world, s, 26.0f);
        class_243 dir = target.method_19538().method_1020(caster.method_19538()).method_1029();
        target.method_5762(dir.field_1352*1.6, 0.4, dir.field_1350*1.6); target.field_6007 = true;
        var nearby = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(6.0), e -> e != caster && e != target && e.method_5805());
        for (class_1309 e : nearby) { class_243 kd = e.method_19538().method_1020(caster.method_19538()).method_1029(); e.method_5762(kd.field_1352*0.9, 0.3, kd.field_1350*0.9); e.field_6007=true; }
        world.method_65096(class_2398.field_11204, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 120, 2.2,1.2,2.2, 0.14);
        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_49049, class_3419.field_15248, 1.6f, 1.0f);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14865, class_3419.field_15248, 2.4f, 0.6f);
    }

    // Hail Storm (dense arrow rain)
    private static void castHailStorm(class_3218 world, class_1657 caster, class_1309 target) {
        // Spawns 60 arrows starting within 4.5 blocks horizontally and 10 to 20 blocks above the
        // target, falling at 0.5 to 0.8 per tick.
        int n = 60;
        for (int i = 0; i < n; i++) {
            double r = 4.5; double a = world.field_9229.method_43058() * Math.PI * 2;
            double x = Math.cos(a) * r * world.field_9229.method_43058(); double z = Math.sin(a) * r * world.field_9229.method_43058(); double y = 10.0 + world.field_9229.method_43058()*10.0;
            class_1667 ar = new class_1667(class_1299.field_6122, world);
            ar.method_7432(caster);
            ar.method_23327(target.method_23317()+x, target.method_23318()+y, target.method_23321()+z);
            ar.method_18800(0.0, -0.5 - world.field_9229.method_43058()*0.3, 0.0);
            ar.method_7438(10.0);
            ar.method_7439(false);
            world.method_8649(ar);
        }
        world.method_65096(class_2398.field_28013, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 160, 3.0,2.5,3.0, 0.03);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14946, class_3419.field_15248, 1.2f, 0.5f);
    }

    // Astroid (meteor-like fireball on target)
    private static void castAstroid(class_3218 world, class_1657 caster, class_1309 target) {
        // A caster-owned fireball with explosion power 2 is placed 12 blocks above the target's
        // feet and sent straight down at 0.8. No damage is applied here, so the result depends on
        // where the fireball lands.
        class_1674 fb = new class_1674(world, caster, new class_243(0, -1, 0), 2);
        fb.method_23327(target.method_23317(), target.method_23318() + 12.0, target.method_23321());
        fb.method_18800(0.0, -0.8, 0.0);
        world.method_8649(fb);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14970, class_3419.field_15248, 1.0f, 0.6f);
    }

    // Ice Berg (long freeze + extreme slow)
    private static void castIceBerg(class_3218 world, class_1657 caster, class_1309 target) {
        // Deals 130 freeze damage and adds 1200 frozen ticks on the current count, along with
        // field_5909 at amplifier 5 for 600 ticks and field_5911 at amplifier 2 for 400.
        var freeze = world.method_48963().method_48795(class_8111.field_42354);
        target.method_64397(world, freeze, 130.0f);
        target.method_32317(target.method_32312() + 1200); // 60 seconds
        target.method_6092(new class_1293(class_1294.field_5909, 600, 5));
        target.method_6092(new class_1293(class_1294.field_5911, 400, 2));
        world.method_65096(class_2398.field_28013, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 180, 1.8,1.8,1.8, 0.12);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_27852, class_3419.field_15248, 1.6f, 0.2f);
    }

    // Super Nova (huge fire burst AOE centered)
    private static void castSuperNova(class_3218 world, class_1657 caster, class_1309 target) {
        // The target burns for 20 and takes 130. Bystanders in the 13-block cube burn for 10 and
        // take 40 from the same source.
        target.method_5639(20);
        var dmg = world.method_48963().method_48795(class_8111.field_42337);
        target.method_64397(world, dmg, 130.0f);
        var near = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(6.0), e -> e != caster && e != target && e.method_5805());
        for (class_1309 e : near) { e.method_5639(10); e.method_64397(world, dmg, 40.0f); }
        world.method_65096(class_2398.field_11240, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 200, 2.0,1.6,2.0, 0.08);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15013, class_3419.field_15248, 2.0f, 0.6f);
    }

    // Particle Collision (lightning barrage)
    private static void castParticleCollision(class_3218 world, class_1657 caster, class_1309 target) {
        // Eight bolts at random points within ±2 blocks per axis, then 130 direct damage to the
        // target.
        int n = 8;
        for (int i = 0; i < n; i++) {
            double dx = (world.field_9229.method_43058()-0.5)*4.0;
            double dz = (world.field_9229.method_43058()-0.5)*4.0;
            var l = class_1299.field_6112.method_5883(world, null);
            if (l != null) { l.method_24203(target.method_23317()+dx, target.method_23318(), target.method_23321()+dz); world.method_8649(l); }
        }
        var s = world.method_48963().method_48795(class_8111.field_42336);
        target.method_64397(world, s, 130.0f);
        world.method_65096(class_2398.field_29644, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 200, 1.8,1.4,1.8, 0.22);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14865, class_3419.field_15248, 3.0f, 0.5f);
    }

    // Stop Tsunami (huge freeze at long range)
    private static void castStopTsunami(class_3218 world, class_1657 caster) {
        // Works like castStopwave over a 201-block cube (caster's block grown by 100), with
        // stronger effects.
        var box = new class_238(caster.method_24515()).method_1014(100.0);
        var all = world.method_8390(class_1309.class, box, e -> e != caster && e.method_5805());
        for (class_1309 e : all) {
            // Each entity gets method_32315 plus 1000 frozen ticks, field_5909 at amplifier 7 for
            // 600 ticks, a halt, and 130 freeze damage. A new damage source is created inside the
            // loop for every entity.
            e.method_32317(e.method_32315() + 1000);
            e.method_6092(new class_1293(class_1294.field_5909, 600, 7));
            e.method_18800(0,0,0); e.field_6007=true;
            e.method_64397(world, world.method_48963().method_48795(class_8111.field_42354), 130.0f);
        }
        world.method_65096(class_2398.field_28013, caster.method_23317(), caster.method_23318()+caster.method_17682()/2f, caster.method_23321(), 300, 10.0,5.0,10.0, 0.05);
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_15081, class_3419.field_15248, 2.0f, 2.0f);
    }

    // Toxic Fumes (very strong poison cloud)
    private static void castToxicFumes(class_3218 world, class_1657 caster, class_1309 target) {
        // Four effects plus 130 direct damage of type field_42348.
        target.method_6092(new class_1293(class_1294.field_5920, 600, 3));
        target.method_6092(new class_1293(class_1294.field_5899, 800, 2));
        target.method_6092(new class_1293(class_1294.field_5916, 400, 1));
        target.method_6092(new class_1293(class_1294.field_5911, 600, 2));
        var src = world.method_48963().method_48795(class_8111.field_42348);
        target.method_64397(world, src, 130.0f);
        world.method_65096(class_2398.field_11251, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 160, 1.8,1.8,1.8, 0.12);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14565, class_3419.field_15248, 1.6f, 0.7f);
    }

    // Rocket Spray (piercing super burst)
    private static void castRocketSpray(class_3218 world, class_1657 caster, class_1309 target) {
        // The trail is built like castBullet's at six points per block, with three particles at
        // each point.
        class_243 start = caster.method_33571();
        class_243 end = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0);
        class_243 dir = end.method_1020(start);
        double len = dir.method_1033();
        class_243 step = dir.method_1029();
        int steps = (int)(len * 6.0);
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            class_243 p = start.method_1019(step.method_1021(len * t));
            world.method_65096(class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350, 2, 0,0,0, 0.0);
            world.method_65096(class_2398.field_11236, p.field_1352, p.field_1351, p.field_1350, 1, 0,0,0, 0.0);
        }
        // Deals 140 damage of type field_42331, which is used only here. The target is then pushed
        // 1.0 along the shot with 0.4 lift, and a single field_11221 particle appears half a block
        // above its feet.
        var s = world.method_48963().method_48795(class_8111.field_42331);
        target.method_64397(world, s, 140.0f);
        target.method_5762(step.field_1352*1.0, 0.4, step.field_1350*1.0); target.field_6007 = true;
        // Extra burst at the impact point
        world.method_65096(class_2398.field_11221, target.method_23317(), target.method_23318()+0.5, target.method_23321(), 1, 0,0,0, 0.0);
        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.6f, 1.0f);
    }

    // Tornado (throws target up like tornado)
    private static void castTornado(class_3218 world, class_1657 caster, class_1309 target) {
        // Vertical lift with light swirl
        target.method_5762((world.field_9229.method_43058()-0.5)*1.0, 2.8, (world.field_9229.method_43058()-0.5)*1.0);
        // Apply levitation effect to simulate throw, then land
        target.method_6092(new class_1293(class_1294.field_5902, 60, 3)); // ~3s
        // The flag covers the random sideways kick of up to ±0.5 per axis and the 2.8 upward
        // launch added above.
        target.field_6007 = true;
        var s = world.method_48963().method_48795(class_8111.field_42348);
        // The 140 damage lands in the same call as the launch, not when the target comes down.
        target.method_64397(world, s, 140.0f);
        // Small swirl for nearby
        var near = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(6.0), e -> e != caster && e != target && e.method_5805());
        // Bystanders in the 13-block cube get a 2.0 upward kick with up to ±0.4 sideways, and no
        // damage or effect.
        for (class_1309 e : near) { e.method_5762((world.field_9229.method_43058()-0.5)*0.8, 2.0, (world.field_9229.method_43058()-0.5)*0.8); e.field_6007=true; }
        world.method_65096(class_2398.field_11204, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 160, 2.6,1.6,2.6, 0.16);
        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_49049, class_3419.field_15248, 1.8f, 1.0f);
    }

    // Holy Hail (massive arrow rain)
    private static void castHolyHail(class_3218 world, class_1657 caster, class_1309 target) {
        // Spawns 100 arrows starting within 5.5 blocks horizontally and 12 to 24 blocks up,
        // falling at 0.6 to 1.0 per tick.
        int n = 100;
        for (int i = 0; i < n; i++) {
            double r = 5.5; double a = world.field_9229.method_43058() * Math.PI * 2;
            double x = Math.cos(a) * r * world.field_9229.method_43058(); double z = Math.sin(a) * r * world.field_9229.method_43058(); double y = 12.0 + world.field_9229.method_43058()*12.0;
            class_1667 ar = new class_1667(class_1299.field_6122, world);
            ar.method_7432(caster);
            ar.method_23327(target.method_23317()+x, target.method_23318()+y, target.method_23321()+z);
            ar.method_18800(0.0, -0.6 - world.field_9229.method_43058()*0.4, 0.0);
            ar.method_7438(20.0);
            ar.method_7439(true);
            world.method_8649(ar);
        }
        var s = world.method_48963().method_48795(class_8111.field_42348);
        // The 130 direct damage to the target does not wait for any arrow to land.
        target.method_64397(world, s, 130.0f);
        world.method_65096(class_2398.field_28013, target.method_23317(), target.method_23318()+target.method_17682()/2f, target.method_23321(), 200, 3.2,2.8,3.2, 0.04);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14946, class_3419.field_15248, 1.4f, 0.5f);
    }

    // Metorite (massive fireball drop, big damage)
    private static void castMetorite(class_3218 world, class_1657 caster, class_1309 target) {
        // A caster-owned fireball with explosion power 3 is dropped from 18 blocks at speed 1.0.
        class_1674 fb = new class_1674(world, caster, new class_243(0,-1,0), 3);
        fb.method_23327(target.method_23317(), target.method_23318()+18.0, target.method_23321());
        fb.method_18800(0.0, -1.0, 0.0);
        world.method_8649(fb);
        var s = world.method_48963().method_48795(class_8111.field_42348);
        // The 180 damage is dealt immediately, before the fireball arrives.
        target.method_64397(world, s, 180.0f);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14970, class_3419.field_15248, 1.2f, 0.5f);
    }

    // Nuclear Explosion (enormous blast)
    private static void castNuclearExplosion(class_3218 world, class_1657 caster, class_1309 target) {
        // All the harm is one 10000 direct damage hit on the target. The particles and sound that
        // follow are effects only, and no other entity or block is touched.
        var s = world.method_48963().method_48795(class_8111.field_42348);
        target.method_64397(world, s, 10000.0f);
        world.method_65096(class_2398.field_11221, target.method_23317(), target.method_23318(), target.method_23321(), 1, 0,0,0, 0.0);
        world.method_65096(class_2398.field_11236, target.method_23317(), target.method_23318(), target.method_23321(), 12, 0.5,0.5,0.5, 0.0);
        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15152, class_3419.field_15248, 2.0f, 0.6f);
    }

    /**
     * A switch expression over the enum with no default, so the compiler demands a case for every
     * Spell constant; a new constant without a cost fails to build. Costs run from 6 for WIND_HURL
     * up to 80 for the top group, and CARTACLYSM, the boss special, costs 60.
     */
    private static int getMagicCost(Spell spell) {
        return switch (spell) {
            case WIND_HURL -> 6;
            case GAS -> 8;
            case STORM -> 14;
            case FIRE -> 8;
            case THUNDER -> 8;
            case LIGHTNING -> 18;
            case BULLET -> 12;
            case ICE -> 10;
            case FREEZE -> 12;

            case HEAT -> 16;
            case FROSTBITE -> 20;
            case STOP -> 22;
            case TROPICAL_STORM -> 24;
            
            case BULLET_FIRE -> 24;
            case HEATWAVE -> 28;
            case F1_HURRICANE -> 26;
            
            case LIGHTNING_STRIKE -> 34;
            case FROSTWAVE -> 34;
            case TEAR_GAS -> 20;
            case HAIL -> 30;
            
            case IMMOBILIZE -> 36;
            case BULLET_SPRAY -> 44;
            case EF3_HURRICANE -> 54;
            
            case SUN_BEAM -> 48;
            case TESLA_COIL -> 50;
            case POLOR_MELT -> 50;
            case MUSTARD_GAS -> 46;
            case HAIL_STORM -> 56;
            
            case ASTROID -> 58;
            case CARTACLYSM -> 60;
            case STOPWAVE -> 52;
            case STOP_TSUNAMI, ICE_BERG, SUPER_NOVA, PARTICLE_COLLISION, TOXIC_FUMES, ROCKET_SPRAY -> 80;
            case TORNADO, HOLY_HAIL, METORITE, NUCLEAR_EXPLOSION -> 80;
        };
    }

    /**
     * When given a null target, it searches again with findTarget. If that also finds nothing, it
     * sends the same red message castSpell uses and returns.
     */
    private static void castCartaclysm(class_3218 world, class_1657 caster, class_1309 target) {
        if (target == null) {
            target = findTarget(world, caster);
        }
        if (target == null) {
            caster.method_7353(class_2561.method_43470("No target found!").method_27692(class_124.field_1061), true);
            return;
        }

        var dmgSrc = world.method_48963().method_48795(class_8111.field_42348);
        // The hit itself is only 10 damage; the rest of the method is particles and sound.
        target.method_64397(world, dmgSrc, 10.0f);

        // Thick cloud of smoke and flame above the target
        for (int i = 0; i < 22; i++) {
            // Makes 22 cloud points within ±4.5 blocks horizontally and 6 to 13 blocks above the
            // target's feet. Each point gets 18 field_11251 and 6 flame particles, plus one burst
            // at 55% of the same offset, so bursts stay within about 2.5 blocks of the feet.
            double dx = (world.field_9229.method_43058()-0.5) * 9.0;
            double dz = (world.field_9229.method_43058()-0.5) * 9.0;
            double y = target.method_23318() + 6.0 + world.field_9229.method_43058()*7.0;
            world.method_65096(class_2398.field_11251,
                target.method_23317()+dx, y, target.method_23321()+dz, 18, 0.18, 0.18, 0.18, 0.01);
            world.method_65096(class_2398.field_11240,
                target.method_23317()+dx, y, target.method_23321()+dz, 6, 0.10, 0.10, 0.10, 0.006);
            // A few bursts around their feet
            world.method_65096(class_2398.field_11236,
                target.method_23317()+dx*0.55, target.method_23318()+0.2, target.method_23321()+dz*0.55, 1, 0.0, 0.0, 0.0, 0.0);
            // i % 4 == 0 holds for i = 0, 4, 8, 12, 16 and 20, so six extra sounds play, each at a
            // random pitch between 0.8 and 1.2.
            if (i % 4 == 0) {
                world.method_43128(null, target.method_23317()+dx, target.method_23318(), target.method_23321()+dz,
                    class_3417.field_15079, class_3419.field_15248, 0.7f,
                    class_3532.method_32750(world.field_9229, 0.8f, 1.2f));
            }
        }
        // Big booms
        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_15152, class_3419.field_15248, 1.4f, 0.8f);
        // Custom cartaclysm sound
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
            RailbreakerSounds.RAILBREAKER_CARTACLYSM, class_3419.field_15248, 1.0f, 1.0f);
    }
}
