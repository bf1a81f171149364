/*
 * Binds the hist_item layout, a LinearLayout root around a single HwTextView, so a history entry's
 * text can be reached as tvHist. bind needs only that one child, and inflate builds the item from
 * the layout and delegates to bind.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class HistItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final HwTextView tvHist;

    private HistItemBinding(LinearLayout paramLinearLayout, HwTextView paramHwTextView) {
        this.rootView = paramLinearLayout;
        this.tvHist = paramHwTextView;
    }

    /**
     * With a single required child, i never changes, so any failure message names tv_hist. The
     * root is cast to LinearLayout only on success.
     */
    public static HistItemBinding bind(View paramView) {
        int i = R.id.tv_hist;
        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(i, paramView);
        if (hwTextView != null)
            return new HistItemBinding((LinearLayout) paramView, hwTextView);
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static HistItemBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * A true flag with a null parent would call addView on null, so pass false when there is no
     * parent.
     */
    public static HistItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.hist_item, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
