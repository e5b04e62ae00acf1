/*
 * Client spell menu that pages through spells by required level and sends a cast request for the
 * chosen one. rebuildButtons recreates every widget from currentPageLevel and stores both the
 * page's spells and the first row's Y. render reads those two fields to find which spell a hovered
 * button stands for, so they must be written together. Clicking an unlocked spell sends it to the
 * server and closes the screen.
 */
package caltanix.client;

import java.util.ArrayList;
import java.util.List;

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
import caltanix.network.SpellCastPayload;
import caltanix.spell.Spell;
import caltanix.util.UnlockState;

@Environment(EnvType.CLIENT)
public class SpellScreen extends class_437 {
	private static final int BUTTON_WIDTH = 120;
	private static final int BUTTON_HEIGHT = 20;
	private static final int BUTTON_SPACING = 5;

	private int currentPageLevel = 1; // 1..5 for levels, 6 for specials
	/**
	 * Spells of the current page, in row order; row i sits at lastLayoutStartY + i*25.
	 */
	private Spell[] pageSpells = new Spell[0];
	private final List<class_4185> spellButtons = new ArrayList<>();
	private int lastLayoutStartY = 0;

	public SpellScreen() {
		super(class_2561.method_43470("Spell Selection").method_27692(class_124.field_1065));
	}

