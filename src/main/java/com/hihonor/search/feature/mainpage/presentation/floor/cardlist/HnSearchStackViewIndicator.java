/*
 * Stack-view indicator that stays fully opaque whatever alpha is requested.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.cardlist;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;

import com.hihonor.uikit.hnmultistackview.widget.HnStackViewIndicator;


public final class HnSearchStackViewIndicator extends HnStackViewIndicator {

  public HnSearchStackViewIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public void setAlpha(float alpha) {
    super.setAlpha(1.0f);
  }
}
