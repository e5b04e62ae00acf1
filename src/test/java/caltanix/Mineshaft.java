package caltanix;

import java.util.List;

import host.Game;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import caltanix.boss.RailbreakerEntity;

/** Test world for the spawner tests: repeating layers of planks, rails on them, and two blocks of air, around x = z = 0. */
final class Mineshaft {
    /** A world random seeded with this before a spawner's check passes its first roll (below 0.06) and the room roll. */
    static final long SEED = 40000120L;

    private Mineshaft() {
    }

    static void build(class_3218 world, int radius, int minY, int maxY) {
        for (int y = minY; y <= maxY; y++) {
            int layer = Math.floorMod(y, 4);
            if (layer > 1) continue;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    world.method_8501(new class_2338(x, y, z), (layer == 0 ? class_2246.field_10161 : class_2246.field_10167).method_9564());
                }
            }
        }
    }

    /** Ticks up to a spawner's next check, every interval counted ticks, seeding the world random just before it. */
    static void check(Game game, int interval) {
        game.tick(interval - 1);
        game.world.method_8409().method_43052(SEED);
        game.tick(1);
    }

    static List<RailbreakerEntity> bosses(class_3218 world) {
        return world.getEntities().stream().filter(e -> e instanceof RailbreakerEntity).map(e -> (RailbreakerEntity) e).toList();
    }
}
