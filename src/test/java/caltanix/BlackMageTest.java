/*
 * Checks the Black Mage mob on a fresh Game host in each test, so the world, its sound counter and
 * the player start over every time. The spawn test reads the swamp spawn entries and the spawn
 * restriction, then probes canSpawn at one spot while blocks are placed around it. The cast tests
 * tick the world and count each tick that adds a played sound as one cast.
 */
package caltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1294;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1538;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_243;
import net.minecraft.class_3730;
import net.minecraft.class_9169;

import caltanix.mob.BlackMageEntity;
import caltanix.mob.BlackMageRegistry;

/** Job 17: the Black Mage spawns in swamps and casts at the player it targets or on itself. */
class BlackMageTest {
    private final Game game = new Game();

    @Test
    void spawnsInBothSwampsOnTheGroundInTheDark() {
        for (var swamp : List.of(class_1972.field_9471, class_1972.field_38748)) {
            // Each of the two swamp keys must hold exactly this one entry with the numbers 12, 1
            // and 1; an extra entry or a changed number breaks the list equality.
            assertEquals(List.of(new BiomeModifications.SpawnEntry(class_1311.field_6302, BlackMageRegistry.BLACK_MAGE_TYPE, 12, 1, 1)),
                    BiomeModifications.getSpawnEntries(swamp));
        }
        assertTrue(BiomeModifications.getSpawnEntries(class_1972.PLAINS).isEmpty());

        var restriction = class_1317.get(BlackMageRegistry.BLACK_MAGE_TYPE);
        assertSame(class_9169.field_48745, restriction.location());
        assertSame(class_2902.class_2903.field_13203, restriction.heightmapType());
        class_2338 spot = new class_2338(0, 10, 0);
        // A block five above with nothing under the spot leaves no ground, so canSpawn fails.
        game.world.method_8501(spot.method_10086(5), class_2246.field_10161.method_9564());
        assertFalse(class_1317.canSpawn(BlackMageRegistry.BLACK_MAGE_TYPE, game.world, class_3730.NATURAL, spot, game.world.method_8409()));
        // A block directly below gives the roofed spot ground, and the check passes.
        game.world.method_8501(spot.method_10074(), class_2246.field_10161.method_9564());
        assertTrue(class_1317.canSpawn(BlackMageRegistry.BLACK_MAGE_TYPE, game.world, class_3730.NATURAL, spot, game.world.method_8409()));
        // Swapping the roof for field_10124 fails the check again, so the roof is what meets the
        // dark condition named in the test.
        game.world.method_8501(spot.method_10086(5), class_2246.field_10124.method_9564());
        assertFalse(class_1317.canSpawn(BlackMageRegistry.BLACK_MAGE_TYPE, game.world, class_3730.NATURAL, spot, game.world.method_8409()));
    }

    @Test
    void castsAtThePlayerOrOnItselfEverySixtyToNinetyNineTicksAfterForty() {
        BlackMageEntity mage = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 10, 0, 0);
        // Forty quiet ticks mean no cast may come before tick 41.
        game.tick(40);
        assertEquals(0, game.world.getSoundsPlayed());

        List<Integer> castTicks = new ArrayList<>();
        boolean black = false, white = false;
        for (int tick = 41; tick <= 640; tick++) {
            int sounds = game.world.getSoundsPlayed();
            game.tick(1);
            // A tick with no new sound was not a cast, because the sound counter is the only sign
            // of a cast here.
            if (game.world.getSoundsPlayed() == sounds) continue;
            castTicks.add(tick);
            // Any mark on the player or any class_1538 in the world counts as a black spell; the
            // flags only accumulate, so one such cast in the run is enough.
            black |= game.player.method_6032() < 20.0F || game.player.getFireTicks() > 0 || game.player.method_32312() > 0
                    || !game.player.getVelocity().equals(class_243.field_1353) || game.world.getEntities().stream().anyMatch(e -> e instanceof class_1538);
            white |= mage.getStatusEffect(class_1294.field_5924) != null || mage.getStatusEffect(class_1294.field_5898) != null;
            // Health is reset after each cast, so the next black spell's damage shows again as
            // health below 20.
            game.player.method_6033(20.0F);
        }
        assertSame(game.player, mage.method_5968());
        assertEquals(41, castTicks.get(0));
        for (int i = 1; i < castTicks.size(); i++) {
            int gap = castTicks.get(i) - castTicks.get(i - 1);
            // The delay of 60 to 99 ticks in the test name shows up as a gap one larger: casts at
            // ticks 41 and 102 give a gap of 61.
            assertTrue(gap >= 61 && gap <= 100, "cast gap " + gap);
        }
        assertTrue(black && white, "both black and white spells were cast");
    }

    @Test
    void aPlayerBeyondThirtyBlocksIsNotCastAt() {
        // At 31 blocks the mage still targets the player but plays no sound in 400 ticks, so
        // targeting reaches further than casting.
        BlackMageEntity mage = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 31, 0, 0);
        game.tick(400);
        assertSame(game.player, mage.method_5968());
        assertEquals(0, game.world.getSoundsPlayed());
    }
}
