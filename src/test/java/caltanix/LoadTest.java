/*
 * Boots a Game and checks what the mod registered: items, blocks with their block items, a sound
 * and two entity types under the mod's namespace, the health values of both spawned entity types,
 * and which of the mod's items each of four creative tabs lists, in order.
 */
package caltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import caltanix.boss.RailbreakerEntity;
import caltanix.boss.SpellstormBossRegistry;
import caltanix.mob.BlackMageEntity;
import caltanix.mob.BlackMageRegistry;

/** Jobs 1 and 2: what the boot through fabric.mod.json registers, and the creative tabs. */
class LoadTest {
    private final Game game = new Game();

    /**
     * Builds every lookup id in the mod's namespace, so only entries the mod itself registered are
     * found.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(SpellstormAscension.MOD_ID, path);
    }

    @Test
    void bootRegistersItemsBlocksSoundAndEntityTypes() {
        for (String item : List.of("caltanix", "white_magic_wand", "magika_ingot", "magic_tracker_device")) {
            // The item name is the failure message, so a failing run names the missing item.
            assertInstanceOf(class_1792.class, class_7923.field_41178.get(id(item)), item);
        }
        for (String block : List.of("magika_ore", "magika_bar")) {
            class_1747 blockItem = assertInstanceOf(class_1747.class, class_7923.field_41178.get(id(block)));
            // assertSame requires the block item to point at the very block registered under the
            // same id, not an equal one.
            assertSame(class_7923.field_41175.get(id(block)), blockItem.getBlock());
        }
        // The sound's toString is compared in full, so a change to the mod id or the sound path
        // fails here.
        assertEquals("spellstorm-ascension-qv6w55qv:railbreaker_cartaclysm", class_7923.field_41172.get(id("railbreaker_cartaclysm")).toString());
        assertSame(SpellstormBossRegistry.RAILBREAKER_TYPE, class_7923.field_41177.get(id("railbreaker")));
        assertSame(BlackMageRegistry.BLACK_MAGE_TYPE, class_7923.field_41177.get(id("black_mage")));

        RailbreakerEntity boss = game.spawn(SpellstormBossRegistry.RAILBREAKER_TYPE, 0, 64, 0);
        BlackMageEntity mage = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 5, 64, 0);
        // Max and current health are both 1000, so the boss spawns at full health; for the mage
        // only max health is checked.
        assertEquals(1000.0F, boss.method_6063());
        assertEquals(1000.0F, boss.method_6032());
        assertEquals(32.0F, mage.method_6063());
    }

    private static List<class_1792> tab(class_5321<class_1761> key) {
        // Maps each entry stack to its item, so the comparisons below go by item and order and
        // ignore stack counts.
        return class_1761.buildEntries(key).stream().map(class_1799::method_7909).toList();
    }

    @Test
    void creativeTabsListTheModsEntries() {
        // The three items must appear in exactly this order with nothing else in the tab.
        assertEquals(List.of(SpellstormAscension.SPELLSTORM_ASCENSION_ITEM, SpellstormAscension.WHITE_MAGIC_WAND_ITEM,
                SpellstormAscension.MAGIC_TRACKER_ITEM), tab(class_7706.field_41060));
        assertEquals(List.of(SpellstormAscension.MAGIKA_INGOT_ITEM), tab(class_7706.field_41062));
        assertEquals(List.of(class_7923.field_41178.get(id("magika_ore"))), tab(class_7706.field_40743));
        assertEquals(List.of(class_7923.field_41178.get(id("magika_bar"))), tab(class_7706.field_40195));
    }
}
