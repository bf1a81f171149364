/*
 * Routes a view click to one of three static handlers on LittleVideoDetailAdViewHolder, chosen by
 * the classId fixed at construction, and always passes the stored ad, the holder and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.ui.littlevideo.viewholder.LittleVideoDetailAdViewHolder;

public final class AdClickListener implements View.OnClickListener {
    public final int classId;
    public final LittleVideoDetailAdViewHolder holder;
    public final PictureTextExpressAd ad;

    /**
     * The two-argument form fixes classId at 2, which falls to the default branch, so its clicks
     * go to onAdDetailClick.
     */
    public AdClickListener(LittleVideoDetailAdViewHolder littleVideoDetailAdViewHolder, PictureTextExpressAd pictureTextExpressAd) {
        this.classId = 2;
        this.ad = pictureTextExpressAd;
        this.holder = littleVideoDetailAdViewHolder;
    }

    public AdClickListener(LittleVideoDetailAdViewHolder littleVideoDetailAdViewHolder, PictureTextExpressAd pictureTextExpressAd, int i) {
        this.classId = i;
        this.holder = littleVideoDetailAdViewHolder;
        this.ad = pictureTextExpressAd;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                LittleVideoDetailAdViewHolder.onAdClick(this.ad, this.holder, view);
                return;
            case 1:
                LittleVideoDetailAdViewHolder.onAdMediaClick(this.ad, this.holder, view);
                return;
            // Every classId other than 0 and 1 lands here, including the 2 set by the short
            // constructor.
            default:
                LittleVideoDetailAdViewHolder.onAdDetailClick(this.ad, this.holder, view);
                return;
        }
    }
}
