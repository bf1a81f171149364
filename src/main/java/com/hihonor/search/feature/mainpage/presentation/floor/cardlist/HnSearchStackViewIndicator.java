package com.hihonor.search.feature.mainpage.presentation.floor.cardlist;

import android.content.Context;
import android.util.AttributeSet;

import com.hihonor.uikit.hnmultistackview.widget.HnStackViewIndicator;

import unnamed.bl1;

public final class HnSearchStackViewIndicator extends HnStackViewIndicator {

  public HnSearchStackViewIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    bl1.s(context, "context");
  }

  @Override
  public void setAlpha(float alpha) {
    super.setAlpha(1.0f);
  }
}
