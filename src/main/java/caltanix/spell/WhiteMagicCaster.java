/*
 * Casts a white-magic spell for a player on the server world. cast checks the XP-level gate for
 * the spell's page, then the caster's magic from MagicManager, then starts an item cooldown, runs
 * the effect, and only afterwards deducts magic and reports the cast. Cost and cooldown are looked
 * up per spell through switch tables keyed on page and tier. Each effect method changes health,
 * adds a status effect or hands revive charges to UnlockState, then plays a sound at the caster. A
 * failed check returns with a red action-bar message before any cooldown, effect or cost.
 */
package caltanix.spell;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import caltanix.MagicManager;
import caltanix.util.UnlockState;

public final class WhiteMagicCaster {
    private static final int PAGE1_DEFAULT_COST = 2;
    private static final int PAGE1_SPECIAL_COST = 5; // Revive, Quarter Life
    private static final int PAGE1_SPECIAL_COOLDOWN_TICKS = 200; // 10s

    private static final int PAGE2_DEFAULT_COST = 4;
    private static final int PAGE2_SPECIAL_COST = 8; // Revive-X-2, Halve Life
    private static final int PAGE2_SPECIAL_COOLDOWN_TICKS = 160; // 8s
    private static final int NORMAL_COOLDOWN_TICKS = 20; // 1s

    private WhiteMagicCaster() {}

    /**
     * Checks run in a fixed order, level then magic. The cooldown is set before the effect and
     * magic is consumed after it, so a refused cast leaves magic and cooldown untouched.
     */
    public static void cast(class_3218 world, class_1657 caster, WhiteMagicSpell spell) {
        // XP gating per page (Page 2 requires higher level)
        if (isPage2Spell(spell) && caster.field_7520 < 4) {
            caster.method_7353(class_2561.method_43470("You must be XP level 4 to use White Magic Page 2.").method_27692(class_124.field_1061), true);
            return;
        }
        // Only page-1 spells reach this gate, so a level-0 player is refused page 1 here and page
        // 2 by the check above.
        if (!isPage2Spell(spell) && caster.field_7520 < 1) {
            caster.method_7353(class_2561.method_43470("You must be XP level 1 to use White Magic.").method_27692(class_124.field_1061), true);
            return;
        }

        // Magic cost per page and per spell tier
        int magicCost = getMagicCost(spell);
        // Example: REVIVE costs 5, so a caster holding 3 magic sees "Not enough magic: 3/5..." and
        // nothing else happens.
        int currentMagic = MagicManager.getMagic(caster);
        if (currentMagic < magicCost) {
            caster.method_7353(class_2561.method_43470("Not enough magic: " + currentMagic + "/" + magicCost + ". Use Magic Tracker with Magika Ingots to recharge.")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        // Cooldown on the held item, by spell tier
        int cooldown = getCooldownTicks(spell);
        // getCooldownTicks never returns less than 20, so with the current tables this branch
        // always runs and puts the cooldown on the main-hand stack.
        if (cooldown > 0) {
            caster.method_7357().method_62835(caster.method_6047(), cooldown);
        }

        // Apply spell effects
        switch (spell) {
            case HEAL -> castHeal(world, caster);
            case REGENERATION -> castRegeneration(world, caster);
            case EXTRA_HEARTS -> castExtraHearts(world, caster);
            case REVIVE -> castRevive(world, caster);
            case QUARTER_LIFE -> castQuarterLife(world, caster);

            // Page 2
            case DOUBLE_HEAL -> castDoubleHeal(world, caster);
            case REGEN -> castRegeneration(world, caster); // same effect as Regeneration
            case TRIPLE_HEART -> castTripleHeart(world, caster);
            case REVIVE_X_2 -> castReviveX2(world, caster);
            case HALVE_LIFE -> castHalveLife(world, caster);
        }

        // Magic is deducted only after the effect has run, using the same cost value that was
        // checked above.
        MagicManager.consumeMagic(caster, magicCost);
        caster.method_7353(class_2561.method_43470("Cast " + spell.getDisplayName() + "! (-" + magicCost + " magic)")
                .method_27692(spell.getColor()), true);
    }

    /**
     * Has a default, so any constant not listed counts as page 1 and gets the level-1 gate.
     */
    private static boolean isPage2Spell(WhiteMagicSpell spell) {
        return switch (spell) {
            case DOUBLE_HEAL, REGEN, TRIPLE_HEART, REVIVE_X_2, HALVE_LIFE -> true;
            default -> false;
        };
    }

    /**
     * As a switch expression without a default, it must cover every constant, so adding a
     * WhiteMagicSpell constant without a cost here fails to compile.
     */
    private static int getMagicCost(WhiteMagicSpell spell) {
        return switch (spell) {
            case HEAL, REGENERATION, EXTRA_HEARTS -> PAGE1_DEFAULT_COST;
            case REVIVE, QUARTER_LIFE -> PAGE1_SPECIAL_COST;
            case DOUBLE_HEAL, REGEN, TRIPLE_HEART -> PAGE2_DEFAULT_COST;
            case REVIVE_X_2, HALVE_LIFE -> PAGE2_SPECIAL_COST;
        };
    }

    /**
     * Only the two revive-style pairs get long cooldowns, 200 ticks on page 1 and 160 on page 2,
     * so the page-2 versions recover faster. Every other spell falls to 20 ticks.
     */
    private static int getCooldownTicks(WhiteMagicSpell spell) {
        return switch (spell) {
            case REVIVE, QUARTER_LIFE -> PAGE1_SPECIAL_COOLDOWN_TICKS; // 10s
            case REVIVE_X_2, HALVE_LIFE -> PAGE2_SPECIAL_COOLDOWN_TICKS; // 8s
            default -> NORMAL_COOLDOWN_TICKS; // 1s
        };
    }

    // Effects implementation
    private static void castHeal(class_3218 world, class_1657 caster) {
        float max = caster.method_6063();
        // Health is clamped to the maximum: at 18 of 20 health, 18 + 4 = 22 is cut to 20.
        caster.method_6033(Math.min(max, caster.method_6032() + 4f)); // 2 hearts instantly
        // Passing no player to exclude means the caster hears the sound along with nearby players.
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_26980, class_3419.field_15248, 0.9f, 1.4f);
    }

    private static void castDoubleHeal(class_3218 world, class_1657 caster) {
        float max = caster.method_6063();
        caster.method_6033(Math.min(max, caster.method_6032() + 8f)); // 4 hearts instantly
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_26980, class_3419.field_15248, 1.0f, 1.1f);
    }

