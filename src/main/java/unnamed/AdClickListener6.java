/*
 * Click listener that hands a tap on an ad cover view to one of three static AdBigCoverView
 * handlers, picked by an action code fixed at construction; each handler gets the ad, the cover
 * view and the tapped view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.widget.ad.AdBigCoverView;

public final class AdClickListener6 implements View.OnClickListener {
    public final int action;
    public final PictureTextExpressAd ad;
    public final AdBigCoverView coverView;

    public AdClickListener6(AdBigCoverView adBigCoverView, PictureTextExpressAd pictureTextExpressAd, int i) {
        this.action = i;
        this.coverView = adBigCoverView;
        this.ad = pictureTextExpressAd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AdBigCoverView adBigCoverView = this.coverView;
        PictureTextExpressAd pictureTextExpressAd = this.ad;
        // Action 0 calls onPrivacyClick and 1 calls onPermissionsClick. Any other value, including
        // the 2 set by the two-argument constructor, goes to onIntroClick.
        switch (i) {
            case 0:
                AdBigCoverView.onPrivacyClick(pictureTextExpressAd, adBigCoverView, view);
                return;
            case 1:
                AdBigCoverView.onPermissionsClick(pictureTextExpressAd, adBigCoverView, view);
                return;
            default:
                AdBigCoverView.onIntroClick(pictureTextExpressAd, adBigCoverView, view);
                return;
        }
    }

    public AdClickListener6(PictureTextExpressAd pictureTextExpressAd, AdBigCoverView adBigCoverView) {
        this.action = 2;
        this.ad = pictureTextExpressAd;
        this.coverView = adBigCoverView;
    }
}
