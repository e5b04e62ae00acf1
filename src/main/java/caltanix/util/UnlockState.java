/*
 * Keeps per-player unlock flags and revive charge counts in static concurrent maps keyed by the
 * UUID from method_5667, so every caller shares one process-wide store. Cartaclysm is a one-way
 * unlock with no reset, while white revive charges are set and then spent one at a time.
 */
package caltanix.util;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public final class UnlockState {
    private static final ConcurrentHashMap<UUID, Boolean> CARTACLYSM = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<UUID, Integer> WHITE_REVIVE_CHARGES = new ConcurrentHashMap<>();

    private UnlockState() {
    }

    public static boolean hasCartaclysm(class_1657 player) {
        return CARTACLYSM.getOrDefault(player.method_5667(), false);
    }

    public static void unlockCartaclysm(class_1657 player) {
        CARTACLYSM.put(player.method_5667(), true);
    }

    public static void setWhiteReviveCharges(class_1657 player, int charges) {
        // Negative counts are stored as zero, so setting -3 leaves no charges.
        WHITE_REVIVE_CHARGES.put(player.method_5667(), Math.max(0, charges));
    }

    public static boolean consumeWhiteReviveCharge(class_1657 player) {
        UUID id = player.method_5667();
        // A player with no entry counts as zero. With 2 charges, one call stores 1 and returns
        // true; at zero, nothing is written and the call returns false.
        int charges = WHITE_REVIVE_CHARGES.getOrDefault(id, 0);
        if (charges > 0) {
            WHITE_REVIVE_CHARGES.put(id, charges - 1);
            return true;
        }
        return false;
    }
}
