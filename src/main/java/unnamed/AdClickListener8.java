/*
 * Click handler for an ad in a short-video list row that forwards to one of three static page
 * openers on AdShortVideoListViewHolder, chosen by a fixed action code, passing the ad, the row
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.ui.channel.viewholder.AdShortVideoListViewHolder;

public final class AdClickListener8 implements View.OnClickListener {

    public final AdShortVideoListViewHolder viewHolder;
    public final PictureTextExpressAd ad;
    public final int action;

    /**
     * Fixes action at 2, which onClick treats as the default branch and so opens the intro page.
     */
    public AdClickListener8(PictureTextExpressAd ad, AdShortVideoListViewHolder viewHolder) {
        this.action = 2;
        this.ad = ad;
        this.viewHolder = viewHolder;
    }

    public AdClickListener8(AdShortVideoListViewHolder viewHolder, PictureTextExpressAd ad, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own branches; every other code, including 2, opens the intro
        // page.
        switch (action) {
            case 0:
                AdShortVideoListViewHolder.openPrivacyPage(ad, viewHolder, view);
                break;
            case 1:
                AdShortVideoListViewHolder.openPermissionsPage(ad, viewHolder, view);
                break;
            default:
                AdShortVideoListViewHolder.openIntroPage(ad, viewHolder, view);
                break;

        }
    }
}
