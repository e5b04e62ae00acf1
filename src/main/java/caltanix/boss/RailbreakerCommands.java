/*
 * Registers an operator command tree at permission level 2 under spellstorm, with two subcommands,
 * summon_railbreaker and railbreaker_room. Each takes an optional block position that defaults to
 * the source's position floored to a block. Both handlers return 0 without acting when the
 * source's world is not a server world, and 1 after acting, which becomes the command's result.
 */
package caltanix.boss;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public final class RailbreakerCommands {
    private RailbreakerCommands() {}

    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(
                class_2170.method_9247("spellstorm")
                    .requires(src -> src.method_9259(2))
                    .then(class_2170.method_9247("summon_railbreaker")
                        .executes(ctx -> summonAtSource(ctx.getSource()))
                        .then(class_2170.method_9244("pos", class_2262.method_9698())
                            .executes(ctx -> summonAt(ctx.getSource(), class_2262.method_48299(ctx, "pos")))
                        )
                    )
                    .then(class_2170.method_9247("railbreaker_room")
                        .executes(ctx -> roomAt(ctx.getSource(), class_2338.method_49638(ctx.getSource().method_9222())))
                        .then(class_2170.method_9244("pos", class_2262.method_9698())
                            .executes(ctx -> roomAt(ctx.getSource(), class_2262.method_48299(ctx, "pos")))
                        )
                    )
            )
        );
    }

    private static int summonAtSource(class_2168 source) {
        return summonAt(source, class_2338.method_49638(source.method_9222()));
    }

    private static int summonAt(class_2168 source, class_2338 pos) {
        if (!(source.method_9225() instanceof class_3218 world)) return 0;

        RailbreakerEntity boss = new RailbreakerEntity(SpellstormBossRegistry.RAILBREAKER_TYPE, world);
        // Yaw is random in [0, 360) and pitch is zero, as in the sanctum spawn, but without the
        // one-block lift and with a different spawn reason.
        boss.method_5725(pos, world.method_8409().method_43057() * 360f, 0f);
        boss.method_5943(world, world.method_8404(pos), class_3730.field_16462, null);
        world.method_8649(boss);

        // Feedback text is built lazily, and the true flag also sends it to other operators.
        source.method_9226(() -> class_2561.method_43470("Summoned Railbreaker at " + pos.method_23854()), true);
        return 1;
    }

    private static int roomAt(class_2168 source, class_2338 origin) {
        if (!(source.method_9225() instanceof class_3218 world)) return 0;
        // Overwrites the whole 11 by 11 by 7 box around origin without checking what it replaces.
        RailbreakerBossRoom.generate(world, origin);
        source.method_9226(() -> class_2561.method_43470("Generated Railbreaker boss room at " + origin.method_23854()), true);
        return 1;
    }
}
