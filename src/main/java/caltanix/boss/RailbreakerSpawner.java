package caltanix.boss;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Periodically attempts to spawn the Railbreaker boss near mineshaft rails below players,
 * sometimes generating a Railbreaker boss room near the found rail.
 */
public final class RailbreakerSpawner {
	/**
	 * The shared tickCounter is bumped once per world tick, so with several loaded worlds that
	 * have players the check runs more often than every 300 ticks and lands on whichever world
	 * hits the multiple.
	 */
	private static final int TICK_INTERVAL = 300;
	private static final int MAX_SPAWN_RANGE = 48;
	private static final int SEARCH_SAMPLES = 14;
	private static final double CHANCE_PER_CHECK = 0.12;
	private static final int NEARBY_BOSS_RADIUS = 96;
	/**
	 * The large negative start lets the very first room generate without waiting out the cooldown.
	 * This value is static and shared by all worlds of the server named by lastRoomServer.
	 */
	private static long lastRoomTime = -999999L;
	private static MinecraftServer lastRoomServer;
	private static final int ROOM_COOLDOWN_TICKS = 20 * 60 * 8; // 8 minutes
	private static int tickCounter = 0;

	public static void init() {
		ServerTickEvents.END_WORLD_TICK.register(world -> {
			if (!(world instanceof class_3218 serverWorld)) return;
			if (serverWorld.method_18456().isEmpty()) return;
			tickCounter++;
			// Nothing else runs until the counter hits a multiple of TICK_INTERVAL, so at most one
			// check happens per 300 counted ticks.
			if (tickCounter % TICK_INTERVAL != 0) return;
			trySpawnNearPlayers(serverWorld);
		});
	}

	private static void trySpawnNearPlayers(class_3218 world) {
		class_5819 rand = world.method_8409();
		for (class_3222 player : world.method_18456()) {
			if (player == null) continue;
			if (player.method_7325()) continue;
			// only players underground (y <= 40)
			if (player.method_23318() > 40) continue;
			// Each eligible player rolls on their own, so with many players underground more than
			// one roll can pass in a single check.
			if (rand.method_43058() > CHANCE_PER_CHECK) continue;

			// avoid stacking bosses nearby
			boolean bossNearby = !world.method_18023(SpellstormBossRegistry.RAILBREAKER_TYPE, player.method_5829().method_1014(NEARBY_BOSS_RADIUS), e -> true).isEmpty();
			if (bossNearby) continue;

			class_2338 base = player.method_24515();
			class_2338 mineshaftHintPos = null;
			// search nearby for mineshaft rails
			for (int s = 0; s < SEARCH_SAMPLES; s++) {
				// MAX_SPAWN_RANGE / 2 gives a horizontal offset of about ±24 blocks. The vertical
				// offset is biased downward, from -12 to +6.
				int x = base.method_10263() + rand.method_39332(-MAX_SPAWN_RANGE / 2, MAX_SPAWN_RANGE / 2);
				int y = base.method_10264() + rand.method_39332(-12, 6);
				int z = base.method_10260() + rand.method_39332(-MAX_SPAWN_RANGE / 2, MAX_SPAWN_RANGE / 2);
				class_2338 p = new class_2338(x, y, z);
				class_2680 state = world.method_8320(p);
				class_2680 above = world.method_8320(p.method_10084());
				// accept rails with planks directly above or below
				if ((state.method_27852(class_2246.field_10167) || state.method_27852(class_2246.field_10425) || state.method_27852(class_2246.field_10025))
					&& (above.method_27852(class_2246.field_10161) || world.method_8320(p.method_10074()).method_27852(class_2246.field_10161))) {
					mineshaftHintPos = p;
					break;
				}
			}
			if (mineshaftHintPos == null) continue;

			// sometimes generate the Railbreaker boss room near the hint position
			if ((world.method_8503() != lastRoomServer || world.method_8510() - lastRoomTime > ROOM_COOLDOWN_TICKS) && rand.method_43058() < 0.45) {
				class_2338 roomCenter = mineshaftHintPos.method_10086(0);
				RailbreakerBossRoom.generate(world, roomCenter);
				lastRoomTime = world.method_8510();
				lastRoomServer = world.method_8503();
			}

			// find an air pocket with solid ground near the hint for the spawn location
			class_2338 spawnBase = mineshaftHintPos;
			// A spot qualifies when it is air with air above and a non-air block below, which
			// gives a two-block-tall opening. If none of the 60 tries qualifies, no boss spawns
			// and the loop moves on to the next player.
			for (int tries = 0; tries < 60; tries++) {
				int x = spawnBase.method_10263() + rand.method_39332(-14, 14);
				int z = spawnBase.method_10260() + rand.method_39332(-14, 14);
				int y = spawnBase.method_10264() + rand.method_39332(-4, 4);
				class_2338.class_2339 pos = new class_2338.class_2339(x, y, z);
				if (!world.method_8320(pos).method_26215()) continue;
				if (!world.method_8320(pos.method_10084()).method_26215()) continue;
				if (world.method_8320(pos.method_10074()).method_26215()) continue;

				RailbreakerEntity entity = new RailbreakerEntity(SpellstormBossRegistry.RAILBREAKER_TYPE, world);
				entity.method_5725(pos, rand.method_43057() * 360f, 0f);
				entity.method_5943(world, world.method_8404(pos), class_3730.field_16467, null);
				world.method_8649(entity);
				// small thematic sound
				world.method_8396(null, pos, class_3417.field_14792, class_3419.field_15251, 0.8f, 1.6f);
				// This returns from the whole method, not only the inner loop, so each check
				// spawns at most one Railbreaker, even if several players qualify.
				return;
			}
		}
	}

	private RailbreakerSpawner() {
	}
}
