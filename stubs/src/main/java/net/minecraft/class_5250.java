// Stand-in for Minecraft's MutableText (class_5250): keeps its string and the formatting applied to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class class_5250 implements class_2561 {
    private final String string;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String string) {
        this.string = string;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Only appends to a list; the game's text merges each formatting into its style.
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        Collections.addAll(formatting, formattings);
        return this;
    }

    @Override
    public String getString() {
        return string;
    }

    public List<class_124> formatting() {
        return Collections.unmodifiableList(formatting);
    }

    @Override
    public String toString() {
        return string;
    }
}
