// Stand-in for Minecraft's Element (class_364).
package net.minecraft;

public interface class_364 {
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }
}
