/*
 * One click listener class routes taps on a big-cover ad card to one of three static handlers on
 * AdBigCoverViewHolder, chosen by a type code fixed at construction. Each handler receives the ad,
 * the holder and the tapped view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.ui.channel.viewholder.AdBigCoverViewHolder;

public final class AdBigCoverClickListener implements View.OnClickListener {
    public final int type;
    public final PictureTextExpressAd ad;
    public final AdBigCoverViewHolder holder;

    public AdBigCoverClickListener(AdBigCoverViewHolder adBigCoverViewHolder, PictureTextExpressAd pictureTextExpressAd, int type) {
        this.type = type;
        this.holder = adBigCoverViewHolder;
        this.ad = pictureTextExpressAd;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to the privacy handler and 1 to the permissions handler. Any other value
        // goes to the intro handler, including the 2 that the two-argument constructor sets.
        switch (this.type) {
            case 0:
                AdBigCoverViewHolder.onPrivacyClick(this.ad, this.holder, view);
                break;
            case 1:
                AdBigCoverViewHolder.onPermissionsClick(this.ad, this.holder, view);
                break;
            default:
                AdBigCoverViewHolder.onIntroClick(this.ad, this.holder, view);
                break;
        }
    }

    public AdBigCoverClickListener(PictureTextExpressAd pictureTextExpressAd, AdBigCoverViewHolder adBigCoverViewHolder) {
        this.type = 2;
        this.ad = pictureTextExpressAd;
        this.holder = adBigCoverViewHolder;
    }
}
