/*
 * Defines a hostile mob that, while targeting a player within 30 blocks, periodically either casts
 * a random offensive spell at them or heals and buffs itself, both through BlackMageCaster.
 * Movement and target selection come from the goals registered in method_5959. Casting is driven
 * only by a tick countdown in method_5773, which runs on the server alone. The mob makes no step
 * sounds and uses fixed ambient, hurt and death sounds.
 */
package caltanix.mob;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import caltanix.spell.Spell;
import caltanix.spell.WhiteMagicSpell;

public class BlackMageEntity extends class_1588 {
    /**
     * This is the base delay after a cast. A random 0–39 is added on top, so successful casts are
     * 60 to 99 ticks apart.
     */
    private static final int CAST_COOLDOWN_TICKS = 60;
    /**
     * Starts at 40, so a freshly created mage waits 40 ticks before its first cast check.
     */
    private int castCooldown = 40;

    public BlackMageEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        // Experience value used by the base mob class.
        this.field_6194 = 12;
    }

    @Override
    protected void method_5959() {
        // Lower numbers take priority: swimming beats wandering, which beats watching players and
        // idle looking around. The target goal picks players, and its true flag requires them to
        // be visible.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(4, new class_1394(this, 0.8));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 10.0f));
        this.field_6201.method_6277(8, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    public static class_5132.class_5133 createAttributes() {
        // Max health 32, movement speed 0.25, follow range 32, attack damage 4. The follow range
        // is slightly wider than the 30-block cast range.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 32.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23721, 4.0);
    }

    @Override
    public void method_5773() {
        // The base tick runs first, so AI, movement and the current target are updated before the
        // casting logic reads them.
        super.method_5773();
        if (this.method_37908().field_9236) {
            return;
        }

        // While counting down, each tick only decrements the counter; no target or distance checks
        // happen.
        if (this.castCooldown > 0) {
            this.castCooldown--;
            return;
        }

        class_1309 target = this.method_5968();
        // If there is no target, or the target is not a player, the next check comes after 20
        // ticks instead of the full cooldown.
        if (!(target instanceof class_1657 player)) {
            this.castCooldown = 20;
            return;
        }

        // Only cast within 30 blocks of the target
        double distSq = this.method_5858(player);
        // The squared distance is compared with 900 to avoid a square root. For example, a player
        // 31 blocks away gives 961 > 900, so the mage waits 20 ticks.
        if (distSq > 30.0 * 30.0) {
            this.castCooldown = 20;
            return;
        }

        // An even coin flip between attacking the player and healing or buffing itself.
        if (this.field_5974.method_43056()) {
            castRandomBlackMagic((class_3218) this.method_37908(), player);
        } else {
            castRandomWhiteMagic((class_3218) this.method_37908(), player);
        }

        // The full cooldown is reset only after an actual cast.
        this.castCooldown = CAST_COOLDOWN_TICKS + this.field_5974.method_43048(40);
    }

    private void castRandomBlackMagic(class_3218 world, class_1657 target) {
        Spell[] options = new Spell[]{Spell.THUNDER, Spell.FIRE, Spell.ICE, Spell.FREEZE, Spell.WIND_HURL, Spell.STORM};
        Spell chosen = options[this.field_5974.method_43048(options.length)];
        // Turns to face the target, by up to 30 degrees of yaw and pitch, before casting.
        this.method_5951(target, 30.0f, 30.0f);
        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_19153, class_3419.field_15251, 0.7f, 0.8f);
        BlackMageCaster.castBlackLevel1(world, this, target, chosen);
    }

    private void castRandomWhiteMagic(class_3218 world, class_1657 target) {
        WhiteMagicSpell[] options = new WhiteMagicSpell[]{
                WhiteMagicSpell.HEAL,
                WhiteMagicSpell.REGENERATION,
                WhiteMagicSpell.EXTRA_HEARTS,
                WhiteMagicSpell.QUARTER_LIFE
        };
        WhiteMagicSpell chosen = options[this.field_5974.method_43048(options.length)];
        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_19153, class_3419.field_15251, 0.6f, 1.2f);
        // The player target is not passed on, so white spells always apply to this mage.
        BlackMageCaster.castWhiteLevel1(world, this, chosen);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Delegates unchanged to the base damage handling.
        return super.method_64397(world, source, amount);
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_14736;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14645;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14820;
    }
}
