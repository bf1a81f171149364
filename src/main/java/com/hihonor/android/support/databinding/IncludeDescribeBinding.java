/*
 * Binds include_describe, a RelativeLayout holding an EditText for feedback details and an
 * HwTextView counter, so both can be reached as typed fields. bind requires both children and
 * throws naming the first one missing, and inflate builds the tree and delegates to bind.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class IncludeDescribeBinding implements ViewBinding {
    public final HwTextView feedbackCounter;

    public final EditText feedbackDetails;

    private final RelativeLayout rootView;

    private IncludeDescribeBinding(RelativeLayout paramRelativeLayout, HwTextView paramHwTextView, EditText paramEditText) {
        this.rootView = paramRelativeLayout;
        this.feedbackCounter = paramHwTextView;
        this.feedbackDetails = paramEditText;
    }

    /**
     * The counter is looked up before the details field, so a layout missing both reports
     * feedback_counter. The root is cast to RelativeLayout only once both are found.
     */
    public static IncludeDescribeBinding bind(View paramView) {
        int i = R.id.feedback_counter;
        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(i, paramView);
        if (hwTextView != null) {
            i = R.id.feedback_details;
            EditText editText = (EditText) ViewFinder.findChildViewById(i, paramView);
            if (editText != null)
                return new IncludeDescribeBinding((RelativeLayout) paramView, hwTextView, editText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static IncludeDescribeBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * Inflation never attaches on its own. addView runs only for a true flag, which therefore
     * needs a non-null parent.
     */
    public static IncludeDescribeBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.include_describe, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
