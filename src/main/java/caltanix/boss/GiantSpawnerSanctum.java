/*
 * Loads a saved structure template and stamps it into the world at an origin, turned toward a
 * chosen direction. It then spawns one Railbreaker boss near the spawner block closest to that
 * origin. place returns false only when the template lookup finds nothing; otherwise it places the
 * structure and the boss and returns true. findNearestSpawner scans a cube around the origin, and
 * its result sets the boss's spawn point, which falls back to two blocks above the origin.
 */
package caltanix.boss;

import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3730;

import caltanix.SpellstormAscension;

public final class GiantSpawnerSanctum {
    private GiantSpawnerSanctum() {}

    public static final class_2960 TEMPLATE_ID =
        class_2960.method_60655(SpellstormAscension.MOD_ID, "giant_spawner_sanctum");

    public static boolean place(class_3218 world, class_2338 origin, class_2350 facing) {
        class_3485 manager = world.method_14183();
        Optional<class_3499> opt = manager.method_15094(TEMPLATE_ID);
        if (opt.isEmpty()) return false;

        class_3499 template = opt.get();

        // Configure placement
        class_3492 placement = new class_3492();
        // Rotate the template to match the facing
        class_2470 rotation = switch (facing) {
            case field_11043 -> class_2470.field_11467;
            case field_11035 -> class_2470.field_11464;
            case field_11039 -> class_2470.field_11465;
            case field_11034 -> class_2470.field_11463;
            default    -> class_2470.field_11467;
        };
        placement.method_15123(rotation);
        placement.method_15125(class_2415.field_11302);

        // Place at origin (the template's saved origin is treated as (0,0,0))
        template.method_15172(world, origin, origin, placement, world.method_8409(), 2);

        // Radius 14 covers a 29-block cube, 24,389 positions read one state at a time. A spawner
        // anywhere in the freshly placed structure or in the nearby terrain can be found.
        class_2338 spawnCenter = findNearestSpawner(world, origin, 14);
        if (spawnCenter == null) {
            spawnCenter = origin.method_10086(2); // fallback: a bit above origin
        }

        RailbreakerEntity boss = new RailbreakerEntity(
            SpellstormBossRegistry.RAILBREAKER_TYPE, world
        );
        // The boss stands one block above the spawn centre, so when a spawner was found it appears
        // on top of it. Yaw is random over 0 to 360 degrees and pitch is level.
        boss.method_5725(
            spawnCenter.method_10086(1), world.method_8409().method_43057() * 360f, 0f
        );
        boss.method_5943(world, world.method_8404(spawnCenter), class_3730.field_16474, null);
        world.method_8649(boss);
        return true;
    }

    /**
     * Returns the spawner position with the smallest squared distance to origin, or null when none
     * lies in the cube. Ties keep the first one found, because only a strictly smaller distance
     * replaces the best.
     */
    private static class_2338 findNearestSpawner(class_3218 world, class_2338 origin, int radius) {
        class_2338.class_2339 m = new class_2338.class_2339();
        class_2338 best = null;
        double bestDist = Double.MAX_VALUE;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    m.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);
                    class_2680 st = world.method_8320(m);
                    if (st.method_27852(class_2246.field_10260)) {
                        double d = m.method_10262(origin);
                        if (d < bestDist) {
                            bestDist = d;
                            // The mutable cursor is reused on every iteration, so an immutable
                            // copy must be stored; otherwise best would keep moving with the
                            // cursor.
                            best = m.method_10062();
                        }
                    }
                }
            }
        }
        return best;
    }
}
