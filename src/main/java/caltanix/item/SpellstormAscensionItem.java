/*
 * Makes a wand item that always glows, opens the spell screen through
 * SpellstormAscension.openSpellScreen when right-clicked, and adds three fixed tooltip lines that
 * point players toward levelling up for more spells.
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

public class SpellstormAscensionItem extends class_1792 {
    public SpellstormAscensionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Screens exist only on the client, so the server side does nothing here but still returns
        // success, keeping both sides agreed that the use happened.
        if (world.field_9236) {
            SpellstormAscension.openSpellScreen(user);
        }
        return class_1269.field_5812;
    }


    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        // The lines are added in this order: description, usage hint, then progression hint. The
        // stack, context and type parameters are ignored, so every stack shows the same text.
        textConsumer.accept(class_2561.method_43470("A powerful spell wand").method_27692(class_124.field_1076));
        textConsumer.accept(class_2561.method_43470("Right-click to open spell menu").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Gain XP levels to unlock more spells!").method_27692(class_124.field_1065));
    }
}
