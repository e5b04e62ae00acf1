/*
 * Defines the Railbreaker boss mob, a high-health melee fighter with a health-tracking boss bar
 * and a timed area strike called Cartaclysm. Each server tick counts the strike cooldown down.
 * When the cooldown is ready and a visible player is within 20 blocks, a 25-tick windup starts.
 * When the windup ends, the strike hits the nearest visible player within 28 blocks, spawns
 * particles and sounds, and resets the cooldown. Four damage types are amplified, the bar follows
 * players who start or stop tracking the entity, and a player kill unlocks Cartaclysm for that
 * player through UnlockState.
 */
package caltanix.boss;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_8111;

import caltanix.util.UnlockState;

public class RailbreakerEntity extends class_1628 {
    /**
     * One bar per boss instance. It is refreshed from health every server tick and after each
     * landed hit, and cleared on death.
     */
    private final class_3213 bossBar = RailbreakerBossBar.create();

    // Cartaclysm (AoE death comet strike)
    private static final int CARTACLYSM_COOLDOWN_TICKS = 240; // 12s
    private static final int CARTACLYSM_WINDUP_TICKS = 25;    // 1.25s

    /**
     * Starts at 200 ticks, so the first windup can begin no sooner than 10 seconds after the
     * entity starts ticking.
     */
    private int cartaclysmCooldown = 200;
    /**
     * Non-zero while charging; no new windup can start until it returns to zero.
     */
    private int cartaclysmWindup = 0;

    public RailbreakerEntity(class_1299<? extends RailbreakerEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 500; // experience dropped on death
    }

    /**
     * Lower numbers win when goals compete: swimming outranks the melee chase at speed 1.2, which
     * outranks wandering and looking around. The single target goal selects players.
     */
    @Override
    protected void method_5959() {
        // Melee-focused boss
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(3, new class_1366(this, 1.2, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 10f));
        this.field_6201.method_6277(8, new class_1376(this));

        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * Builds on the parent's attribute set with 1000 max health, 0.28 movement speed, 14 attack
     * damage, 40 follow range and 0.65 knockback resistance.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1628.method_26923()
            .method_26868(class_5134.field_23716, 1000.0)
            .method_26868(class_5134.field_23719, 0.28)
            .method_26868(class_5134.field_23721, 14.0)
            .method_26868(class_5134.field_23717, 40.0)
            .method_26868(class_5134.field_23718, 0.65);
    }

    /**
     * Scales the parent's size for every pose by 2.2; for example, a width of 1 becomes 2.2.
     */
    @Override
    public class_4048 method_55694(class_4050 pose) {
        // give our boss some presence
        return super.method_55694(pose).method_18383(2.2f);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Clients keep only the parent behaviour. The bar, timers and strike run on the server,
        // which is what makes the server-world casts below valid.
        if (this.method_37908().field_9236) return;

        // Percent is health over max health; for example, 250 of 1000 shows 0.25.
        bossBar.method_5408(this.method_6032() / this.method_6063());

        // Attack timers
        if (cartaclysmCooldown > 0) cartaclysmCooldown--;

        // Windup sequences
        if (cartaclysmWindup > 0) {
            cartaclysmWindup--;
            // The strike fires on the tick the windup reaches zero. If no player is within 28
            // blocks or in sight at that moment, nothing happens and the cooldown stays at zero,
            // so a fresh windup may start on the next tick.
            if (cartaclysmWindup == 0) {
                class_1657 target = ((class_3218) this.method_37908()).method_18460(this, 28.0);
                if (target != null && this.method_6057(target)) {
                    doCartaclysm((class_3218) this.method_37908(), target);
                }
            }
        } else {
            // A target is chosen within 20 blocks but struck within 28, so a player who backs off
            // during the windup can still be hit.
            class_1657 target = ((class_3218) this.method_37908()).method_18460(this, 20.0);
            if (target == null) return;

            if (cartaclysmCooldown == 0 && this.method_6057(target)) {
                cartaclysmWindup = CARTACLYSM_WINDUP_TICKS;
                // Plays a warning sound at volume 2 and low pitch, and sends an action-bar message
                // only to the chosen player.
                this.method_37908().method_8396(null, this.method_24515(), class_3417.field_15170, class_3419.field_15251, 2.0f, 0.55f);
                target.method_7353(class_2561.method_43470("The Railbreaker is charging Cartaclysm...").method_27692(class_124.field_1079), true);
            }
        }
    }

