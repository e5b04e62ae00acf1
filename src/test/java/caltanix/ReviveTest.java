/*
 * Checks the revive charges bought with the white magic wand: a player holding a charge survives a
 * lethal blow with some health back, and each blow uses up one charge. A class-wide check first
 * fails when the revive hooks are absent from the two entity classes. Then each test gives a
 * level-four player the white wand with its screen open, so the first press chooses a spell.
 */
package caltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

import caltanix.mob.BlackMageEntity;
import caltanix.mob.BlackMageRegistry;

/** Job 10: PlayerReviveMixin, applied by the stand-in loader through Mixin, keeps a player with a charge alive. */
class ReviveTest {
    private final Game game = new Game();

    @BeforeAll
    static void mixinIsApplied() {
        // Looks for a declared method whose name contains whiteMagicRevive on both class_1309 and
        // class_3222; without it every later test would see plain deaths.
        for (Class<?> target : new Class<?>[] {class_1309.class, class_3222.class}) {
            assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().contains("whiteMagicRevive")),
                    "PlayerReviveMixin is not applied to " + target.getSimpleName() + ": run with -javaagent: the stubs jar");
        }
    }

    @BeforeEach
    void playerHoldsTheWhiteWand() {
        game.player.field_7520 = 4;
        game.hold(SpellstormAscension.WHITE_MAGIC_WAND_ITEM);
        game.rightClick();
    }

    private void lethalBlow() {
        class_1282 source = game.world.method_48963().method_48795(class_8111.field_42348);
        // 1000 damage with no attacker is beyond the player's health in every test here, so only a
        // revive keeps the player alive.
        game.player.method_64397(game.world, source, 1000.0F);
    }

    @Test
    void reviveChargeKeepsThePlayerAliveOnce() {
        // Extra Hearts gets 20 ticks to take hold, and the empty effect list after the revive
        // shows that the revive clears it.
        game.press("Extra Hearts");
        game.tick(20);
        game.rightClick();
        game.press("Revive");
        // This velocity must be zeroed by the revive, as checked after the first blow.
        game.player.method_18800(0.5, 0.2, 0.0);

        lethalBlow();
        assertTrue(game.player.method_5805());
        assertEquals(7.0F, game.player.method_6032());
        assertTrue(game.player.getStatusEffects().isEmpty());
        assertEquals(class_243.field_1353, game.player.getVelocity());

        lethalBlow();
        // With its one charge spent the second blow kills, yet the dead player stays in the
        // world's entity list.
        assertFalse(game.player.method_5805());
        assertTrue(game.world.getEntities().contains(game.player));
    }

    @Test
    void reviveRestoresAtLeastOneHealthAndReviveX2GivesTwo() {
        // The test name requires at least one health point back; with max health set to 2 that
        // floor is what yields 1.0.
        game.player.setBaseValue(class_5134.field_23716, 2.0);
        game.press("Next");
        game.press("Revive-X-2");

        lethalBlow();
        assertEquals(1.0F, game.player.method_6032());
        // Revive-X-2 holds two charges: the first two blows are survived and the third kills.
        lethalBlow();
        assertTrue(game.player.method_5805());
        lethalBlow();
        assertFalse(game.player.method_5805());
    }

    @Test
    void otherEntitiesDieAsUsual() {
        game.press("Revive");
        BlackMageEntity mage = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 0, 0, 5);
        // 100 damage is far beyond the mage's 32 health; the mage dies and leaves the world,
        // unlike a dead player.
        mage.method_64397(game.world, game.world.method_48963().method_48795(class_8111.field_42348), 100.0F);
        assertFalse(mage.method_5805());
        assertFalse(game.world.getEntities().contains(mage));

        // The player's charge from the Revive press is still there after the mage's death.
        lethalBlow();
        assertTrue(game.player.method_5805());
    }
}
