// Stand-in for Minecraft's ItemEntry (class_77): drops one of its item.
package net.minecraft;

import java.util.function.Consumer;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item) {
        this.item = item;
    }

    public static class_85.class_86<?> method_411(class_1935 drop) {
        return new class_85.class_86<>(new class_77(drop.method_8389()));
    }

    @Override
    public void generate(Consumer<class_1799> drops) {
        drops.accept(new class_1799(item));
    }
}
