// Stand-in for Minecraft's SpawnLocationTypes (class_9169): on the ground means a block below and room above.
package net.minecraft;

public final class class_9169 {
    public static final class_9168 field_48745 = (world, pos, type) -> !world.method_8320(pos.method_10074()).method_26215()
            && world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215();

    private class_9169() {
    }
}
