/*
 * A root view, usable from XML layouts through its AttributeSet constructor and kept by @Keep,
 * that binds a PictureTextExpressAd only when it is the PictureTextExpressAdImpl type that
 * AdRootView is parameterised with.
 */
package com.hihonor.adsdk.picturetextad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.widget.base.AdRootView;

@Keep
public final class PictureTextAdRootView extends AdRootView<PictureTextExpressAdImpl> {

  public PictureTextAdRootView(Context context) {
    super(context);
  }

  public PictureTextAdRootView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAd(PictureTextExpressAd adImpl) {
    // A null ad or any other implementation is ignored without error, and no layout is requested.
    if (adImpl instanceof PictureTextExpressAdImpl) {
      PictureTextExpressAdImpl express = (PictureTextExpressAdImpl) adImpl;
      bindAd(express);
      requestLayout();
    }
  }
}
