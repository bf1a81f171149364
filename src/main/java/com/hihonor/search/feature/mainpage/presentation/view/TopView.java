package com.hihonor.search.feature.mainpage.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import unnamed.OnSlideListener;

/**
 * Transparent overlay view that holds listeners for a blank-area click and for a slide.
 */
public final class TopView extends View {
    public Function0 onBlankClick;
    public OnSlideListener onSlide;

    public TopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Function0 getOnBlankClick() {
        return this.onBlankClick;
    }

    public final OnSlideListener getOnSlide() {
        return this.onSlide;
    }

    public final void setOnBlankClick(Function0 onBlankClickListener) {
        this.onBlankClick = onBlankClickListener;
    }

    public final void setOnSlide(OnSlideListener onSlideListener) {
        this.onSlide = onSlideListener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // On ACTION_DOWN the raw Y is read but not stored; the event is always passed on to
        // the superclass.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            motionEvent.getRawY();
        }
        return TopView.super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Integer num = null;
        if (motionEvent != null) {
            num = Integer.valueOf(motionEvent.getAction());
        }
        // Events other than ACTION_DOWN and ACTION_UP, and a null event, are consumed by
        // returning true.
        if (num == null || num.intValue() != MotionEvent.ACTION_DOWN) {
            if (num == null || num.intValue() != MotionEvent.ACTION_UP) {
                return true;
            }
            Function0 function0 = this.onBlankClick;
            if (function0 != null) {
                function0.invoke();
            }
            return true;
        } else if (motionEvent != null) {
            // ACTION_DOWN is consumed so that the ACTION_UP above reaches this view.
            float x = motionEvent.getX();
            return true;
        } else {
            throw null;
        }
    }
}
