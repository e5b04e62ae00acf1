/*
 * Lists the castable spells in five level tiers (1, 4, 7, 13, 20) plus one boss-only entry, each
 * holding a display name, description, required level and text color. isUnlockedAt compares a
 * player level against the required level, getDisplayText produces the colored name, and
 * isBossSpecial singles out CARTACLYSM. The descriptions are display strings only, and nothing in
 * this enum applies an effect.
 */
package caltanix.spell;

import net.minecraft.class_124;
import net.minecraft.class_2561;

/**
 * Declaration order fixes each constant's ordinal(), so inserting or reordering entries shifts the
 * ordinal of every later constant for any code that stores or transmits ordinals.
 */
public enum Spell {
    THUNDER("Thunder", "Strike your target with lightning", 1, class_124.field_1054),
    FIRE("Fire", "Set your target ablaze", 1, class_124.field_1061),
    ICE("Ice", "Deal cold damage to your target", 1, class_124.field_1075),
    FREEZE("Freeze", "Freeze enemies in place", 1, class_124.field_1078),
    WIND_HURL("Wind Hurl", "Blast enemies back with wind", 1, class_124.field_1068),
    STORM("Storm", "Summon 3 lightning bolts on target", 1, class_124.field_1064),

    LIGHTNING("Lightning", "Stronger lightning strike", 4, class_124.field_1065),
    HEAT("Heat", "Enhanced fire that burns longer and hits harder", 4, class_124.field_1061),
    FROSTBITE("Frostbite", "Severe cold damage and heavy slow", 4, class_124.field_1075),
    STOP("Stop", "Powerful freeze that immobilizes enemies longer", 4, class_124.field_1078),
    GAS("Gas", "Toxic cloud that slowly damages enemies", 4, class_124.field_1060),
    BULLET("Bullet", "Fire a fast projectile at your target", 4, class_124.field_1068),
    TROPICAL_STORM("Tropical Storm", "Devastating storm with triple lightning damage", 4, class_124.field_1064),

    HEATWAVE("Heatwave", "Massive fire burst that burns longer and hits harder", 7, class_124.field_1061),
    LIGHTNING_STRIKE("Lightning-Strike", "Brutal lightning strike with multiple bolts", 7, class_124.field_1065),
    FROSTWAVE("Frostwave", "Freezing wave with severe slow and extra cold damage", 7, class_124.field_1075),
    IMMOBILIZE("Immobilize", "Ultimate stop – locks enemies in place for longer", 7, class_124.field_1078),
    TEAR_GAS("Tear-Gas", "Irritating cloud that deals moderate damage over time", 7, class_124.field_1060),
    BULLET_FIRE("Bullet-Fire", "Improved hitscan bullet that burns and knocks back", 7, class_124.field_1068),
    F1_HURRICANE("F1 Hurricane", "Upgraded storm that knocks enemies back over time", 7, class_124.field_1064),
    HAIL("Hail", "Rain down icy hail for 5s, each ball deals 3 HP", 7, class_124.field_1075),


    SUN_BEAM("Sun-Beam", "Like Heatwave but deals strong damage and bigger burn", 13, class_124.field_1054),
    TESLA_COIL("Tesla-Coil", "Like Lightning-Strike but stronger with more bolts", 13, class_124.field_1065),
    POLOR_MELT("Polor-Melt", "Like Frostwave but deals a large amount of cold damage", 13, class_124.field_1075),
    STOPWAVE("Stopwave", "Freeze all enemies in a 20-block radius", 13, class_124.field_1078),
    MUSTARD_GAS("Mustard-Gas", "Like Tear-Gas but heavy damage over time", 13, class_124.field_1060),
    BULLET_SPRAY("Bullet-Spray", "Like Bullet-Fire but bursts many shots with high damage", 13, class_124.field_1068),
    EF3_HURRICANE("EF3 Hurricane", "Like F1 Hurricane but heavier thunder and knockback", 13, class_124.field_1064),
    HAIL_STORM("Hail-Storm", "Rains big ice balls for ~10s, each deals 10 HP", 13, class_124.field_1075),

    ASTROID("Astroid", "Summon a small asteroid that slams the target for heavy damage", 13, class_124.field_1080),


    ICE_BERG("Ice-Berg", "Like Polor-Melt but deals massive cold damage", 20, class_124.field_1075),
    SUPER_NOVA("Super-Nova", "Like Sun-Beam but deals massive fire damage", 20, class_124.field_1054),
    PARTICLE_COLLISION("Particle-Collision", "Like Tesla-Coil but deals massive lightning damage", 20, class_124.field_1065),
    STOP_TSUNAMI("Stop-Tsunami", "Like Stopwave but freezes all enemies in a 100-block radius", 20, class_124.field_1078),
    TOXIC_FUMES("Toxic-Fumes", "Like Mustard-Gas but deals massive damage over time", 20, class_124.field_1060),
    ROCKET_SPRAY("Rocket-Spray", "Like Bullet-Spray but rockets that cause explosion damage", 20, class_124.field_1068),
    TORNADO("Tornado", "Like EF3 Hurricane but lifts enemies high then slams them down", 20, class_124.field_1064),
    HOLY_HAIL("Holy-Hail", "Like Hail-Storm but deals massive hail damage", 20, class_124.field_1075),
    METORITE("Metorite", "Like Astroid but hits even harder", 20, class_124.field_1080),
    NUCLEAR_EXPLOSION("Nuclear-Explosion", "Unleash catastrophic energy (10,000 HP)", 20, class_124.field_1061),


    /**
     * With a required level of 0, CARTACLYSM passes isUnlockedAt for any level of 0 or more, so
     * level gating alone does not keep it out. isBossSpecial is the check that identifies it.
     */
    CARTACLYSM("Cartaclysm", "Boss special: fake TNT minecart bombardment that hits for 5 hearts", 0, class_124.field_1079);

    private final String displayName;
    private final String description;
    private final int requiredLevel;
    private final class_124 color;

    /**
     * Stores the four values exactly as each constant declares them, with no validation of level
     * or color.
     */
    Spell(String displayName, String description, int requiredLevel, class_124 color) {
        this.displayName = displayName;
        this.description = description;
        this.requiredLevel = requiredLevel;
        this.color = color;
    }

    public String getDisplayName() { return displayName; }
    public String getDescription() { return description; }
    public int getRequiredLevel() { return requiredLevel; }
    public class_124 getColor() { return color; }

    /**
     * Builds a literal text component from the display name and applies this spell's color.
     * Several tiers share colors, so color alone does not identify a spell.
     */
    public class_2561 getDisplayText() {
        return class_2561.method_43470(displayName).method_27692(color);
    }

    /**
     * The comparison is inclusive: THUNDER (level 1) unlocks at 1, while HEATWAVE (level 7) is
     * still locked at 6 and unlocks at 7. A negative level unlocks no spell, since every required
     * level is at least 0.
     */
    public boolean isUnlockedAt(int playerLevel) {
        return playerLevel >= this.requiredLevel;
    }

    /**
     * Identity comparison against the single boss entry, so every other constant returns false.
     */
    public boolean isBossSpecial() {
        return this == CARTACLYSM;
    }
}