    private static void castRegeneration(class_3218 world, class_1657 caster) {
        // Apply Regen I for 8s
        caster.method_6092(new class_1293(class_1294.field_5924, 20 * 8, 0));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14931, class_3419.field_15248, 0.6f, 1.6f);
    }

    private static void castExtraHearts(class_3218 world, class_1657 caster) {
        // Grant extra hearts for 60 seconds (amplifier 1)
        caster.method_6092(new class_1293(class_1294.field_5898, 20 * 60, 1));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14709, class_3419.field_15248, 0.7f, 1.8f);
    }

    private static void castTripleHeart(class_3218 world, class_1657 caster) {
        // Grant extra hearts for 60 seconds (amplifier 2)
        caster.method_6092(new class_1293(class_1294.field_5898, 20 * 60, 2));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14709, class_3419.field_15248, 0.8f, 1.4f);
    }

    private static void castRevive(class_3218 world, class_1657 caster) {
        // Passes a fixed count of 1 to UnlockState rather than an increment, and this method
        // restores no health itself.
        UnlockState.setWhiteReviveCharges(caster, 1);
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14931, class_3419.field_15248, 1.0f, 1.0f);
    }

    private static void castReviveX2(class_3218 world, class_1657 caster) {
        // Same as castRevive, but with a count of 2.
        UnlockState.setWhiteReviveCharges(caster, 2);
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14931, class_3419.field_15248, 1.0f, 0.9f);
    }

    private static void castQuarterLife(class_3218 world, class_1657 caster) {
        float max = caster.method_6063();
        // The heal scales with max health: at 20 max, heal is 5, so 10 health becomes 15 and 18
        // becomes 20 after the clamp.
        float heal = max * 0.25f;
        caster.method_6033(Math.min(max, caster.method_6032() + heal));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14891, class_3419.field_15248, 0.8f, 1.2f);
    }

    private static void castHalveLife(class_3218 world, class_1657 caster) {
        float max = caster.method_6063();
        // Half of max: at 20 max, heal is 10, so 6 health becomes 16 and 15 is capped at 20.
        float heal = max * 0.5f;
        caster.method_6033(Math.min(max, caster.method_6032() + heal));
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(), class_3417.field_14891, class_3419.field_15248, 0.9f, 1.0f);
    }
}
