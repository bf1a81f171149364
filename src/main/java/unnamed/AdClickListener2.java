/*
 * Routes a click on a three-cover ad to one of three companion actions of AdThreeCoverViewHolder,
 * chosen by the type fixed at construction. Type 0 opens the privacy agreement, type 1 opens the
 * permissions page, and any other value opens the intro or home page. The ad, the holder and the
 * clicked view are passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.feed.ui.channel.viewholder.AdThreeCoverViewHolder;

public final class AdClickListener2 implements View.OnClickListener {
  public final int type;
  public final PictureTextExpressAd ad;
  public final AdThreeCoverViewHolder holder;

  /**
   * The two-argument form fixes type at 2, which takes the default branch and so opens the intro
   * or home page.
   */
  public AdClickListener2(PictureTextExpressAd ad, AdThreeCoverViewHolder holder) {
    this.type = 2;
    this.ad = ad;
    this.holder = holder;
  }

  public AdClickListener2(AdThreeCoverViewHolder holder, PictureTextExpressAd ad, int type) {
    this.type = type;
    this.holder = holder;
    this.ad = ad;
  }

  @Override
  public final void onClick(View view) {
    int clickType = type;
    AdThreeCoverViewHolder adThreeCoverViewHolder = holder;
    PictureTextExpressAd pictureTextExpressAd = ad;
    // Only 0 and 1 are matched explicitly; every other value, negatives included, takes the
    // default branch.
    switch (clickType) {
      case 0:
        AdThreeCoverViewHolder.Companion.openPrivacyAgreement(pictureTextExpressAd, adThreeCoverViewHolder, view);
        return;
      case 1:
        AdThreeCoverViewHolder.Companion.openPermissionsPage(pictureTextExpressAd, adThreeCoverViewHolder, view);
        return;
      default:
        AdThreeCoverViewHolder.Companion.openIntroOrHomePage(pictureTextExpressAd, adThreeCoverViewHolder, view);
        return;
    }
  }
}
