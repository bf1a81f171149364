/*
 * Holds the privacy summary activity it was built with.
 */
package unnamed;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacySummaryActivity;

public final class PageState2 {
    public final PrivacySummaryActivity activity;

    public PageState2(PrivacySummaryActivity privacySummaryActivity) {
        this.activity = privacySummaryActivity;
    }
}
