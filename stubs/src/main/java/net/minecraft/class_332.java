// Stand-in for Minecraft's DrawContext (class_332): records each text drawn and the tooltip, so the host can read the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_332 {
    private final List<class_2561> texts = new ArrayList<>();
    private class_2561 tooltip;

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        texts.add(text);
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        tooltip = text;
    }

    public List<class_2561> getTexts() {
        return Collections.unmodifiableList(texts);
    }

    public class_2561 getTooltip() {
        return tooltip;
    }
}
