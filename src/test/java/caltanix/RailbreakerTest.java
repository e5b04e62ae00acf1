/*
 * Covers the Railbreaker boss on a Game host: the two spellstorm commands and the permission level
 * they need, the boss's attributes, goals, size and boss bar, its timed Cartaclysm strikes on the
 * player, and how a kill credited to the player unlocks Cartaclysm for the spell wand. Commands
 * take an explicit permission level, where 2 succeeds and 0 throws. Damage goes through
 * method_64397 with sources from the world's damage sources, built either with only a type or with
 * the player as attacker, and only the latter counts as the player's kill.
 */
package caltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.Game;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1259;
import net.minecraft.class_1355;
import net.minecraft.class_1400;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

import caltanix.boss.RailbreakerEntity;
import caltanix.boss.SpellstormBossRegistry;
import caltanix.mob.BlackMageEntity;
import caltanix.mob.BlackMageRegistry;
import caltanix.network.SpellCastPayload;
import caltanix.spell.Spell;
import caltanix.util.UnlockState;

/** Jobs 12, 13 and 14: the /spellstorm commands, the Railbreaker boss, and the Cartaclysm spell it unlocks. */
class RailbreakerTest {
    private final Game game = new Game();

    /**
     * The tests read index 0 as the first boss summoned and index 1 as the second, so they rely on
     * entity order following spawn order.
     */
    private List<RailbreakerEntity> bosses() {
        return game.world.getEntities().stream().filter(e -> e instanceof RailbreakerEntity).map(e -> (RailbreakerEntity) e).toList();
    }

    private class_2248 blockAt(int x, int y, int z) {
        return game.world.method_8320(new class_2338(x, y, z)).getBlock();
    }

    @Test
    void commandsSummonTheBossAndBuildTheRoomForOperators() throws CommandSyntaxException {
        // Given block coordinates, the boss lands at the block's centre in x and z, so 10 becomes
        // 10.50 while y stays at 64.00.
        assertEquals("Summoned Railbreaker at 10, 64, 10", game.command("spellstorm summon_railbreaker 10 64 10", 2).getFeedback().get(0).getString());
        assertEquals("(10.50, 64.00, 10.50)", bosses().get(0).method_19538().toString());

        // The probes below check single blocks of the room at fixed offsets from the origin 0, 64,
        // 0, each against its expected block, with the slab at the centre one block up.
        assertEquals("Generated Railbreaker boss room at 0, 64, 0", game.command("spellstorm railbreaker_room 0 64 0", 2).getFeedback().get(0).getString());
        assertSame(class_2246.field_10161, blockAt(-5, 64, 3));
        assertSame(class_2246.field_10161, blockAt(2, 70, -1));
        assertSame(class_2246.field_10161, blockAt(-5, 67, 0));
        assertSame(class_2246.field_10431, blockAt(5, 67, 5));
        assertSame(class_2246.field_10167, blockAt(3, 65, 0));
        assertSame(class_2246.field_10124, blockAt(5, 66, 1));
        assertSame(class_2246.field_10020, blockAt(0, 65, -2));
        assertSame(class_2246.field_10167, blockAt(2, 65, 0));
        assertSame(class_2246.field_10119, blockAt(0, 65, 0));
        assertSame(class_2246.field_10124, blockAt(2, 66, 2));

        // Without coordinates both commands use the player's block: 20.7, -3.2 floors to 20, -4,
        // so the boss stands at 20.50, -3.50 and the room's centre slab sits at 20, 31, -4, one
        // above the origin like 0, 65, 0 in the first room.
        game.player.method_23327(20.7, 30, -3.2);
        game.command("spellstorm summon_railbreaker", 2);
        game.command("spellstorm railbreaker_room", 2);
        assertEquals("(20.50, 30.00, -3.50)", bosses().get(1).method_19538().toString());
        assertSame(class_2246.field_10119, blockAt(20, 31, -4));

        // Level 0 is refused by both commands, and a summon with only two coordinates is a syntax
        // error; none of the three adds a boss, so the count stays at 2.
        assertThrows(CommandSyntaxException.class, () -> game.command("spellstorm summon_railbreaker 0 0 0", 0));
        assertThrows(CommandSyntaxException.class, () -> game.command("spellstorm railbreaker_room", 0));
        assertThrows(CommandSyntaxException.class, () -> game.command("spellstorm summon_railbreaker 1 2", 2));
        assertEquals(2, bosses().size());
    }

