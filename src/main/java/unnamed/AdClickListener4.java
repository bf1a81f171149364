/*
 * Click listener for an ad item in AdLittleCoverViewHolder. It sends a tap to one of three static
 * handlers on AdLittleCoverViewHolder, chosen by an action code fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.ui.channel.viewholder.AdLittleCoverViewHolder;

public final class AdClickListener4 implements View.OnClickListener {

    public final AdLittleCoverViewHolder holder;

    public final PictureTextExpressAd ad;

    public final int action;

    /**
     * Sets the action to 2, which reaches the default branch, so a tap opens the intro.
     */
    public AdClickListener4(PictureTextExpressAd ad, AdLittleCoverViewHolder holder) {
        this.action = 2;
        this.ad = ad;
        this.holder = holder;
    }

    public AdClickListener4(AdLittleCoverViewHolder holder, PictureTextExpressAd ad, int i) {
        this.action = i;
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AdLittleCoverViewHolder holder = this.holder;
        PictureTextExpressAd ad = this.ad;
        switch (action) {
            case 0:
                AdLittleCoverViewHolder.handlePrivacyClick(ad, holder, view);
                return;
            case 1:
                AdLittleCoverViewHolder.handlePermissionsClick(ad, holder, view);
                return;
            // Any code other than 0 or 1, including the 2 set by the two-argument constructor,
            // goes to the intro handler.
            default:
                AdLittleCoverViewHolder.handleIntroClick(ad, holder, view);
                return;
        }
    }
}