    /**
     * Deals a fixed 10 damage to the target only; the particles and sounds spread around it are
     * visual, and no other entity is damaged here.
     */
    private void doCartaclysm(class_3218 world, class_1657 target) {
        // "Death comet" AoE blast around target
        class_1282 source = world.method_48963().method_48796(class_8111.field_42360, this);
        target.method_64397(world, source, 10.0f);

        // Each of the 18 drops picks x and z offsets in [-4, 4) and a height 6 to 12 above the
        // target's feet. The impact mark is drawn at 0.6 of that offset, at most 2.4 blocks out,
        // just above the ground.
        class_5819 r = world.field_9229;
        for (int i = 0; i < 18; i++) {
            double ox = (r.method_43058() - 0.5) * 8.0;
            double oz = (r.method_43058() - 0.5) * 8.0;
            double y = target.method_23318() + 6.0 + r.method_43058() * 6.0;
            world.method_65096(class_2398.field_11251, target.method_23317() + ox, y, target.method_23321() + oz,
                15, 0.15, 0.15, 0.15, 0.01);
            world.method_65096(class_2398.field_11240, target.method_23317() + ox, y, target.method_23321() + oz,
                5, 0.08, 0.08, 0.08, 0.005);
            // impact ring
            world.method_65096(class_2398.field_11236, target.method_23317() + ox * 0.6, target.method_23318() + 0.2, target.method_23321() + oz * 0.6,
                1, 0, 0, 0, 0);

            // Fires on i = 0, 3, 6, 9, 12 and 15, giving six sounds with pitch between 0.7 and
            // 1.1.
            if (i % 3 == 0) {
                world.method_43128(null, target.method_23317() + ox, target.method_23318(), target.method_23321() + oz,
                    class_3417.field_15079, class_3419.field_15251, 0.6f, class_3532.method_32750(world.field_9229, 0.7f, 1.1f));
            }
        }

        world.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15152, class_3419.field_15251, 1.3f, 0.7f);
        world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), RailbreakerSounds.RAILBREAKER_CARTACLYSM, class_3419.field_15251, 1f, 1f);
        // The cooldown is reset here, not when the windup starts, so a strike that never fires
        // costs no cooldown.
        cartaclysmCooldown = CARTACLYSM_COOLDOWN_TICKS;
    }

    /**
     * Any one of four damage types multiplies the amount by 1.75 before the parent applies it; for
     * example, 8 becomes 14. Other damage passes through unchanged.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Extra damage from certain damage types
        if (source.method_49708(class_8111.field_42337) || source.method_49708(class_8111.field_42335)
            || source.method_49708(class_8111.field_42325) || source.method_49708(class_8111.field_42338)) {
            amount *= 1.75f;
        }
        boolean hit = super.method_64397(world, source, amount);
        // The bar is refreshed only when the parent reports that the hit landed.
        if (hit) bossBar.method_5408(this.method_6032() / this.method_6063());
        return hit;
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        RailbreakerBossBar.addPlayer(bossBar, player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        RailbreakerBossBar.removePlayer(bossBar, player);
    }

    /**
     * On the server, the bar is emptied before the parent's death handling runs. Then a sound and
     * two particle bursts mark the spot at half the entity's height.
     */
    @Override
    public void method_6078(class_1282 damageSource) {
        // juicy boss death
        if (!this.method_37908().field_9236) {
            bossBar.method_14094();
            this.method_37908().method_8396(null, this.method_24515(), class_3417.field_15136, class_3419.field_15251, 1.6f, 1.1f);
            ((class_3218) this.method_37908()).method_65096(class_2398.field_11221, this.method_23317(), this.method_23323(0.5), this.method_23321(), 1, 0, 0, 0, 0);
            ((class_3218) this.method_37908()).method_65096(class_2398.field_11251, this.method_23317(), this.method_23323(0.5), this.method_23321(), 80, 1.2, 0.8, 1.2, 0.02);
        }
        super.method_6078(damageSource);
    }

    @Override
	protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
		super.method_16077(world, source, causedByPlayer);

		if (!causedByPlayer) return;

		if (this.method_6065() instanceof class_1657 player) {
			UnlockState.unlockCartaclysm(player);
			player.method_7353(class_2561.method_43470("You have unlocked the Cartaclysm special attack!").method_27692(class_124.field_1065), false);
		}
	}
}
