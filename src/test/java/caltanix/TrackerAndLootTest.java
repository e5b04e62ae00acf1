/*
 * Checks that right-clicking the magic tracker spends one Magika ingot for 20 magic and reports it
 * on the server player's overlay only. It also checks that chest loot tables from any namespace
 * gain ingot and XP bottle drops. The tracker test walks one stack of three ingots through
 * successive clicks, setting magic with MagicManager between them. The loot test averages drops
 * over many seeded generations of tables built by Game.loadLootTable.
 */
package caltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_52;
import net.minecraft.class_5819;

/** Jobs 11 and 3: the magic tracker turns ingots into magic; chest loot tables roll the mod's pools. */
class TrackerAndLootTest {
    private final Game game = new Game();

    private String overlay() {
        return game.player.getLastOverlay().getString();
    }

    @Test
    void trackerUsesOneIngotForTwentyMagicOnTheServer() {
        game.hold(SpellstormAscension.MAGIC_TRACKER_ITEM);
        // The assertions read this same stack object, so they expect the inventory to hold it
        // rather than a copy.
        class_1799 ingots = new class_1799(SpellstormAscension.MAGIKA_INGOT_ITEM, 3);
        game.player.method_31548().insertStack(ingots);
        MagicManager.setMagic(game.player, 50);

        game.rightClick();
        assertEquals(2, ingots.method_7947());
        assertEquals(70, MagicManager.getMagic(game.player));
        assertEquals("Magic recharged by +20. Current: 70/100", overlay());
        assertNull(game.clientPlayer.getLastOverlay());

        MagicManager.setMagic(game.player, 90);
        game.rightClick();
        // Starting at 90, the current value shown is the 100 cap.
        assertEquals("Magic recharged by +20. Current: 100/100", overlay());

        // These clicks take the third ingot and then find none, so the stack of three ends empty.
        game.rightClick();
        game.rightClick();
        assertTrue(ingots.method_7960());
        MagicManager.setMagic(game.player, 40);
        game.rightClick();
        assertEquals("Magic: 40/100 (Add Magika Ingots to recharge)", overlay());
        assertEquals(40, MagicManager.getMagic(game.player));
    }

    /** Average count per table of the ingot and the XP bottle, over many seeded generations. */
    private static double[] averages(String tableId) {
        class_52 table = Game.loadLootTable(tableId);
        // A fixed seed makes the averages repeat from run to run.
        class_5819 random = class_5819.method_43049(42L);
        int runs = 4000, ingots = 0, bottles = 0;
        for (int i = 0; i < runs; i++) {
            for (class_1799 drop : table.generate(random)) {
                if (drop.method_31574(SpellstormAscension.MAGIKA_INGOT_ITEM)) ingots++;
                else if (drop.method_31574(class_1802.field_8287)) bottles++;
            }
        }
        return new double[] {ingots / (double) runs, bottles / (double) runs};
    }

    @Test
    void chestTablesRollTheIngotAndXpPools() {
        for (String chest : List.of("minecraft:chests/simple_dungeon", "othermod:chests/vault")) {
            double[] average = averages(chest);
            // Expected means are 1.5 ingots and 0.375 bottles per generation, within 0.08 and
            // 0.04.
            assertEquals(2 * 0.75, average[0], 0.08, chest);
            assertEquals(1.5 * 0.25, average[1], 0.04, chest);
        }
        // A table that is not a chest gains no pool and rolls nothing.
        assertTrue(Game.loadLootTable("minecraft:entities/zombie").generate(class_5819.method_43049(1L)).isEmpty());
    }
}