	/**
	 * Runs on init and after each page change; clearing the children first keeps the old page's
	 * buttons from staying on screen.
	 */
	private void rebuildButtons() {
		this.method_37067();
		spellButtons.clear();

		class_310 client = class_310.method_1551();
		int playerLevel = client.field_1724 != null ? client.field_1724.field_7520 : 0;

		// Paging buttons (Prev / Next) spaced to the sides to avoid overlap
		int centerX = this.field_22789 / 2;
		// Prev and Next do nothing at pages 1 and 6; otherwise they change the page and rebuild at
		// once.
		class_4185 prev = class_4185.method_46430(class_2561.method_43470("< Prev").method_27692(class_124.field_1054), btn -> {
			if (currentPageLevel > 1) {
				currentPageLevel--;
				rebuildButtons();
			}
		}).method_46434(centerX - 150, 70, 80, 20).method_46431();
		class_4185 next = class_4185.method_46430(class_2561.method_43470("Next >").method_27692(class_124.field_1054), btn -> {
			if (currentPageLevel < 6) {
				currentPageLevel++;
				rebuildButtons();
			}
		}).method_46434(centerX + 70, 70, 80, 20).method_46431();
		this.method_37063(prev);
		this.method_37063(next);

		// compute the level filter for this page
		int unlockXp = switch (currentPageLevel) {
			// Each level page shows exactly one required level, e.g. page 4 lists spells needing
			// level 13. Page 6 takes the default, but its branch below ignores the value.
			case 1 -> 1; case 2 -> 4; case 3 -> 7; case 4 -> 13; case 5 -> 20; default -> 1;
		};

		// collect spells for page
		List<Spell> list = new ArrayList<>();
		if (currentPageLevel == 6) {
			// special boss spells page
			for (Spell s : Spell.values()) if (s.isBossSpecial()) list.add(s);
		} else {
			for (Spell s : Spell.values()) {
				// A spell whose required level is not 1, 4, 7, 13 or 20 matches no page.
				if (!s.isBossSpecial() && s.getRequiredLevel() == unlockXp) list.add(s);
			}
		}
		pageSpells = list.toArray(new Spell[0]);

		// Calculate vertical layout, centered on the screen
		int startY = this.field_22790 / 2 - (pageSpells.length * 25) / 2;
		// Centres the rows: with height 240 and 4 spells, startY = 120 - 50 = 70, so rows sit at
		// 70, 95, 120 and 145.
		lastLayoutStartY = startY;

		for (int i = 0; i < pageSpells.length; i++) {
			Spell spell = pageSpells[i];
			int buttonY = startY + i * 25;

			final boolean isUnlocked;
			// Boss specials unlock through UnlockState, not by level, and stay locked when there
			// is no player.
			if (spell.isBossSpecial()) {
				isUnlocked = client.field_1724 != null && UnlockState.hasCartaclysm(client.field_1724);
			} else {
				isUnlocked = spell.isUnlockedAt(playerLevel);
			}

			class_2561 buttonText;
			if (isUnlocked) {
				buttonText = class_2561.method_43470(spell.getDisplayName()).method_27692(spell.getColor());
			} else {
				if (spell.isBossSpecial()) {
					buttonText = class_2561.method_43470(spell.getDisplayName() + " (Defeat boss)").method_27692(class_124.field_1063);
				} else {
					buttonText = class_2561.method_43470(spell.getDisplayName() + " (Lvl " + spell.getRequiredLevel() + ")")
						.method_27692(class_124.field_1063);
				}
			}

			// The payload carries the enum ordinal, which names the right spell only if the
			// receiving side uses the same Spell order.
			final int spellOrdinal = spell.ordinal();
			class_4185 button = class_4185.method_46430(buttonText, btn -> {
				if (isUnlocked) {
					ClientPlayNetworking.send(new SpellCastPayload(spellOrdinal));
					this.method_25419();
				}
			})
			.method_46434(centerX - BUTTON_WIDTH / 2, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT)
			.method_46431();

			// Locked buttons are made inactive, so they cannot be clicked; the isUnlocked check in
			// the lambda also stops a send.
			button.field_22763 = isUnlocked;
			this.method_37063(button);
			spellButtons.add(button);
		}

		// Add close button
		class_4185 closeButton = class_4185.method_46430(
			class_2561.method_43470("Close").method_27692(class_124.field_1061),
			btn -> this.method_25419()
		)
		.method_46434(centerX - 40, startY + pageSpells.length * 25 + 15, 80, BUTTON_HEIGHT)
		.method_46431();
		// Close sits 15 below the slot after the last row, e.g. 70 + 4*25 + 15 = 185 in the
		// example above.
		this.method_37063(closeButton);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// init also runs when the window is resized, so positions are recomputed from the new
		// width and height while the page is kept.
		rebuildButtons();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		// Draw order matters: background, then header text, then widgets via super, and the
		// tooltip last so it stays on top.
		this.method_25420(context, mouseX, mouseY, deltaTicks);

		// Draw title
		String pageTitle = currentPageLevel == 6 ? "Spell Selection - Specials" : "Spell Selection - Level " + currentPageLevel;
		context.method_27534(this.field_22793, 
			class_2561.method_43470(pageTitle), 
			this.field_22789 / 2, 20, 0xFFFFFF);

		// Draw player level
		class_310 client = class_310.method_1551();
		int playerLevel = client.field_1724 != null ? client.field_1724.field_7520 : 0;
		context.method_27534(this.field_22793, 
			class_2561.method_43470("Your Level: " + playerLevel).method_27692(class_124.field_1060), 
			this.field_22789 / 2, 33, 0xFFFFFF);

		// Magic bar
		int magic = client.field_1724 != null ? MagicManager.getMagic(client.field_1724) : 0;
		context.method_27534(this.field_22793,
			class_2561.method_43470("Magic: " + magic + "/" + MagicManager.MAX_MAGIC).method_27692(class_124.field_1075),
			this.field_22789 / 2, 45, 0xFFFFFF);

		context.method_27534(this.field_22793, 
			class_2561.method_43470("Select a spell to cast").method_27692(class_124.field_1080), 
			this.field_22789 / 2, 60, 0xFFFFFF);

		// Draw buttons
		super.method_25394(context, mouseX, mouseY, deltaTicks);

		// Draw tooltips/descriptions on hover
		for (class_364 child : this.method_25396()) {
			if (child instanceof class_4185 button && button.method_49606() && spellButtons.contains(button)) {
				// The row index comes from the button's Y position. Only spell buttons count: the
				// Prev and Next buttons sit at Y 70 and could otherwise land on a spell row.
				int index = Math.floorDiv(button.method_46427() - lastLayoutStartY, 25);
				// Example: with startY 70, a hovered button at Y 120 gives index 2. The bounds
				// check keeps the lookup inside pageSpells.
				if (index >= 0 && index < pageSpells.length) {
					Spell spell = pageSpells[index];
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
