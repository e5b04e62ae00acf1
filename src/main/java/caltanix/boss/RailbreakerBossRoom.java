/*
 * Builds a small arena in place around a floor-centre position by overwriting blocks in this
 * order: a hollow plank shell, log pillars at the corners, a rail cross on the floor, an east
 * doorway, three single blocks around the centre, and one block on the centre. Later steps
 * overwrite earlier ones, so the order decides the result.
 */
package caltanix.boss;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class RailbreakerBossRoom {
    private RailbreakerBossRoom() {}

    public static void generate(class_3218 world, class_2338 center) {
        // half 5 gives an 11 by 11 footprint from center-5 to center+5. height 6 gives seven
        // layers, with the floor at dy 0 and the ceiling at dy 6, leaving five inner layers.
        int half = 5;
        int height = 6;

        class_2338.class_2339 m = new class_2338.class_2339();
        for (int dx = -half; dx <= half; dx++) {
            for (int dz = -half; dz <= half; dz++) {
                for (int dy = 0; dy <= height; dy++) {
                    m.method_10103(center.method_10263() + dx, center.method_10264() + dy, center.method_10260() + dz);

                    boolean wall = dx == -half || dx == half || dz == -half || dz == half;
                    boolean floor = dy == 0;
                    boolean ceiling = dy == height;

                    class_2680 state;
                    if (floor || ceiling || wall) {
                        state = class_2246.field_10161.method_9564();
                    } else {
                        state = class_2246.field_10124.method_9564();
                    }
                    // Every position in the box is written, with the interior set to air, so
                    // whatever stood there before is cleared.
                    world.method_8501(m, state);
                }
            }
        }

        // Pillars
        for (int sx : new int[]{-half, half}) {
            for (int sz : new int[]{-half, half}) {
                // These corner columns replace the plank wall corners between the floor and the
                // ceiling.
                for (int dy = 1; dy < height; dy++) {
                    world.method_8501(center.method_10069(sx, dy, sz), class_2246.field_10431.method_9564());
                }
            }
        }

        // Center cross along both axes
        for (int i = -half + 1; i <= half - 1; i++) {
            world.method_8501(center.method_10069(i, 1, 0), class_2246.field_10167.method_9564());
            world.method_8501(center.method_10069(0, 1, i), class_2246.field_10167.method_9564());
        }

        // Doorway (east)
        for (int dy = 1; dy <= 3; dy++) {
            // Cuts an opening two columns wide and three tall at x = center+5, through the east
            // wall at z 0 and z 1.
            world.method_8501(center.method_10069(half, dy, 0), class_2246.field_10124.method_9564());
            world.method_8501(center.method_10069(half, dy, 1), class_2246.field_10124.method_9564());
        }

        for (class_2350 dir : class_2350.class_2353.field_11062) {
            // Each position is two blocks out from the centre at rail height, so it replaces a
            // rail of the cross. East is skipped after p is computed, which leaves that arm's rail
            // intact toward the doorway.
            class_2338 p = center.method_10079(dir, 2).method_10084();
            if (dir == class_2350.field_11034) continue; // skip doorway
            world.method_8501(p, class_2246.field_10020.method_9564());
        }

        // block just above the center of the floor
        world.method_8501(center.method_10084(), class_2246.field_10119.method_9564());
    }
}
