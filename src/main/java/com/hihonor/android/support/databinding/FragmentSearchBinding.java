/*
 * Gives typed access to the fragment_search layout: a LinearLayout root with a search bar and
 * cancel button, a search panel, and a history panel with its title, clear button and list. bind
 * resolves all seven children in sequence and builds no partial binding, so every public field is
 * non-null once an instance exists. Both inflate overloads only produce the view tree and delegate
 * to bind, and getRoot hands back the outer LinearLayout.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwsearchview.widget.HwSearchView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentSearchBinding implements ViewBinding {
    public final HwButton btnHistClear;

    public final HwButton btnSearchCancel;

    public final LinearLayout histPanel;

    public final RelativeLayout histTitle;

    private final LinearLayout rootView;

    public final RecyclerView rvHist;

    public final LinearLayout searchPanel;

    public final HwSearchView supportSearchBar;

    /**
     * Parameters after the root follow the same order as the lookups in bind. The two non-root
     * LinearLayouts are histPanel and then searchPanel, which bind holds in linearLayout2 and
     * linearLayout1 respectively, so they are easy to swap by mistake.
     */
    private FragmentSearchBinding(LinearLayout paramLinearLayout1, HwButton paramHwButton1, HwButton paramHwButton2, LinearLayout paramLinearLayout2, RelativeLayout paramRelativeLayout, RecyclerView paramRecyclerView, LinearLayout paramLinearLayout3, HwSearchView paramHwSearchView) {
        this.rootView = paramLinearLayout1;
        this.btnHistClear = paramHwButton1;
        this.btnSearchCancel = paramHwButton2;
        this.histPanel = paramLinearLayout2;
        this.histTitle = paramRelativeLayout;
        this.rvHist = paramRecyclerView;
        this.searchPanel = paramLinearLayout3;
        this.supportSearchBar = paramHwSearchView;
    }

    /**
     * Seven lookups run in the constructor's parameter order. The first null ends the chain, and
     * the throw names that view through i, for example support_search_bar if only the last lookup
     * fails. The root is cast to LinearLayout only after all seven are found.
     */
    public static FragmentSearchBinding bind(View paramView) {
        int i = R.id.btn_hist_clear;
        HwButton hwButton1 = (HwButton) ViewFinder.findChildViewById(i, paramView);
        if (hwButton1 != null) {
            i = R.id.btn_search_cancel;
            HwButton hwButton2 = (HwButton) ViewFinder.findChildViewById(i, paramView);
            if (hwButton2 != null) {
                i = R.id.hist_panel;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, paramView);
                if (linearLayout2 != null) {
                    i = R.id.hist_title;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, paramView);
                    if (relativeLayout != null) {
                        i = R.id.rv_hist;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, paramView);
                        if (recyclerView != null) {
                            i = R.id.searchPanel;
                            LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(i, paramView);
                            if (linearLayout1 != null) {
                                i = R.id.support_search_bar;
                                HwSearchView hwSearchView = (HwSearchView) ViewFinder.findChildViewById(i, paramView);
                                if (hwSearchView != null)
                                    return new FragmentSearchBinding((LinearLayout) paramView, hwButton1, hwButton2, linearLayout2, relativeLayout, recyclerView, linearLayout1, hwSearchView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static FragmentSearchBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation. The root is attached by addView
     * when the flag is true, which needs a non-null parent.
     */
    public static FragmentSearchBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_search, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
