// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod names (nothing renders them).
package net.minecraft;

public final class class_2398 {
    /**
     * None of these is registered or has an id, unlike the game's particle types.
     */
    public static final class_2400 field_11204 = new class_2400();
    public static final class_2400 field_11205 = new class_2400();
    public static final class_2400 field_11220 = new class_2400();
    public static final class_2400 field_11221 = new class_2400();
    public static final class_2400 field_11236 = new class_2400();
    public static final class_2400 field_11240 = new class_2400();
    public static final class_2400 field_11251 = new class_2400();
    public static final class_2400 field_28013 = new class_2400();
    public static final class_2400 field_29644 = new class_2400();

    private class_2398() {
    }
}
