/*
 * Every child added through addView is passed to the base layout first. An HwTextView child then
 * gets a new AutoFitHelper, on which apply(true) and then apply(false) are called, and the layout
 * keeps no reference to the helper.
 */
package com.hihonor.search.widget.autofit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import unnamed.AutoFitHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * A frame layout that attaches an [AutoFitHelper] to each HwTextView child
 * added to it.
 *
 * @see AutoFitHelper
 */
public final class AutoFitLayout extends FrameLayout {
    @Override
    public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(layoutParams, "params");
        // The child is added before the type check, so views that are not HwTextView still join
        // the layout unchanged.
        super.addView(view, i, layoutParams);
        if (!(view instanceof HwTextView)) {
            return;
        }
        AutoFitHelper create = new AutoFitHelper((HwTextView) view);
        create.apply(true);
        create.apply(false);
    }

    protected AutoFitLayout() {
        super(null);
    }

    public AutoFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
