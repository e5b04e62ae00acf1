// Stand-in for Minecraft's Screen (class_437): size, children, init on open, and clicks passed to the children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 client;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public final void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        for (class_4068 drawable : List.copyOf(drawables)) drawable.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    /**
     * Draws nothing; the game's screen draws a background here.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        client.method_1507(null);
    }

    public List<? extends class_364> method_25396() {
        return children;
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        drawables.add(child);
        children.add(child);
        return child;
    }

    protected void method_37067() {
        children.clear();
        drawables.clear();
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            // Stops at the first child that takes the click; the game also focuses that child.
            if (child.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
