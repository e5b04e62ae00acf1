/*
 * Makes a glowing wand that opens the white magic screen on right-click, but only for players at
 * XP level 1 or higher. Lower-level players get a red action-bar warning instead, and it shows two
 * tooltip lines.
 */
package caltanix.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import caltanix.SpellstormAscension;

public class WhiteMagicWandItem extends class_1792 {
    public WhiteMagicWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The level gate runs on both sides. Below level 1 the warning is shown only on the client
        // so it is not sent twice, and PASS is returned instead of SUCCESS because nothing was
        // used.
        if (user.field_7520 < 1) {
            if (world.field_9236) {
                user.method_7353(class_2561.method_43470("You must be XP level 1 to use White Magic.").method_27692(class_124.field_1061), true);
            }
            return class_1269.field_5811;
        }

        // Reached only after the level check passes; the screen opens client-side, and the server
        // just reports success.
        if (world.field_9236) {
            SpellstormAscension.openWhiteMagicScreen(user);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                              Consumer<class_2561> textConsumer, class_1836 type) {
        // The same two lines are shown for every stack; the stack, context and type parameters are
        // not read.
        textConsumer.accept(class_2561.method_43470("A wand of restorative white magic").method_27692(class_124.field_1068));
        textConsumer.accept(class_2561.method_43470("Right-click to open white magic menu").method_27692(class_124.field_1080));
    }
}
