/*
 * Runs a console walkthrough of the mod on the Game host. It prints registry ids and the entries
 * of four creative tabs, then has a level-four player hold the spell wand with a Black Mage ahead,
 * open the wand screen, press Thunder, and report the overlay, the magic left and every entity in
 * the server world. Each step needs the one before, since the screen exists only after rightClick
 * and the press goes to that screen.
 */
package caltanix;

import host.Game;
import net.minecraft.class_1538;
import net.minecraft.class_2561;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import caltanix.mob.BlackMageEntity;
import caltanix.mob.BlackMageRegistry;

/**
 * Plays the host: boots the mod through fabric.mod.json, prints what it registered, then plays one
 * spell-wand round and prints what the screen drew and what the server did.
 */
public final class Example {
    public static void main(String[] args) {
        Game game = new Game();
        print("items", class_7923.field_41178.ids().stream().map(class_2960::toString).toList());
        // Only blocks are filtered to the mod's namespace; items, sounds and entity types are
        // printed in full.
        print("blocks", class_7923.field_41175.ids().stream().filter(id -> id.method_12836().equals(SpellstormAscension.MOD_ID)).map(class_2960::toString).toList());
        print("sounds", class_7923.field_41172.ids().stream().map(class_2960::toString).toList());
        print("entity types", class_7923.field_41177.ids().stream().map(class_2960::toString).toList());
        // The same four tab keys that LoadTest checks, printed as each entry stack's toString.
        for (class_5321<class_1761> tab : java.util.List.of(class_7706.field_41060, class_7706.field_41062, class_7706.field_40743, class_7706.field_40195)) {
            print("tab " + tab.method_29177().method_12832(), class_1761.buildEntries(tab).stream().map(Object::toString).toList());
        }

        // The level is set before the wand is used because the screen and the cast both read it.
        game.player.field_7520 = 4;
        game.hold(SpellstormAscension.SPELLSTORM_ASCENSION_ITEM);
        // Five blocks along z is the spot SpellTest uses for the mob in view, so Thunder finds a
        // target.
        BlackMageEntity mob = game.spawn(BlackMageRegistry.BLACK_MAGE_TYPE, 0, 0, 5);
        System.out.println("right-click with the spell wand, mob in front at " + mob.method_19538());
        game.rightClick();
        print("screen draws", game.render(0, 0).getTexts().stream().map(class_2561::getString).toList());
        System.out.println("press Thunder");
        game.press("Thunder");
        System.out.println("player sees: " + game.player.getLastOverlay().getString() + "; magic " + MagicManager.getMagic(game.player) + "/100");
        print("server world now holds", game.world.getEntities().stream()
                .map(e -> (e instanceof class_1538 ? "lightning bolt" : e.getClass().getSimpleName()) + " at " + e.method_19538()).toList());
    }

    private static void print(String what, java.util.List<String> entries) {
        System.out.println(what + ": " + String.join(", ", entries));
    }
}
