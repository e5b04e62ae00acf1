// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, XP level, item cooldowns, the last messages shown.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public int field_7520;
    private final class_1661 inventory = new class_1661();
    private final class_1796 itemCooldowns = new class_1796();
    private boolean spectator;
    private class_2561 lastOverlay;
    private class_2561 lastChat;

    protected class_1657(class_1937 world, UUID uuid) {
        super(class_1299.PLAYER, world);
        setUuid(uuid);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldowns.update();
    }

    /**
     * Keeps only the latest message of each kind and shows nothing.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            lastOverlay = message;
        } else {
            lastChat = message;
        }
    }

    public class_2561 getLastOverlay() {
        return lastOverlay;
    }

    public class_2561 getLastChat() {
        return lastChat;
    }

    public class_1796 method_7357() {
        return itemCooldowns;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    @Override
    public class_1799 getStackInHand(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFF_HAND_SLOT);
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        inventory.setStack(hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFF_HAND_SLOT, stack);
    }
}
