/*
 * Routes a click on an ad cover to one of three static AdThreeCoverView handlers, picked by the
 * kind fixed at construction. Each handler receives the ad, the cover view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.widget.ad.AdThreeCoverView;

public final class AdCoverClickListener2 implements View.OnClickListener {
    public final PictureTextExpressAd ad;
    public final AdThreeCoverView coverView;
    /**
     * Kind 0 selects onPrivacyClick, 1 selects onPermissionsClick, and any other value selects
     * onIntroClick. The two-argument constructor always sets 2, so it yields the intro handler.
     */
    public final int kind;

    public AdCoverClickListener2(PictureTextExpressAd pictureTextExpressAd, AdThreeCoverView adThreeCoverView) {
        this.kind = 2;
        this.ad = pictureTextExpressAd;
        this.coverView = adThreeCoverView;
    }

    public AdCoverClickListener2(AdThreeCoverView adThreeCoverView, PictureTextExpressAd pictureTextExpressAd, int i) {
        this.kind = i;
        this.coverView = adThreeCoverView;
        this.ad = pictureTextExpressAd;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AdThreeCoverView adThreeCoverView = this.coverView;
        PictureTextExpressAd pictureTextExpressAd = this.ad;
        switch (i) {
            case 0:
                AdThreeCoverView.onPrivacyClick(pictureTextExpressAd, adThreeCoverView, view);
                return;
            case 1:
                AdThreeCoverView.onPermissionsClick(pictureTextExpressAd, adThreeCoverView, view);
                return;
            default:
                AdThreeCoverView.onIntroClick(pictureTextExpressAd, adThreeCoverView, view);
                return;
        }
    }
}
