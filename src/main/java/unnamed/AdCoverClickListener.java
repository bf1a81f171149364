/*
 * Routes a click on an ad cover view to one of three static handlers on AdShortBigCoverViewHolder,
 * chosen by a fixed action code. Each handler receives the ad, the view holder and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.ui.channel.viewholder.AdShortBigCoverViewHolder;

public final class AdCoverClickListener
        implements View.OnClickListener {

    public final int action;
    public final AdShortBigCoverViewHolder holder;
    public final PictureTextExpressAd ad;

    /**
     * Fixes the action code at 2, so every click reaches the default branch and calls
     * onIntroClick.
     */
    public AdCoverClickListener(PictureTextExpressAd pictureTextExpressAd, AdShortBigCoverViewHolder holder2) {
        action = 2;
        ad = pictureTextExpressAd;
        holder = holder2;
    }

    /**
     * Takes the action code from the caller; the holder and ad arguments come in the reverse order
     * of the other constructor.
     */
    public AdCoverClickListener(AdShortBigCoverViewHolder holder2, PictureTextExpressAd pictureTextExpressAd, int i) {
        action = i;
        holder = holder2;
        ad = pictureTextExpressAd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = action;
        AdShortBigCoverViewHolder holder2 = holder;
        PictureTextExpressAd pictureTextExpressAd = ad;
        // Action 0 calls the privacy handler and 1 calls the permissions handler; any other value,
        // such as 2, calls the intro handler.
        switch (i) {
            case 0:
                AdShortBigCoverViewHolder.onPrivacyClick(pictureTextExpressAd, holder2, view);
                return;
            case 1:
                AdShortBigCoverViewHolder.onPermissionsClick(pictureTextExpressAd, holder2, view);
                return;
            default:
                AdShortBigCoverViewHolder.onIntroClick(pictureTextExpressAd, holder2, view);
                return;
        }
    }
}
