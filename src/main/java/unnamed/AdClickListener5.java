/*
 * Routes a click on an ad view to one of four static AdVideoView handlers, chosen by the kind
 * fixed at construction. Each handler gets the ad, the video view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.widget.ad.AdVideoView;

public final class AdClickListener5 implements View.OnClickListener {
    public final int kind;
    public final PictureTextExpressAd ad;
    public final AdVideoView videoView;

    public AdClickListener5(AdVideoView adVideoView, PictureTextExpressAd pictureTextExpressAd, int kind) {
        this.kind = kind;
        this.videoView = adVideoView;
        this.ad = pictureTextExpressAd;
    }

    /**
     * Shorthand constructor that fixes kind at 2, so its clicks always go to openIntroPage.
     */
    public AdClickListener5(AdVideoView adVideoView, PictureTextExpressAd pictureTextExpressAd){
        this.kind = 2;
        this.ad = pictureTextExpressAd;
        this.videoView = adVideoView;
    }

    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                AdVideoView.openPrivacyPage(ad, videoView, view);
                break;
            case 1:
                AdVideoView.openPermissionsPage(ad, videoView, view);
                break;
            case 2:
                AdVideoView.openIntroPage(ad, videoView, view);
                break;
            // Any kind other than 0, 1 or 2, such as 3 or -1, falls through to replay.
            default:
                AdVideoView.replay(ad, videoView, view);
        }
    }
}
