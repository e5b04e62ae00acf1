/*
 * Tests the Giant Spawner Sanctum: its periodic underground placement, driven by Mineshaft.check
 * with the seeded random, which puts a Railbreaker on the sanctum's spawner, and
 * GiantSpawnerSanctum.place called directly for each of four facings. The mineshaft runs from y 20
 * to 60 with the player at y 42, so the Railbreaker spawner's own rule adds no boss and every boss
 * found comes from a sanctum.
 */
package caltanix;

import static caltanix.Mineshaft.bosses;
import static caltanix.Mineshaft.check;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

import caltanix.boss.GiantSpawnerSanctum;
import caltanix.boss.RailbreakerEntity;

/** Job 16: every 500 counted ticks the Giant Spawner Sanctum may be placed underground with a Railbreaker on its spawner. */
class SanctumTest {
    private final Game game = new Game();

    /** Below y 45 for the sanctum but above the Railbreaker spawner's y 40. */
    private static void playerInAMineshaftAtY42(Game game) {
        Mineshaft.build(game.world, 48, 20, 60);
        game.player.method_23327(0.5, 42, 0.5);
    }

    @Test
    void sanctumIsPlacedWithARailbreakerOnItsSpawnerThenWaitsTwelveMinutes() {
        playerInAMineshaftAtY42(game);
        check(game, 500);
        assertEquals(1, bosses(game.world).size());
        RailbreakerEntity boss = bosses(game.world).get(0);
        // The block under the boss must be field_10260, the block the sanctum places as its
        // spawner.
        assertTrue(game.world.method_8320(boss.method_24515().method_10074()).method_27852(class_2246.field_10260));

        // With the boss discarded, the next 500-tick check places nothing, because the
        // twelve-minute wait is 14400 ticks.
        boss.discard();
        check(game, 500);
        assertTrue(bosses(game.world).isEmpty());
    }

    @Test
    void aNewServerWithAnEarlierClockIsNotHeldByTheLastOnesCooldown() {
        // These 500 ticks pass before any mineshaft exists, so the first check finds nowhere to
        // place the sanctum.
        game.tick(500);
        playerInAMineshaftAtY42(game);
        check(game, 500);
        assertEquals(1, bosses(game.world).size());

        // A fresh Game's clock starts over, below the time the first reached, and its first check
        // still places a sanctum, so the wait does not carry over.
        Game next = new Game();
        playerInAMineshaftAtY42(next);
        check(next, 500);
        assertEquals(1, bosses(next.world).size());
    }

    @Test
    void templateIsRotatedByTheFacing() {
        class_2338 origin = new class_2338(100, 10, 100);
        // The four offsets are one point turned a quarter turn at a time with y fixed at 1; for
        // example (2,1,1) and (-2,1,-1) are opposite facings.
        Map<class_2350, class_2338> spawnerOffsets = Map.of(class_2350.field_11043, new class_2338(2, 1, 1),
                class_2350.field_11035, new class_2338(-2, 1, -1), class_2350.field_11039, new class_2338(1, 1, -2),
                class_2350.field_11034, new class_2338(-1, 1, 2));
        spawnerOffsets.forEach((facing, offset) -> {
            // Each facing gets its own new world, so one placement can't block or overlap the
            // next.
            class_3218 world = game.server.createWorld();
            assertTrue(GiantSpawnerSanctum.place(world, origin, facing));
            class_2338 spawner = origin.method_10069(offset.method_10263(), offset.method_10264(), offset.method_10260());
            assertTrue(world.method_8320(spawner).method_27852(class_2246.field_10260), facing.name());
            // The boss must stand exactly one block above the spawner in every rotation.
            assertEquals(spawner.method_10084(), bosses(world).get(0).method_24515(), facing.name());
        });
    }
}