    @Test
    void bossHasItsAttributesGoalsSizeAndBossBar() {
        RailbreakerEntity boss = game.spawn(SpellstormBossRegistry.RAILBREAKER_TYPE, 0, 0, 10);
        assertEquals(1000.0F, boss.method_6032());
        assertEquals(14.0, boss.getAttributeValue(class_5134.field_23721));
        assertEquals(0.65, boss.getAttributeValue(class_5134.field_23718));
        // Priorities follow the order the goals were added: five goals, two of them sharing
        // priority 8.
        assertEquals(List.of(1, 3, 5, 8, 8), boss.getGoalSelector().getGoals().stream().map(class_1355.PrioritizedGoal::priority).toList());
        assertInstanceOf(class_1400.class, boss.getTargetSelector().getGoals().get(0).goal());
        // Base height 1.4 and box width 1.6 scaled by 2.2 give about 3.08 and 3.52 blocks; the
        // tolerance absorbs float rounding.
        assertEquals(1.4F * 2.2F, boss.method_17682(), 1e-5);
        assertEquals(1.6 * 2.2, boss.method_5829().maxX - boss.method_5829().minX, 1e-5);

        class_1259 bar = game.player.getBossBars().iterator().next();
        assertEquals("The Railbreaker", bar.getName().getString());
        // This 8-point hit costs 14 health, not the 8 passed in; 986 left of 1000 gives the bar's
        // 0.986.
        boss.method_64397(game.world, game.world.method_48963().method_48795(class_8111.field_42337), 8.0F);
        assertEquals(1000.0F - 14.0F, boss.method_6032());
        assertEquals(0.986F, bar.getPercent(), 1e-6);

        // Removing the player from the world takes the boss bar off them.
        game.world.removeEntity(game.player);
        assertTrue(game.player.getBossBars().isEmpty());
    }

    @Test
    void bossChargesCartaclysmAndStrikesAVisiblePlayerOnce() {
        RailbreakerEntity boss = game.spawn(SpellstormBossRegistry.RAILBREAKER_TYPE, 0, 0, 10);
        // No overlay for 199 ticks and a warning on tick 200, so the first charge starts 200 ticks
        // after the spawn.
        game.tick(199);
        assertNull(game.player.getLastOverlay());
        game.tick(1);
        assertEquals("The Railbreaker is charging Cartaclysm...", game.player.getLastOverlay().getString());
        // The strike lands 25 ticks after the warning: still 20 health after 24, then 10 on the
        // next tick, with the boss as the last attacker.
        game.tick(24);
        assertEquals(20.0F, game.player.method_6032());
        game.tick(1);
        assertEquals(10.0F, game.player.method_6032());
        assertSame(boss, game.player.method_6065());
        // The next strike lands 265 ticks after the first, at tick 490 against tick 225, and takes
        // the last 10 health.
        game.tick(264);
        assertEquals(10.0F, game.player.method_6032());
        game.tick(1);
        assertEquals(0.0F, game.player.method_6032());
    }

    @Test
    void killCreditedToThePlayerUnlocksCartaclysm() {
        // At level 1 the Cartaclysm cast hits the unlock check and shows its own message.
        game.player.field_7520 = 1;
        game.hold(SpellstormAscension.SPELLSTORM_ASCENSION_ITEM);
        BlackMageEntity mob = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 0, 0, 5);
        ClientPlayNetworking.send(new SpellCastPayload(Spell.CARTACLYSM.ordinal()));
        assertEquals("You haven't unlocked this special attack yet!", game.player.getLastOverlay().getString());

        RailbreakerEntity unclaimed = game.spawn(SpellstormBossRegistry.RAILBREAKER_TYPE, 30, 0, 0);
        // Damage built from a type alone has no attacker, so this kill unlocks nothing and sends
        // no chat line.
        unclaimed.method_64397(game.world, game.world.method_48963().method_48795(class_8111.field_42348), 2000.0F);
        assertFalse(UnlockState.hasCartaclysm(game.player));
        assertNull(game.player.getLastChat());

        RailbreakerEntity boss = game.spawn(SpellstormBossRegistry.RAILBREAKER_TYPE, -30, 0, 0);
        // method_48796 names the player as attacker; 2000 exceeds the boss's 1000 health, and the
        // kill clears the boss bar and posts the unlock chat line.
        boss.method_64397(game.world, game.world.method_48963().method_48796(class_8111.field_42348, game.player), 2000.0F);
        assertTrue(game.player.getBossBars().isEmpty());
        assertEquals("You have unlocked the Cartaclysm special attack!", game.player.getLastChat().getString());

        game.rightClick();
        // Five presses of Next lead from page 1 to the sixth page, the Specials page that
        // SpellTest shows.
        for (int page = 1; page < 6; page++) game.press("Next >");
        assertTrue(game.press("Cartaclysm"));
        // Cartaclysm takes the mob from 32 to 22 health and costs 60 magic, 100 down to 40.
        assertEquals(22.0F, mob.method_6032());
        assertEquals(40, MagicManager.getMagic(game.player));
        assertEquals("Cast Cartaclysm! (-60 magic)", game.player.getLastOverlay().getString());
    }
}
