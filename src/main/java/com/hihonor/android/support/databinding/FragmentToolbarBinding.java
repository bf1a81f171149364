/*
 * Binds fragment_toolbar under a FrameLayout root. The layout uses the same indicator and pagemenu
 * IDs as fragment_category, plus a toolbar title row and title text. inflate builds the tree and
 * delegates to bind, which either returns a complete binding or throws naming the missing ID.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.android.support.pagemenu.PageMenuLayout;
import com.hihonor.android.support.view.IndicatorView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentToolbarBinding implements ViewBinding {
    public final IndicatorView mainHomeEntranceIndicator;

    public final PageMenuLayout pagemenu;

    private final FrameLayout rootView;

    public final LinearLayout toolbarTitle;

    public final TextView tvToolbarTitle;

    private FragmentToolbarBinding(FrameLayout paramFrameLayout, IndicatorView paramIndicatorView, PageMenuLayout paramPageMenuLayout, LinearLayout paramLinearLayout, TextView paramTextView) {
        this.rootView = paramFrameLayout;
        this.mainHomeEntranceIndicator = paramIndicatorView;
        this.pagemenu = paramPageMenuLayout;
        this.toolbarTitle = paramLinearLayout;
        this.tvToolbarTitle = paramTextView;
    }

    /**
     * Lookup order is indicator, page menu, title row, then title text, which differs from
     * fragment_category's order. For a layout missing several views, the reported ID can therefore
     * differ between the two bindings. For example, with both main_home_entrance_indicator and
     * toolbar_title absent, i still holds the indicator's ID at the throw, because the chain stops
     * at the first null.
     */
    public static FragmentToolbarBinding bind(View paramView) {
        int i = R.id.main_home_entrance_indicator;
        IndicatorView indicatorView = (IndicatorView) ViewFinder.findChildViewById(i, paramView);
        if (indicatorView != null) {
            i = R.id.pagemenu;
            PageMenuLayout pageMenuLayout = (PageMenuLayout) ViewFinder.findChildViewById(i, paramView);
            if (pageMenuLayout != null) {
                i = R.id.toolbar_title;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, paramView);
                if (linearLayout != null) {
                    i = R.id.tv_toolbar_title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(i, paramView);
                    if (textView != null)
                        return new FragmentToolbarBinding((FrameLayout) paramView, indicatorView, pageMenuLayout, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static FragmentToolbarBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * attachToRoot is always false here, and attaching happens through addView only when the flag
     * is set, so the parent must be non-null in that case.
     */
    public static FragmentToolbarBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_toolbar, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
