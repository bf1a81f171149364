/*
 * Routes a click on a small picture-text ad cover to one of three AdLittleCoverView handlers, each
 * given the ad, the cover view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.widget.ad.AdLittleCoverView;

/**
 * 封面点击事件
 */
public final class AdCoverClickListener3 implements View.OnClickListener {
    public final int id;
    public final PictureTextExpressAd ad;
    public final AdLittleCoverView coverView;

    /**
     * This two-argument form fixes id at 2, which falls to the default branch and so always
     * handles a detail click.
     */
    public AdCoverClickListener3(PictureTextExpressAd pictureTextExpressAd, AdLittleCoverView adLittleCoverView) {
        this.id = 2;
        this.ad = pictureTextExpressAd;
        this.coverView = adLittleCoverView;
    }

    public AdCoverClickListener3(AdLittleCoverView adLittleCoverView, PictureTextExpressAd pictureTextExpressAd, int i) {
        this.id = i;
        this.coverView = adLittleCoverView;
        this.ad = pictureTextExpressAd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        AdLittleCoverView coverView = this.coverView;
        PictureTextExpressAd ad = this.ad;
        // 0 is an ad click, 1 a close click, and any other value a detail click.
        switch (id) {
            case 0:
                AdLittleCoverView.onAdClick(ad, coverView, view);
                return;
            case 1:
                AdLittleCoverView.onCloseClick(ad, coverView, view);
                return;
            default:
                AdLittleCoverView.onDetailClick(ad, coverView, view);
                return;
        }
    }
}
