/*
 * Installs, on the client, the screen openers that SpellstormAscension calls, so that common code
 * can open SpellScreen or WhiteMagicScreen without referring to them. Each callback gets the
 * client instance and opens its screen only when the client's field_1724 is non-null, and
 * otherwise does nothing.
 */
package caltanix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import caltanix.client.SpellScreen;
import caltanix.client.WhiteMagicScreen;

@Environment(EnvType.CLIENT)
public class SpellstormAscensionClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        SpellstormAscension.LOGGER.info("Spellstorm Ascension Mod Client Initializer loaded.");
        // Until this runs, both callbacks are null and the open calls do nothing.
        SpellstormAscension.setOpenSpellScreenCallback(() -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null) {
                client.method_1507(new SpellScreen());
            }
        });
        SpellstormAscension.setOpenWhiteMagicScreenCallback(() -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null) {
                client.method_1507(new WhiteMagicScreen());
            }
        });
    }
}
