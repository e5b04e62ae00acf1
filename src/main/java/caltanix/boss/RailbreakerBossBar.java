/*
 * Creates the Railbreaker's server-side boss bar. It adds or removes a player only when membership
 * actually changes, so repeated calls for the same player do nothing.
 */
package caltanix.boss;

import net.minecraft.class_1259;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3222;

public final class RailbreakerBossBar {
    private RailbreakerBossBar() {}

    /**
     * Each call builds a new bar whose title is a literal, untranslated name.
     */
    public static class_3213 create() {
        return new class_3213(
            class_2561.method_43470("The Railbreaker"),
            class_1259.class_1260.field_5784,
            class_1259.class_1261.field_5795
        );
    }
    
    public static void addPlayer(class_3213 bar, class_3222 player) {
        if (!bar.method_14092().contains(player)) {
            bar.method_14088(player);
        }
    }

    public static void removePlayer(class_3213 bar, class_3222 player) {
        if (bar.method_14092().contains(player)) {
            bar.method_14089(player);
        }
    }
}
