/*
 * Client white magic menu that shows one page of spells from WhiteMagicPages and, on a click,
 * sends the server the page number and row index of that spell, then closes. The page lives in
 * this screen and is also pushed to the server with WhiteMagicSetPagePayload whenever Prev or Next
 * is pressed. rebuildButtons recreates every widget from the current page and records the first
 * row's Y. render uses that Y to map a hovered button back to its spell for the tooltip.
 */
package caltanix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import caltanix.MagicManager;
import caltanix.network.WhiteMagicCastByPageIndexPayload;
import caltanix.network.WhiteMagicSetPagePayload;
import caltanix.spell.WhiteMagicSpell;
import caltanix.util.WhiteMagicPages;

@Environment(EnvType.CLIENT)
public class WhiteMagicScreen extends class_437 {
	private static final int BUTTON_WIDTH = 140;
	private static final int BUTTON_HEIGHT = 20;
	private static final int BUTTON_SPACING = 5;

	private int page = 1;
	/**
	 * Filled once here for page 1 and fetched again on every rebuild.
	 */
	private WhiteMagicSpell[] spells = WhiteMagicPages.spellsForPage(page);
	private int lastLayoutStartY = 0;

	public WhiteMagicScreen() {
		super(class_2561.method_43470("White Magic").method_27692(class_124.field_1068));
	}

	private void rebuildButtons() {
		this.method_37067();
		int centerX = this.field_22789 / 2;

		spells = WhiteMagicPages.spellsForPage(page);

		// Rows start so that the list is vertically centred; each row takes 25 pixels.
		int startY = this.field_22790 / 2 - (spells.length * 25) / 2;
		lastLayoutStartY = startY;

		for (int i = 0; i < spells.length; i++) {
			WhiteMagicSpell spell = spells[i];
			int buttonY = startY + i * 25;

			final int indexInPage = i;
			class_4185 button = class_4185.method_46430(
				class_2561.method_43470(spell.getDisplayName()).method_27692(spell.getColor()),
				btn -> {
					// page is read at click time; every page change rebuilds, so it equals the
					// page these rows were built from.
					ClientPlayNetworking.send(new WhiteMagicCastByPageIndexPayload(page, indexInPage));
					this.method_25419();
				}
			)
			.method_46434(centerX - BUTTON_WIDTH / 2, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT)
			.method_46431();
			this.method_37063(button);
		}

		// Navigation sits 10 pixels below the slot after the last row, and Close sits 25 below
		// that.
		int navY = startY + spells.length * 25 + 10;
		class_4185 prev = class_4185.method_46430(class_2561.method_43470("Prev").method_27692(class_124.field_1080), btn -> {
			// The clamped page is sent to the server on every press, even when it did not change.
			page = WhiteMagicPages.clampPage(page - 1);
			ClientPlayNetworking.send(new WhiteMagicSetPagePayload(page));
			rebuildButtons();
		}).method_46434(centerX - 110, navY, 60, 20).method_46431();
		this.method_37063(prev);

		class_4185 next = class_4185.method_46430(class_2561.method_43470("Next").method_27692(class_124.field_1080), btn -> {
			page = WhiteMagicPages.clampPage(page + 1);
			ClientPlayNetworking.send(new WhiteMagicSetPagePayload(page));
			rebuildButtons();
		}).method_46434(centerX + 50, navY, 60, 20).method_46431();
		this.method_37063(next);

		class_4185 closeButton = class_4185.method_46430(
			class_2561.method_43470("Close").method_27692(class_124.field_1061),
			btn -> this.method_25419()
		)
		.method_46434(centerX - 40, navY + 25, 80, BUTTON_HEIGHT)
		.method_46431();
		this.method_37063(closeButton);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		rebuildButtons();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		this.method_25420(context, mouseX, mouseY, deltaTicks);

		context.method_27534(this.field_22793,
			class_2561.method_43470("White Magic - Page " + page).method_27692(class_124.field_1068),
			this.field_22789 / 2,
			20,
			0xFFFFFF);

		class_310 client = class_310.method_1551();
		int magic = client.field_1724 != null ? MagicManager.getMagic(client.field_1724) : 0;
		context.method_27534(this.field_22793,
			class_2561.method_43470("Magic: " + magic + "/" + MagicManager.MAX_MAGIC).method_27692(class_124.field_1075),
			this.field_22789 / 2,
			35,
			0xFFFFFF);

		context.method_27534(this.field_22793,
			class_2561.method_43470("Select a white magic spell").method_27692(class_124.field_1080),
			this.field_22789 / 2,
			50,
			0xFFFFFF);

		super.method_25394(context, mouseX, mouseY, deltaTicks);

		for (class_364 child : this.method_25396()) {
			if (child instanceof class_4185 button && button.method_49606()) {
				// Any hovered button is checked here. Prev, at startY + n*25 + 10, gives index n
				// (e.g. 3 spells gives 85/25 = 3), and Close gives n + 1, so the bounds check
				// skips both.
				int index = (button.method_46427() - lastLayoutStartY) / 25;
				if (index >= 0 && index < spells.length) {
					WhiteMagicSpell spell = spells[index];
					context.method_51438(this.field_22793,
						class_2561.method_43470(spell.getDescription()).method_27695(class_124.field_1056, class_124.field_1080),
						mouseX,
						mouseY);
				}
			}
		}
	}

	@Override
	public boolean method_25421() {
		// Returning false keeps the game running while the screen is open.
		return false;
	}
}
