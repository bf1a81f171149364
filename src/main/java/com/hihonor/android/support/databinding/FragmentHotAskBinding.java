/*
 * Binds the fragment_hot_ask layout, a FrameLayout root holding a title row and a RecyclerView for
 * the problem list, to typed fields. inflate creates the tree and passes it to bind, which
 * requires both children and throws naming the first one it cannot find.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentHotAskBinding implements ViewBinding {
    public final LinearLayout problemsTitle;

    private final FrameLayout rootView;

    public final RecyclerView rvProblemList;

    private FragmentHotAskBinding(FrameLayout paramFrameLayout, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView) {
        this.rootView = paramFrameLayout;
        this.problemsTitle = paramLinearLayout;
        this.rvProblemList = paramRecyclerView;
    }

    /**
     * The title is checked before the list. Because i is reassigned just before each lookup, a
     * missing list reports rv_problem_list and a missing title reports problems_title. When the
     * title is missing, the list is never looked up.
     */
    public static FragmentHotAskBinding bind(View paramView) {
        int i = R.id.problems_title;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, paramView);
        if (linearLayout != null) {
            i = R.id.rv_problem_list;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, paramView);
            if (recyclerView != null)
                return new FragmentHotAskBinding((FrameLayout) paramView, linearLayout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static FragmentHotAskBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself only when the flag is true, so a
     * null parent needs a false flag.
     */
    public static FragmentHotAskBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_hot_ask, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
