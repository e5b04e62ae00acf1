/*
 * Tracks each player's magic in a static concurrent map keyed by the player's UUID, with every
 * value kept between 0 and MAX_MAGIC. getMagic creates missing entries, setMagic clamps every
 * write, and addMagic and consumeMagic read through getMagic and then write through setMagic.
 */
package caltanix;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public class MagicManager {
    private static final ConcurrentHashMap<UUID, Integer> MAGIC = new ConcurrentHashMap<>();
    public static final int MAX_MAGIC = 100;

    private static UUID id(class_1657 player) {
        return player.method_5667();
    }

    public static int getMagic(class_1657 player) {
        // A player with no entry is stored and returned at MAX_MAGIC, so a first read gives 100.
        return MAGIC.computeIfAbsent(id(player), k -> MAX_MAGIC);
    }

    public static void setMagic(class_1657 player, int amount) {
        MAGIC.put(id(player), Math.max(0, Math.min(MAX_MAGIC, amount)));
    }

    public static int addMagic(class_1657 player, int amount) {
        int cur = getMagic(player);
        // A negative amount subtracts; the result is clamped at 0, as setMagic stores it.
        int next = Math.max(0, Math.min(MAX_MAGIC, cur + amount));
        setMagic(player, next);
        return next;
    }

    public static boolean consumeMagic(class_1657 player, int amount) {
        int cur = getMagic(player);
        // With 30 stored, asking for 40 returns false and changes nothing, while asking for 30
        // leaves 0.
        if (cur < amount) {
            return false;
        }
        setMagic(player, cur - amount);
        return true;
    }
}
