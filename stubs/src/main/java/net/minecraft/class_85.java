// Stand-in for Minecraft's LeafEntry (class_85) and its Builder (class_86).
package net.minecraft;

public abstract class class_85 extends class_79 {
    public static class class_86<T> extends class_79.class_80<T> {
        public class_86(class_79 entry) {
            super(entry);
        }
    }
}
