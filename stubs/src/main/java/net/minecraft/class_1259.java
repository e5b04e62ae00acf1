// Stand-in for Minecraft's BossBar (class_1259) with its Color (class_1260) and Style (class_1261).
package net.minecraft;

public abstract class class_1259 {
    private final class_2561 name;
    private float percent = 1.0F;

    protected class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
    }

    public class_2561 getName() {
        return name;
    }

    public float getPercent() {
        return percent;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public enum class_1260 {
        field_5784
    }

    public enum class_1261 {
        field_5795
    }
}
