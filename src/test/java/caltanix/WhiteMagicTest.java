/*
 * Runs the white magic wand end to end on a fresh Game per test: its use and tooltip, the two-page
 * spell screen, and the two payloads that cast a spell by page and index or by the WhiteMagicSpell
 * ordinal. The setup puts the wand in the main hand at XP level 1. Each cast is judged by what it
 * leaves on the server player: the method_6032 value, magic from MagicManager, the wand's
 * cooldown, status effects, revive charges and the overlay text.
 */
package caltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import caltanix.client.WhiteMagicScreen;
import caltanix.network.WhiteMagicCastByPageIndexPayload;
import caltanix.network.WhiteMagicCastPayload;
import caltanix.spell.WhiteMagicSpell;
import caltanix.util.UnlockState;

/** Jobs 7, 8 and 9: the white magic wand, its screen, and casting through both payloads. */
class WhiteMagicTest {
    private final Game game = new Game();

    @BeforeEach
    void playerHoldsTheWhiteWand() {
        game.hold(SpellstormAscension.WHITE_MAGIC_WAND_ITEM);
        // Level 1 is the least the wand accepts, as the refusal at level 0 shows.
        game.player.field_7520 = 1;
    }

    private String overlay() {
        return game.player.getLastOverlay().getString();
    }

    private int cooldown() {
        return game.player.method_7357().remainingTicks(game.player.method_6047());
    }

    private List<String> screenTexts() {
        return game.render(0, 0).getTexts().stream().map(class_2561::getString).toList();
    }

    @Test
    void wandNeedsLevelOneAndOpensTheScreenOnTheClient() {
        game.player.field_7520 = 0;
        // At level 0 the use is refused: the level message goes to the client player's overlay and
        // no screen opens.
        assertSame(class_1269.field_5811, game.rightClick());
        assertEquals("You must be XP level 1 to use White Magic.", game.clientPlayer.getLastOverlay().getString());
        assertNull(game.client.field_1755);

        game.player.field_7520 = 1;
        game.rightClick();
        assertInstanceOf(WhiteMagicScreen.class, game.client.field_1755);
        game.client.method_1507(null);
        class_1799 wand = game.player.method_6047();
        // Using the wand with the server world and player opens nothing; only the client-side use
        // shows the screen.
        wand.method_7909().method_7836(game.world, game.player, class_1268.field_5808);
        assertNull(game.client.field_1755);

        List<class_2561> tooltip = new ArrayList<>();
        wand.method_7909().method_67187(wand, null, null, tooltip::add, null);
        assertEquals(List.of("A wand of restorative white magic", "Right-click to open white magic menu"), tooltip.stream().map(class_2561::getString).toList());
        assertTrue(wand.method_7909().method_7886(wand));
    }

    @Test
    void screenPagesThroughTwoPagesAndCastsByPageAndIndex() {
        game.player.field_7520 = 4;
        game.rightClick();
        // After Prev the screen shows page 1 with its five spells.
        game.press("Prev");
        List<String> texts = screenTexts();
        assertEquals(List.of("White Magic - Page 1", "Magic: 100/100", "Select a white magic spell", "Heal", "Regeneration", "Extra Hearts", "Revive", "Quarter Life"), texts.subList(0, 8));
        assertEquals("Cheat death once", game.hover("Revive"));
        assertNull(game.hover("Next"));

        game.press("Next");
        assertEquals(List.of("White Magic - Page 2", "Magic: 100/100", "Select a white magic spell", "Double Heal", "Regen", "Triple Heart", "Revive-X-2", "Halve Life"), screenTexts().subList(0, 8));

        // From 4.0, Double Heal raises method_6032 to 12.0, a gain of 8, and closes the screen.
        game.player.method_6033(4.0F);
        game.press("Double Heal");
        assertNull(game.client.field_1755);
        assertEquals(12.0F, game.player.method_6032());
        assertEquals("Cast Double Heal! (-4 magic)", overlay());
    }

