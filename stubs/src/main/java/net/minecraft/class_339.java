// Stand-in for Minecraft's ClickableWidget (class_339): bounds, label, active flag, hovered from the mouse.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_6379 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    public boolean field_22763 = true;
    private boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        hovered = isMouseOver(mouseX, mouseY);
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    public boolean method_49606() {
        return hovered;
    }

    public int getX() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public class_2561 getMessage() {
        return message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button presses the widget here; the game's widget answers only the left button
        // (0) and plays a click sound.
        if (!field_22763 || !isMouseOver(mouseX, mouseY)) return false;
        onPress();
        return true;
    }

    protected abstract void onPress();
}
