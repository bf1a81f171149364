/*
 * Binds include_attach, a LinearLayout section with a title, a divider, an attachment-ID text, a
 * RecyclerView of feedback pictures and a tips line. bind resolves the five required children and
 * also exposes the root a second time as problemAttach, so both fields refer to the same
 * LinearLayout. inflate produces the tree and delegates to bind, and getRoot returns rootView.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class IncludeAttachBinding implements ViewBinding {
    /**
     * Held as a plain View because bind applies no cast to it, so any view type with this ID is
     * accepted.
     */
    public final View attachIdDivide;

    public final TextView attachedTitleName;

    public final RecyclerView feedbackPics;

    public final TextView feedbackPicsTips;

    /**
     * Not looked up by ID: bind passes the root for both this and rootView, so changes made
     * through problemAttach affect the view getRoot returns.
     */
    public final LinearLayout problemAttach;

    private final LinearLayout rootView;

    public final TextView tvAttachId;

    private IncludeAttachBinding(LinearLayout paramLinearLayout1, View paramView, TextView paramTextView1, RecyclerView paramRecyclerView, TextView paramTextView2, LinearLayout paramLinearLayout2, TextView paramTextView3) {
        this.rootView = paramLinearLayout1;
        this.attachIdDivide = paramView;
        this.attachedTitleName = paramTextView1;
        this.feedbackPics = paramRecyclerView;
        this.feedbackPicsTips = paramTextView2;
        this.problemAttach = paramLinearLayout2;
        this.tvAttachId = paramTextView3;
    }

    /**
     * Lookups run divider, title, pictures, tips, then attach ID. The root cast comes between the
     * fourth and fifth, so a root that is not a LinearLayout throws ClassCastException before
     * tv_attach_id is checked. For example, with feedback_pics absent, i holds the feedback_pics
     * ID at the throw, and neither later view is looked up.
     */
    public static IncludeAttachBinding bind(View paramView) {
        int i = R.id.attach_id_divide;
        View view = ViewFinder.findChildViewById(i, paramView);
        if (view != null) {
            i = R.id.attached_title_name;
            TextView textView1 = (TextView) ViewFinder.findChildViewById(i, paramView);
            if (textView1 != null) {
                i = R.id.feedback_pics;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, paramView);
                if (recyclerView != null) {
                    i = R.id.feedback_pics_tips;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(i, paramView);
                    if (textView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) paramView;
                        i = R.id.tv_attach_id;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, paramView);
                        if (textView3 != null)
                            return new IncludeAttachBinding(linearLayout, view, textView1, recyclerView, textView2, linearLayout, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static IncludeAttachBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent only shapes layout params; addView runs only for a true flag
     * and needs a non-null parent.
     */
    public static IncludeAttachBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.include_attach, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
