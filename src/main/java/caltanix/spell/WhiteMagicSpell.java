/*
 * Enumerates the ten white-magic spells, five for each page, each with a display name, a
 * description and a text color used in messages. A spell's page, cost and effect are decided by
 * WhiteMagicCaster switching on the constant, not by this enum's order. The descriptions are text
 * only; for example, "Restore 2 hearts" corresponds to the 4 health points castHeal adds.
 */
package caltanix.spell;

import net.minecraft.class_124;
import net.minecraft.class_2561;

public enum WhiteMagicSpell {
    HEAL("Heal", "Restore 2 hearts", class_124.field_1068),
    REGENERATION("Regeneration", "Regenerate hearts even without full hunger", class_124.field_1076),
    EXTRA_HEARTS("Extra Hearts", "Gain 3 extra hearts", class_124.field_1061),
    REVIVE("Revive", "Cheat death once", class_124.field_1065),
    QUARTER_LIFE("Quarter Life", "Restore a quarter of your max health", class_124.field_1060),


    DOUBLE_HEAL("Double Heal", "Restore 4 hearts", class_124.field_1068),
    REGEN("Regen", "Regenerate hearts even without full hunger", class_124.field_1076),
    TRIPLE_HEART("Triple Heart", "Gain 5 extra hearts", class_124.field_1061),
    REVIVE_X_2("Revive-X-2", "Cheat death twice", class_124.field_1065),
    HALVE_LIFE("Halve Life", "Restore half of your max health", class_124.field_1060);

    private final String displayName;
    private final String description;
    private final class_124 color;

    WhiteMagicSpell(String displayName, String description, class_124 color) {
        this.displayName = displayName;
        this.description = description;
        this.color = color;
    }

    public String getDisplayName() { return displayName; }
    public String getDescription() { return description; }
    public class_124 getColor() { return color; }

    /**
     * Same pattern as Spell: the literal display name styled with this spell's color.
     */
    public class_2561 getDisplayText() {
        return class_2561.method_43470(displayName).method_27692(color);
    }
}
