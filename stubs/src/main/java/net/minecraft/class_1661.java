// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, the selected hotbar slot, then the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    /**
     * The off hand sits at 36 with no armor slots, where Minecraft puts it at slot 40.
     */
    public static final int OFF_HAND_SLOT = 36;
    private final class_1799[] stacks = new class_1799[37];
    public int selectedSlot;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public boolean insertStack(class_1799 stack) {
        for (int i = 0; i < OFF_HAND_SLOT; i++) {
            if (stacks[i].method_7960()) {
                stacks[i] = stack;
                return true;
            }
        }
        return false;
    }
}
