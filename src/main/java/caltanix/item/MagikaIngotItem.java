/*
 * A plain item whose only behaviour is forcing the enchantment glint on every stack;
 * MagicTrackerItem is what consumes it to recharge magic.
 */
package caltanix.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class MagikaIngotItem extends class_1792 {
    public MagikaIngotItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
