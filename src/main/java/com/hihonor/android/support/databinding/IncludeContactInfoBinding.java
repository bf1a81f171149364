/*
 * Binds include_contact_info, a ConstraintLayout section with a contact title and subtitle, a
 * divider, an info row, an ID text and an AccessibilityHwEditText for contact input. bind resolves
 * the six required children and passes the root twice, so feedbackContact and rootView are the
 * same ConstraintLayout. inflate builds the tree and delegates to bind, and getRoot returns that
 * shared root.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.android.support.R;
import com.hihonor.android.support.view.AccessibilityHwEditText;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class IncludeContactInfoBinding implements ViewBinding {
    public final View contactDivider;

    public final AccessibilityHwEditText contactInputEt;

    /**
     * Same object as rootView: bind never looks this up by ID and reuses the cast root instead.
     */
    public final ConstraintLayout feedbackContact;

    public final RelativeLayout feedbackContactInfo;

    public final TextView feedbackContactSubtitle;

    public final TextView feedbackContactTitle;

    private final ConstraintLayout rootView;

    public final TextView tvContactId;

    /**
     * The arguments come in this order: root, divider, input, feedbackContact, info row, subtitle,
     * title, ID. Subtitle precedes title, matching bind's locals textView1 and textView2, so the
     * three TextView slots must not be reordered independently.
     */
    private IncludeContactInfoBinding(ConstraintLayout paramConstraintLayout1, View paramView, AccessibilityHwEditText paramAccessibilityHwEditText, ConstraintLayout paramConstraintLayout, RelativeLayout paramRelativeLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
        this.rootView = paramConstraintLayout1;
        this.contactDivider = paramView;
        this.contactInputEt = paramAccessibilityHwEditText;
        this.feedbackContact = paramConstraintLayout;
        this.feedbackContactInfo = paramRelativeLayout;
        this.feedbackContactSubtitle = paramTextView1;
        this.feedbackContactTitle = paramTextView2;
        this.tvContactId = paramTextView3;
    }

    /**
     * The root is cast to ConstraintLayout after the input field is found and before
     * feedback_Contact_info is looked up. From that point, a wrong root type throws
     * ClassCastException rather than the missing-ID exception. IDs are referenced exactly as
     * declared, including the capital C in feedback_Contact_info and feedback_Contact_title. For
     * example, if only tv_contact_id is absent, the five earlier lookups succeed, i is last set to
     * its ID, and the message names it.
     */
    public static IncludeContactInfoBinding bind(View paramView) {
        int i = R.id.contact_divider;
        View view = ViewFinder.findChildViewById(i, paramView);
        if (view != null) {
            i = R.id.contact_input_et;
            AccessibilityHwEditText accessibilityHwEditText = (AccessibilityHwEditText) ViewFinder.findChildViewById(i, paramView);
            if (accessibilityHwEditText != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) paramView;
                i = R.id.feedback_Contact_info;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, paramView);
                if (relativeLayout != null) {
                    i = R.id.feedback_contact_subtitle;
                    TextView textView1 = (TextView) ViewFinder.findChildViewById(i, paramView);
                    if (textView1 != null) {
                        i = R.id.feedback_Contact_title;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(i, paramView);
                        if (textView2 != null) {
                            i = R.id.tv_contact_id;
                            TextView textView = (TextView) ViewFinder.findChildViewById(i, paramView);
                            if (textView != null)
                                return new IncludeContactInfoBinding(constraintLayout, view, accessibilityHwEditText, constraintLayout, relativeLayout, textView1, textView2, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
    }

    public static IncludeContactInfoBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * The flag must be false when the parent is null, since a true flag calls addView on the
     * parent.
     */
    public static IncludeContactInfoBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.include_contact_info, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
