/*
 * Tests the spell wand with a level-four player holding it and a Black Mage five blocks ahead: the
 * screen it opens on the client, that screen's pages, locks and hover texts, and casting through
 * SpellCastPayload sent over client networking to the server. Each failed gate (level, magic,
 * target) posts an overlay and spends nothing. A successful cast takes magic, starts a 20-tick
 * wand cooldown and reports its cost. The cast helper skips the screen by sending the ordinal
 * directly.
 */
package caltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import caltanix.client.SpellScreen;
import caltanix.mob.BlackMageEntity;
import caltanix.mob.BlackMageRegistry;
import caltanix.network.SpellCastPayload;
import caltanix.spell.Spell;

/** Jobs 4, 5 and 6: the spell wand, its screen, and casting over the network. */
class SpellTest {
    private final Game game = new Game();
    private BlackMageEntity mob;

    @BeforeEach
    void playerAtLevelFourHoldsTheWandFacingAMob() {
        game.player.field_7520 = 4;
        game.hold(SpellstormAscension.SPELLSTORM_ASCENSION_ITEM);
        mob = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 0, 0, 5);
    }

    private String overlay() {
        return game.player.getLastOverlay().getString();
    }

    private int magic() {
        return MagicManager.getMagic(game.player);
    }

    private static void cast(Spell spell) {
        ClientPlayNetworking.send(new SpellCastPayload(spell.ordinal()));
    }

    @Test
    void wandOpensTheSpellScreenOnTheClientOnly() {
        game.rightClick();
        assertInstanceOf(SpellScreen.class, game.client.field_1755);

        // Using the wand straight on game.world, the server world, opens nothing, so only the
        // client side opens the screen.
        game.client.method_1507(null);
        class_1799 wand = game.player.method_6047();
        wand.method_7909().method_7836(game.world, game.player, class_1268.field_5808);
        assertNull(game.client.field_1755);

        List<class_2561> tooltip = new ArrayList<>();
        // The tooltip has three lines with the usage hint second, and method_7886 is true for the
        // wand.
        wand.method_7909().method_67187(wand, null, null, tooltip::add, null);
        assertEquals("Right-click to open spell menu", tooltip.get(1).getString());
        assertEquals(3, tooltip.size());
        assertTrue(wand.method_7909().method_7886(wand));
    }

    @Test
    void screenPagesShowLevelsLocksAndDescriptions() {
        game.rightClick();
        List<String> texts = game.render(0, 0).getTexts().stream().map(class_2561::getString).toList();
        // Page one starts with the page title, the player's level, magic out of 100, and the
        // prompt.
        assertEquals(List.of("Spell Selection - Level 1", "Your Level: 4", "Magic: 100/100", "Select a spell to cast"), texts.subList(0, 4));
        assertEquals("Strike your target with lightning", game.hover("Thunder"));
        // The Prev button on the first page has no hover text.
        assertNull(game.hover("< Prev"));
        assertTrue(game.button("Storm").field_22763);

        game.press("Next >");
        assertTrue(game.render(0, 0).getTexts().get(0).getString().endsWith("Level 2"));
        assertTrue(game.button("Tropical Storm").field_22763);

        game.press("Next >");
        // A spell above the player's level is disabled, drawn with formatting field_1063, and
        // pressing it returns false.
        assertFalse(game.button("Heatwave (Lvl 7)").field_22763);
        assertEquals(List.of(class_124.field_1063), ((class_5250) game.button("Heatwave (Lvl 7)").getMessage()).formatting());
        assertFalse(game.press("Heatwave (Lvl 7)"));

        game.press("Next >");
        game.press("Next >");
        game.press("Next >");
        // Three more Next presses reach page six, the Specials page, where Cartaclysm stays locked
        // until a boss is defeated.
        assertEquals("Spell Selection - Specials", game.render(0, 0).getTexts().get(0).getString());
        assertFalse(game.button("Cartaclysm (Defeat boss)").field_22763);
    }

    @Test
    void pressingAnUnlockedSpellCastsItOnTheMobInView() {
        game.rightClick();
        game.press("Thunder");

        assertNull(game.client.field_1755);
        class_1538 bolt = (class_1538) game.world.getEntities().stream().filter(e -> e instanceof class_1538).findFirst().orElseThrow();
        // Positions are compared as strings, so the bolt must appear at exactly the mob's
        // position.
        assertEquals(mob.method_19538().toString(), bolt.method_19538().toString());
        assertEquals(92, magic());
        // Thunder costs 8 of 100 magic and puts the held wand on a 20-tick cooldown.
        assertEquals(20, game.player.method_7357().remainingTicks(game.player.method_6047()));
        assertEquals("Cast Thunder! (-8 magic)", overlay());
    }

    @Test
    void spellEffectsLandOnTheTarget() {
        // These casts skip the screen, and the mob five blocks ahead is still the target.
        cast(Spell.FIRE);
        assertEquals(100, mob.getFireTicks());
        cast(Spell.ICE);
        // Ice does 8 of the mob's 32 health and sets method_32312 to 200.
        assertEquals(32.0F - 8.0F, mob.method_6032());
        assertEquals(200, mob.method_32312());

        // Level 13 unlocks Stopwave; the new mages stand 15 blocks behind and 25 ahead.
        game.player.field_7520 = 13;
        BlackMageEntity behind = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 0, 0, -15);
        BlackMageEntity far = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 0, 0, 25);
        cast(Spell.STOPWAVE);
        // Both mages end at 740 though the near one had 200 from Ice, so Stopwave sets the value
        // rather than adding to it; the mage 25 away is untouched.
        assertEquals(140 + 600, behind.method_32312());
        assertEquals(140 + 600, mob.method_32312());
        assertEquals(0, far.method_32312());
        // Fire 8, Ice 10 and Stopwave 52 take magic from 100 down to 30.
        assertEquals(100 - 8 - 10 - 52, magic());
    }

    @Test
    void castsThatFailAGateCostNothing() {
        cast(Spell.LIGHTNING_STRIKE);
        // At level 4 the level gate blocks Lightning-Strike, which needs level 7.
        assertEquals("You need level 7 to cast Lightning-Strike!", overlay());

        MagicManager.setMagic(game.player, 5);
        cast(Spell.THUNDER);
        // 5 magic is below Thunder's cost of 8, so the magic gate refuses it.
        assertEquals("Not enough magic: 5/8. Use Magic Tracker with Magika Ingots to recharge.", overlay());

        MagicManager.setMagic(game.player, 100);
        // The mob moves behind the player, and the one new mage stands 31 ahead, beyond targeting
        // range, so no mage qualifies.
        mob.method_23327(3, 0, -3);
        game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 0, 0, 31);
        cast(Spell.THUNDER);
        assertEquals("No target found!", overlay());

        // None of the three refused casts spent magic, started the cooldown or hurt the mob.
        assertEquals(100, magic());
        assertFalse(game.player.method_7357().isCoolingDown(game.player.method_6047()));
        assertEquals(32.0F, mob.method_6032());
    }

    @Test
    void theServerChecksTheWandInEitherHandAndTheOrdinal() {
        class_1799 wand = game.player.method_6047();
        // With the wand moved to the off hand and the main hand emptied, Fire still casts.
        game.player.setStackInHand(class_1268.field_5810, wand);
        game.player.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        cast(Spell.FIRE);
        assertEquals("Cast Fire! (-8 magic)", overlay());

        game.player.setStackInHand(class_1268.field_5810, class_1799.field_8037);
        cast(Spell.ICE);
        game.player.setStackInHand(class_1268.field_5808, wand);
        // With no wand Ice is refused, and so are the out-of-range ordinals values().length and
        // -1; none of the three posts an overlay, so the last one is still Fire's.
        ClientPlayNetworking.send(new SpellCastPayload(Spell.values().length));
        ClientPlayNetworking.send(new SpellCastPayload(-1));
        assertEquals("Cast Fire! (-8 magic)", overlay());
        assertEquals(32.0F, mob.method_6032());
        // Only Fire's 8 magic was spent, and the mob's health is untouched because Ice never went
        // through.
        assertEquals(92, magic());
    }
}
