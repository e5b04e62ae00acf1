/*
 * Registers a per-world end-of-tick hook that, every TICK_INTERVAL counted ticks, may build a
 * giant spawner sanctum with its boss underground near a player. An attempt needs a non-spectator
 * player below y=45 who passes a random roll and has no Railbreaker within range. It also needs a
 * rail block with oak planks directly above or below it nearby. The sanctum goes two blocks below
 * and up to ten blocks beside that rail, and only where the sky is not visible. All state is
 * static and shared: one tick counter for every world, and one last-spawn time tied to the server
 * that produced it.
 */
package caltanix.boss;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

public final class GiantSpawnerSanctumSpawner {
    private GiantSpawnerSanctumSpawner() {}

    private static final int TICK_INTERVAL = 500; // 25 seconds per check
    private static final int SEARCH_SAMPLES = 16;       // look for terrain candidates
    private static final double CHANCE_PER_CHECK = 0.06; // ~6% chance per check

    private static final int NEARBY_SANCTUM_RADIUS = 160;
    /**
     * Starts far negative; while lastServer is still null, the cooldown test cannot block anything
     * before the first placement.
     */
    private static long lastTime = -999999L;
    /** The server whose clock lastTime was read from; another server's world is not held by it. */
    private static MinecraftServer lastServer;

    /**
     * Compared against world time: 20 × 60 × 12 = 14,400 ticks between successful placements on
     * the same server.
     */
    private static final int COOLDOWN_TICKS = 20 * 60 * 12; // 12 minutes in-game
    /**
     * Shared by every world that ticks with players present. With players in two worlds it
     * advances twice per server tick, so checks come sooner.
     */
    private static int tickCounter = 0;



    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (!(world instanceof class_3218 serverWorld)) return;

            // Worlds with no players do not advance the counter at all.
            if (serverWorld.method_18456().isEmpty()) return;
            tickCounter++;
            if (tickCounter % TICK_INTERVAL != 0) return;

            trySpawn(serverWorld);
        });
    }

    private static void trySpawn(class_3218 world) {
        // enforce spacing
        if (world.method_8503() == lastServer && world.method_8510() - lastTime < COOLDOWN_TICKS) return;

        class_5819 r = world.method_8409();

        for (class_3222 player : world.method_18456()) {
            if (player == null || player.method_7325()) continue;
            if (player.method_23318() > 45) continue; // only below y=45

            // Each eligible player gets an independent roll, so several players raise the chance
            // that one check reaches the later tests.
            if (r.method_43058() > CHANCE_PER_CHECK) continue;

            // Existing boss blocks new boss
            if(!world.method_18023(SpellstormBossRegistry.RAILBREAKER_TYPE, player.method_5829().method_1014(NEARBY_SANCTUM_RADIUS), e -> true).isEmpty()) {
                continue;
            }

            // search for a rail block next to planks nearby
            class_2338 base = player.method_24515();
            class_2338 candidate = null;
            // Up to 16 random positions within ±36 blocks horizontally, and from 18 below to 10
            // above the player. The first rail with planks directly above or below wins; if none
            // qualifies, this player is skipped.
            for (int s = 0; s < SEARCH_SAMPLES; s++) {
                int x = base.method_10263() + r.method_39332(-36, 36);
                int y = base.method_10264() + r.method_39332(-18, 10);
                int z = base.method_10260() + r.method_39332(-36, 36);

                class_2338 pos = new class_2338(x, y, z);
                class_2680 at = world.method_8320(pos);
				class_2680 above = world.method_8320(pos.method_10084());
				boolean besidePlanks = above.method_27852(class_2246.field_10161) || world.method_8320(pos.method_10074()).method_27852(class_2246.field_10161);
				if (!besidePlanks) continue;

                if (at.method_27852(class_2246.field_10167) || at.method_27852(class_2246.field_10425) || at.method_27852(class_2246.field_10025)) {
                    candidate = pos;
                    break;
                }
            }
            if (candidate == null) continue;

            // attempt
            class_2338 out = candidate.method_10069(r.method_39332(-10, 10), -2 , r.method_39332(-10, 10));
			// Origins open to the sky are rejected so the structure is only placed under cover.
			// The player is then skipped with no retry this check.
			if (world.method_8311(out)) continue;

            class_2350 facing = class_2350.class_2353.field_11062.method_10183(r);
            boolean placed = GiantSpawnerSanctum.place(world, out, facing);
            // lastTime and lastServer change only on success, so a missing template leaves the
            // cooldown unset and later checks can try again.
            if (placed) {
                lastTime = world.method_8510();
                lastServer = world.method_8503();
                return; // one spawn per interval
            }
        }
    }

}
