// Stand-in for Minecraft's EntityType (class_1299) and its EntityFactory (class_4049).
package net.minecraft;

public final class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new, class_1311.MISC, class_4048.method_18385(0.0F, 0.0F));
    public static final class_1299<class_1667> field_6122 = new class_1299<>(class_1667::new, class_1311.MISC, class_4048.method_18385(0.5F, 0.5F));
    public static final class_1299<class_1674> FIREBALL = new class_1299<>(null, class_1311.MISC, class_4048.method_18385(1.0F, 1.0F));
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, class_1311.MISC, new class_4048(0.6F, 1.8F, 1.62F));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    /**
     * spawnReason is ignored and no feature check is made. FIREBALL and PLAYER have no factory
     * here, so create gives null for them.
     */
    public T method_5883(class_1937 world, class_3730 spawnReason) {
        return factory == null ? null : factory.create(this, world);
    }

    public class_1311 getSpawnGroup() {
        return spawnGroup;
    }

    public class_4048 getDimensions() {
        return dimensions;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T method_31796(class_1297 obj) {
        return obj.getType() == this ? (T) obj : null;
    }

    @Override
    public Class<? extends class_1297> method_31794() {
        return class_1297.class;
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
