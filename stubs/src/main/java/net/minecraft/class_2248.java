// Stand-in for Minecraft's Block (class_2248): one default state, and the item that places it.
package net.minecraft;

import java.util.Objects;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        Objects.requireNonNull(settings.key, "Block id not set");
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }

    @Override
    public String toString() {
        return settings.key.method_29177().toString();
    }
}
