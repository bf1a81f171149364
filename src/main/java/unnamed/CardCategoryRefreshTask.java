/*
 * Runnable that, when run, calls the static HnCardPreferenceCategory.syncVisiblePreferences for
 * the category captured at construction, so the call can be handed to any executor or handler.
 */
package unnamed;

import com.hihonor.uikit.hwrecyclerview.card.preference.HnCardPreferenceCategory;

public final class CardCategoryRefreshTask implements Runnable {
    final HnCardPreferenceCategory category;

    public CardCategoryRefreshTask(HnCardPreferenceCategory category) {
        this.category = category;
    }

    @Override
    public void run() {
        HnCardPreferenceCategory.syncVisiblePreferences(this.category);
    }
}
