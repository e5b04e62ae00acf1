/*
 * Exercises the periodic Railbreaker spawn check in a mineshaft world built by Mineshaft.build,
 * with the player set at y 30 before each test. Mineshaft.check ticks up to the next check and
 * seeds the world random with Mineshaft.SEED just before it, so the random rolls always pass and
 * only the player's state and the world decide whether a boss appears. Results are read as boss
 * counts, the blocks around the spawn spot, and roomNear's slab scan.
 */
package caltanix;

import static caltanix.Mineshaft.bosses;
import static caltanix.Mineshaft.check;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import caltanix.boss.RailbreakerEntity;
import caltanix.boss.SpellstormBossRegistry;

/** Job 15: every 300 counted ticks a Railbreaker may spawn near rails below a player. */
class RailbreakerSpawnerTest {
    private final Game game = new Game();

    @BeforeEach
    void playerInAMineshaftAtY30() {
        playerInAMineshaftAtY30(game);
    }

    private static void playerInAMineshaftAtY30(Game game) {
        // Layers run from y 12 to 42 within 40 blocks of the origin, so the player at y 30 is
        // inside the shaft.
        Mineshaft.build(game.world, 40, 12, 42);
        game.player.method_23327(0.5, 30, 0.5);
    }

    /** The boss room's floor is slabs, so one near the Railbreaker means its room was built. */
    private static boolean roomNear(class_3218 world, class_2338 pos) {
        boolean slabNearby = false;
        // The box is 33 blocks across and 13 high around the boss, so slabs up to 16 blocks away
        // horizontally and 6 vertically count as its room.
        for (int dx = -16; dx <= 16; dx++) {
            for (int dy = -6; dy <= 6; dy++) {
                for (int dz = -16; dz <= 16; dz++) {
                    slabNearby |= world.method_8320(pos.method_10069(dx, dy, dz)).method_27852(class_2246.field_10119);
                }
            }
        }
        return slabNearby;
    }

    @Test
    void railbreakerSpawnsInAnAirPocketNearTheRailsWithItsRoom() {
        // The counter stops while the world has no players, so the check still comes after 300 ticks with one.
        game.world.removeEntity(game.player);
        // With the counter stopped these 150 ticks add nothing, so the check below still comes
        // after 299 counted ticks plus the seeded one.
        game.tick(150);
        game.world.method_8649(game.player);
        check(game, 300);
        assertEquals(1, bosses(game.world).size());
        class_2338 pos = bosses(game.world).get(0).method_24515();
        // Two air blocks over a non-air block is the air gap above a rail layer of the shaft.
        assertTrue(game.world.method_8320(pos).method_26215());
        assertTrue(game.world.method_8320(pos.method_10084()).method_26215());
        assertFalse(game.world.method_8320(pos.method_10074()).method_26215());
        assertTrue(roomNear(game.world, pos), "the boss room was built near the rails");
    }

    @Test
    void aNewServerWithAnEarlierClockBuildsItsRoomDespiteTheLastOnesCooldown() {
        // The first check runs above y 40 and spawns nothing; moving down to y 30 lets the seeded
        // check spawn a boss with its room.
        game.player.method_23327(0.5, 41, 0.5);
        game.tick(300);
        game.player.method_23327(0.5, 30, 0.5);
        check(game, 300);
        assertTrue(roomNear(game.world, bosses(game.world).get(0).method_24515()));

        // A fresh Game's clock starts over, below the time the first one reached; it must still
        // build a room, so no room cooldown carries over from the first server.
        Game next = new Game();
        playerInAMineshaftAtY30(next);
        check(next, 300);
        assertTrue(roomNear(next.world, bosses(next.world).get(0).method_24515()));
    }

    @Test
    void noneSpawnsAboveY40ForASpectatorOrNearAnotherRailbreaker() {
        // Every case below runs a full seeded check, so a missing boss comes from the rule under
        // test and not from a failed roll.
        game.player.method_23327(0.5, 41, 0.5);
        check(game, 300);
        game.player.method_23327(0.5, 30, 0.5);
        game.player.setSpectator(true);
        check(game, 300);
        assertTrue(bosses(game.world).isEmpty());

        game.player.setSpectator(false);
        // The other boss is 90 blocks away along x and stays the only one, so even at that
        // distance it blocks a new spawn.
        RailbreakerEntity other = game.spawn(SpellstormBossRegistry.RAILBREAKER_TYPE, 90, 30, 0);
        check(game, 300);
        assertEquals(List.of(other), bosses(game.world));
    }
}