    @Test
    void castingBothWaysAppliesEachSpellWithItsCostAndCooldown() {
        game.player.method_6033(10.0F);
        // Page 1, index 0 is Heal: 10.0 rises to 14.0, magic drops by 2 and the wand cools for 20
        // ticks.
        ClientPlayNetworking.send(new WhiteMagicCastByPageIndexPayload(1, 0));
        assertEquals(14.0F, game.player.method_6032());
        assertEquals(98, MagicManager.getMagic(game.player));
        assertEquals(20, cooldown());

        // The ordinal payload names the spell directly; Quarter Life costs 5 and takes 14.0 to
        // 19.0.
        ClientPlayNetworking.send(new WhiteMagicCastPayload(WhiteMagicSpell.QUARTER_LIFE.ordinal()));
        assertEquals(19.0F, game.player.method_6032());
        assertEquals("Cast Quarter Life! (-5 magic)", overlay());

        ClientPlayNetworking.send(new WhiteMagicCastPayload(WhiteMagicSpell.EXTRA_HEARTS.ordinal()));
        // Extra Hearts applies field_5898 at amplifier 1 for 1200 ticks.
        assertEquals(1, game.player.getStatusEffect(class_1294.field_5898).amplifier());
        assertEquals(1200, game.player.getStatusEffect(class_1294.field_5898).duration());

        // Page 1, index 3 is Revive: 200 ticks of cooldown and one revive charge, which
        // consumeWhiteReviveCharge spends once.
        ClientPlayNetworking.send(new WhiteMagicCastByPageIndexPayload(1, 3));
        assertEquals(200, cooldown());
        // Heal 2, Quarter Life 5, Extra Hearts 2 and Revive 5 leave 86.
        assertEquals(100 - 2 - 5 - 2 - 5, MagicManager.getMagic(game.player));
        assertTrue(UnlockState.consumeWhiteReviveCharge(game.player));
        assertFalse(UnlockState.consumeWhiteReviveCharge(game.player));

        // Halve Life belongs to page 2, which needs level 4; it costs 8 and sets 160 ticks.
        game.player.field_7520 = 4;
        ClientPlayNetworking.send(new WhiteMagicCastPayload(WhiteMagicSpell.HALVE_LIFE.ordinal()));
        assertEquals("Cast Halve Life! (-8 magic)", overlay());
        assertEquals(160, cooldown());
    }

    @Test
    void refusedCastsCostNothing() {
        // At level 1, page 2 is refused with a level message.
        ClientPlayNetworking.send(new WhiteMagicCastByPageIndexPayload(2, 0));
        assertEquals("You must be XP level 4 to use White Magic Page 2.", overlay());

        // One magic is less than Heal's cost of 2, so the cast is refused and no cooldown starts.
        MagicManager.setMagic(game.player, 1);
        ClientPlayNetworking.send(new WhiteMagicCastPayload(WhiteMagicSpell.HEAL.ordinal()));
        assertEquals("Not enough magic: 1/2. Use Magic Tracker with Magika Ingots to recharge.", overlay());
        assertEquals(0, cooldown());

        MagicManager.setMagic(game.player, 100);
        game.player.method_6033(10.0F);
        // Index 5 is past page 1's five spells, and the ordinal is one past the last spell.
        ClientPlayNetworking.send(new WhiteMagicCastByPageIndexPayload(1, 5));
        ClientPlayNetworking.send(new WhiteMagicCastPayload(WhiteMagicSpell.values().length));
        // With another item in hand, casts that would otherwise succeed are refused too.
        game.player.setStackInHand(class_1268.field_5808, new class_1799(SpellstormAscension.SPELLSTORM_ASCENSION_ITEM));
        ClientPlayNetworking.send(new WhiteMagicCastByPageIndexPayload(1, 0));
        ClientPlayNetworking.send(new WhiteMagicCastPayload(WhiteMagicSpell.HEAL.ordinal()));
        // Health and magic are untouched and the overlay still reads the earlier magic message.
        assertEquals(10.0F, game.player.method_6032());
        assertEquals(100, MagicManager.getMagic(game.player));
        assertEquals("Not enough magic: 1/2. Use Magic Tracker with Magika Ingots to recharge.", overlay());
    }
}
