package caltanix.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import caltanix.util.UnlockState;

/**
 * Injected into the living-entity class, so it runs for every entity's death and filters for
 * players, and into the server player, whose own death handling does not call up to it.
 */
@Mixin({class_1309.class, class_3222.class})
public abstract class PlayerReviveMixin {
    // Cancels a player's death and revives them if a white magic revive charge is available
    @Inject(method = "onDeath", at = @At("HEAD"), cancellable = true)
    private void spellstorm$whiteMagicRevive(class_1282 source, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1657 player)) {
            return;
        }

        // Revive logic runs only on the server, where the charge is consumed and the cast to the
        // server world below is valid.
        if (player.method_37908().field_9236) {
            return;
        }

        // With no charge left the death goes ahead unchanged. A charge is used only when a revive
        // happens.
        if (!UnlockState.consumeWhiteReviveCharge(player)) {
            return;
        }

        // Cancels the rest of the death handling before restoring the player.
        ci.cancel();
        // Restores 35% of max health, but at least 1. Example: max 20 gives 7.0, max 2 gives 1.0.
        player.method_6033(Math.max(1.0F, player.method_6063() * 0.35F));
        player.method_6012();
        player.method_18799(class_243.field_1353);
        // Marks velocity as changed so the zeroed motion is sent to the client.
        player.field_6007 = true;
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14931, class_3419.field_15248, 1.0F, 1.0F);
        ((class_3218) player.method_37908()).method_65096(class_2398.field_11220, player.method_23317(), player.method_23323(0.5), player.method_23321(), 80, 0.6, 0.8, 0.6, 0.05);
    }
}
