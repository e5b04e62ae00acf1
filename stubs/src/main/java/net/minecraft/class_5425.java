// Stand-in for Minecraft's ServerWorldAccess (class_5425): the block access that spawning and templates use.
package net.minecraft;

public interface class_5425 {
    class_2680 method_8320(class_2338 pos);

    boolean method_8501(class_2338 pos, class_2680 state);

    boolean method_8311(class_2338 pos);
}
