/*
 * Wraps the fragment_category layout so callers get typed references to its title row, indicator,
 * page menu and title text instead of looking each up by ID. inflate builds the view tree from the
 * layout resource and hands it to bind, which finds every required child and throws if any is
 * absent. getRoot returns the outer FrameLayout, and all fields are final, set once in the private
 * constructor.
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

public final class FragmentCategoryBinding implements ViewBinding {
    public final LinearLayout categoryTitle;

    public final IndicatorView mainHomeEntranceIndicator;

    public final PageMenuLayout pagemenu;

    private final FrameLayout rootView;

    public final TextView tvCategoryTitle;

    private FragmentCategoryBinding(FrameLayout paramFrameLayout, LinearLayout paramLinearLayout, IndicatorView paramIndicatorView, PageMenuLayout paramPageMenuLayout, TextView paramTextView) {
        this.rootView = paramFrameLayout;
        this.categoryTitle = paramLinearLayout;
        this.mainHomeEntranceIndicator = paramIndicatorView;
        this.pagemenu = paramPageMenuLayout;
        this.tvCategoryTitle = paramTextView;
    }

    /**
     * Looks up the four children in a fixed order and stops at the first one that comes back null,
     * so no later lookup runs. i always holds the ID last tried, so the exception names exactly
     * that view. For example, if category_title is found but main_home_entrance_indicator is not,
     * i holds main_home_entrance_indicator's ID when the throw runs. The root is cast to
     * FrameLayout only after all four are found, and that cast throws ClassCastException if the
     * layout's root is another type.
     */
    public static FragmentCategoryBinding bind(View paramView) {
        int i = R.id.category_title;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, paramView);
        if (linearLayout != null) {
            i = R.id.main_home_entrance_indicator;
            IndicatorView indicatorView = (IndicatorView) ViewFinder.findChildViewById(i, paramView);
            if (indicatorView != null) {
                i = R.id.pagemenu;
                PageMenuLayout pageMenuLayout = (PageMenuLayout) ViewFinder.findChildViewById(i, paramView);
                if (pageMenuLayout != null) {
                    i = R.id.tv_category_title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(i, paramView);
                    if (textView != null)
                        return new FragmentCategoryBinding((FrameLayout) paramView, linearLayout, indicatorView, pageMenuLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static FragmentCategoryBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * params for the root. The view is attached by addView only when the flag is true, so the flag
     * must be false whenever the parent is null.
     */
    public static FragmentCategoryBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_category, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
