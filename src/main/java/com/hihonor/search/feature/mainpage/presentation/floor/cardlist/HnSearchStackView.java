/*
 * Multi-stack view that claims a touch gesture from its parent for as long as the gesture lasts.
 * It swallows any exception raised while dispatching.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.cardlist;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hnmultistackview.widget.HnMultiStackView;


public final class HnSearchStackView extends HnMultiStackView {
  public HnSearchStackView(Context context, AttributeSet attrs) {
      super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    try {
      Integer actionMasked = ev != null ? ev.getActionMasked() : null;
      // On ACTION_DOWN (0) the parent is told not to intercept, so scrolling containers cannot
      // steal the gesture.
      if (actionMasked != null && actionMasked == 0) {
        getParent().requestDisallowInterceptTouchEvent(true);
      }
      // On ACTION_UP (1) or ACTION_CANCEL (3) the parent may intercept again.
      if ((actionMasked != null && actionMasked == 1 || (actionMasked != null && actionMasked == 3))) {
        getParent().requestDisallowInterceptTouchEvent(false);
      }
      return super.dispatchTouchEvent(ev);
    } catch (Throwable e) {
      LogUtils.INSTANCE.e(e);
      return false;
    }
  }
}
