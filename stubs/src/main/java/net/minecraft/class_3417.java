// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod names.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14565 = of("entity.witch.drink");
    public static final class_3414 field_14645 = of("entity.witch.hurt");
    public static final class_3414 field_14709 = of("entity.player.levelup");
    public static final class_3414 field_14736 = of("entity.witch.ambient");
    public static final class_3414 field_14792 = of("entity.wither.spawn");
    public static final class_3414 field_14820 = of("entity.witch.death");
    public static final class_3414 field_14865 = of("entity.lightning_bolt.thunder");
    public static final class_3414 field_14891 = of("block.beacon.power_select");
    public static final class_3414 field_14931 = of("item.totem.use");
    public static final class_3414 field_14946 = of("weather.rain");
    public static final class_3414 field_14970 = of("entity.blaze.shoot");
    public static final class_3414 field_15013 = of("item.firecharge.use");
    public static final class_3414 field_15079 = of("entity.tnt.primed");
    public static final class_3414 field_15081 = of("block.glass.break");
    public static final class_3414 field_15136 = of("entity.wither.death");
    public static final class_3414 field_15170 = of("entity.spider.ambient");
    public static final class_3414 field_15187 = of("item.crossbow.shoot");
    public static final class_3414 field_19153 = of("entity.witch.celebrate");
    public static final class_3414 field_26980 = of("block.amethyst_block.chime");
    public static final class_3414 field_27852 = of("block.powder_snow.step");
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(of("entity.generic.explode"));
    public static final class_6880.class_6883<class_3414> field_49049 = new class_6880.class_6883<>(of("entity.breeze.wind_burst"));

    private class_3417() {
    }

    /**
     * Builds an unregistered event from a minecraft path; the game's SoundEvents registers each
     * sound under its id.
     */
    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60656(path));
    }
}
