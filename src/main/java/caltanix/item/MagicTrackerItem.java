/*
 * Lets a player right-click to spend one Magika Ingot from their inventory for 20 magic, then
 * shows their magic total on the action bar; the item also always renders with the enchantment
 * glint. The handler scans inventory slots in order, spends at most one ingot through
 * MagicManager.addMagic, and then reads MagicManager.getMagic so the message reflects any recharge
 * just applied.
 */
package caltanix.item;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import caltanix.MagicManager;
import caltanix.SpellstormAscension;

public class MagicTrackerItem extends class_1792 {
    public MagicTrackerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Inventory and magic changes run only on the logical server; on the client this method
        // just returns success.
        if (!world.field_9236) {
            boolean rechargeApplied = false;

            // Consume the first Magika Ingot found in the inventory to recharge magic
            for (int i = 0; i < user.method_31548().method_5439(); i++) {
                class_1799 stack = user.method_31548().method_5438(i);
                // Slots are checked in index order and the loop stops at the first match, so one
                // use spends exactly one ingot even when several stacks are present.
                if (!stack.method_7960() && stack.method_31574(SpellstormAscension.MAGIKA_INGOT_ITEM)) {
                    stack.method_7934(1);
                    rechargeApplied = true;
                    MagicManager.addMagic(user, 20);
                    break;
                }
            }

            // Read after the recharge, so the message shows the updated value; MAX_MAGIC is only
            // displayed here, not enforced.
            int currentMagic = MagicManager.getMagic(user);
            if (rechargeApplied) {
                // The true flag sends the text to the action bar rather than to chat.
                user.method_7353(class_2561.method_43470("Magic recharged by +20. Current: " + currentMagic + "/" + MagicManager.MAX_MAGIC).method_27692(class_124.field_1075), true);
            } else {
                user.method_7353(class_2561.method_43470("Magic: " + currentMagic + "/" + MagicManager.MAX_MAGIC + " (Add Magika Ingots to recharge)").method_27692(class_124.field_1076), true);
            }
        }

        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
