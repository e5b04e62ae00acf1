/*
 * Registers the black mage entity type and wires it into the world. The static fields register the
 * type when the class is first initialised. init then adds its default attributes, natural spawns
 * in two biomes and a spawn placement rule. Calling init during mod setup is what first touches
 * BLACK_MAGE_TYPE, so registration happens before it is used.
 */
package caltanix.mob;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1972;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

import caltanix.SpellstormAscension;

public final class BlackMageRegistry {
    /**
     * Registry key "black_mage" in the mod's namespace within the entity-type registry; it is used
     * both to register the type and to build it.
     */
    public static final class_5321<class_1299<?>> BLACK_MAGE_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(SpellstormAscension.MOD_ID, "black_mage")
    );

    /**
     * Monster spawn group, a hitbox 0.6 wide and 1.95 tall, and tracking for clients within 64
     * blocks.
     */
    public static final class_1299<BlackMageEntity> BLACK_MAGE_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            BLACK_MAGE_KEY,
            FabricEntityTypeBuilder.create(class_1311.field_6302, BlackMageEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.95f))
                    .trackRangeBlocks(64)
                    .build(BLACK_MAGE_KEY)
    );

    private BlackMageRegistry() {
    }

    public static void init() {
        // Default attributes must be in place before any black mage is created, because the
        // entity's health and speed come from them.
        FabricDefaultAttributeRegistry.register(BLACK_MAGE_TYPE, BlackMageEntity.createAttributes());

        // Spawn weight 12, with groups of exactly one (minimum and maximum 1), in the two selected
        // biomes.
        BiomeModifications.addSpawn(
                BiomeSelectors.includeByKey(class_1972.field_9471, class_1972.field_38748),
                class_1311.field_6302,
                BLACK_MAGE_TYPE,
                12,
                1,
                1
        );

        // Natural spawns must be on the ground, placed using the motion-blocking-without-leaves
        // heightmap, and must pass the standard hostile-mob darkness check.
        class_1317.method_20637(
                BLACK_MAGE_TYPE,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                class_1588::method_20680
        );
    }
}
