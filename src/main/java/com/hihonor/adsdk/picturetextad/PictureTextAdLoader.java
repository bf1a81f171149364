/*
 * Keeps an ad slot and a load listener set through its setters, and passes both to the shared
 * PictureTextAdRequester instance when loadAd runs, so both setters should be called first.
 */
package com.hihonor.adsdk.picturetextad;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.IAdLoad;
import com.hihonor.adsdk.base.api.feed.PictureTextAdLoadListener;

class PictureTextAdLoader implements IAdLoad<PictureTextAdLoadListener> {


  protected PictureTextAdLoadListener adLoadListener;
  protected AdSlot adSlot;

  public PictureTextAdLoader() {
  }

  @Override
  public void setAdLoadListener(PictureTextAdLoadListener listener) {
    adLoadListener = listener;
  }

  @Override
  public void loadAd() {
    // Reads the fields at call time, so any field not yet set is passed as null.
    PictureTextAdRequester.getInstance().loadAd(adSlot, adLoadListener);
  }

  @Override
  public void setAdSlot(AdSlot adSlot) {
    this.adSlot = adSlot;
  }


}
