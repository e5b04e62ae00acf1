/*
 * Registers the Railbreaker entity type in static initialisers, so it enters the entity registry
 * as soon as this class loads, under the mod id with the path "railbreaker". init then gives that
 * type its default attributes from RailbreakerEntity.
 */
package caltanix.boss;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import caltanix.SpellstormAscension;

/**
 * Registers custom boss entity types.
 */
public final class SpellstormBossRegistry {
	public static final class_5321<class_1299<?>> RAILBREAKER_KEY = class_5321.method_29179(
		class_7924.field_41266,
		class_2960.method_60655(SpellstormAscension.MOD_ID, "railbreaker")
	);

	/**
	 * The hitbox is 1.6 wide and 1.4 tall, and the boss is tracked out to 96 blocks, the same 96
	 * the spawner uses when checking for a nearby boss.
	 */
	public static final class_1299<RailbreakerEntity> RAILBREAKER_TYPE = class_2378.method_39197(
		class_7923.field_41177,
		RAILBREAKER_KEY,
		FabricEntityTypeBuilder.create(class_1311.field_6302, RailbreakerEntity::new)
			.dimensions(class_4048.method_18385(1.6f, 1.4f))
			.trackRangeBlocks(96)
			.build(RAILBREAKER_KEY)
	);

	public static void init() {
		FabricDefaultAttributeRegistry.register(RAILBREAKER_TYPE, RailbreakerEntity.createAttributes());
	}

	private SpellstormBossRegistry() {
	}
}
