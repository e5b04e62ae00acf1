/*
 * Splits white magic spells into two fixed pages of five, and resolves a page number plus a slot
 * index to one spell. Out-of-range page numbers are clamped to the nearest page rather than
 * rejected, while a bad slot index yields null, so callers must check for null.
 */
package caltanix.util;

import caltanix.spell.WhiteMagicSpell;

public final class WhiteMagicPages {
    public static final int PAGE_1 = 1;
    public static final int PAGE_2 = 2;

    public static final WhiteMagicSpell[] PAGE1_SPELLS = new WhiteMagicSpell[] {
            WhiteMagicSpell.HEAL,
            WhiteMagicSpell.REGENERATION,
            WhiteMagicSpell.EXTRA_HEARTS,
            WhiteMagicSpell.REVIVE,
            WhiteMagicSpell.QUARTER_LIFE
    };

    public static final WhiteMagicSpell[] PAGE2_SPELLS = new WhiteMagicSpell[] {
            WhiteMagicSpell.DOUBLE_HEAL,
            WhiteMagicSpell.REGEN,
            WhiteMagicSpell.TRIPLE_HEART,
            WhiteMagicSpell.REVIVE_X_2,
            WhiteMagicSpell.HALVE_LIFE
    };

    private WhiteMagicPages() {
    }

    public static int clampPage(int page) {
        if (page < PAGE_1) return PAGE_1;
        if (page > PAGE_2) return PAGE_2;
        return page;
    }

    public static WhiteMagicSpell[] spellsForPage(int page) {
        // After clamping, only page 2 selects the second list, so 0 resolves to page 1 and 7
        // resolves to page 2.
        return clampPage(page) == PAGE_2 ? PAGE2_SPELLS : PAGE1_SPELLS;
    }

    public static WhiteMagicSpell spellByPageIndex(int page, int indexInPage) {
        WhiteMagicSpell[] spells = spellsForPage(page);
        // Each page has five slots, so an index of -1 or 5 returns null.
        if (indexInPage < 0 || indexInPage >= spells.length) return null;
        return spells[indexInPage];
    }
}
