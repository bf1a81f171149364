/*
 * Binds a top bar layout whose RelativeLayout root holds a back image, a LinearLayout bar, a page
 * title, a toolbar and two text titles. inflate builds the tree and bind resolves the children in
 * order. The root doubles as layoutTopbar, so that field and getRoot() return the same view. A
 * missing child stops bind with an exception naming its id.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.android.widget.HwToolbar;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class SupportFeedbackTopBarBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final HwImageView imgTopbarBack;

    /**
     * Filled with the root itself rather than a child found by id.
     */
    public final RelativeLayout layoutTopbar;

    public final LinearLayout lowVersionTopBar;

    public final HwTextView pageTitle;

    public final HwToolbar supportToolbar;

    public final TextView topBarEndTitle;

    public final TextView tvTopbarTitle;

    private SupportFeedbackTopBarBinding(RelativeLayout rootView, HwImageView imgTopbarBack,
            RelativeLayout layoutTopbar, LinearLayout lowVersionTopBar, HwTextView pageTitle,
            HwToolbar supportToolbar, TextView topBarEndTitle, TextView tvTopbarTitle) {
        this.rootView = rootView;
        this.imgTopbarBack = imgTopbarBack;
        this.layoutTopbar = layoutTopbar;
        this.lowVersionTopBar = lowVersionTopBar;
        this.pageTitle = pageTitle;
        this.supportToolbar = supportToolbar;
        this.topBarEndTitle = topBarEndTitle;
        this.tvTopbarTitle = tvTopbarTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SupportFeedbackTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportFeedbackTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attaching, if asked,
        // happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.support_feedback_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The back image is looked up first and the root is cast before the remaining lookups. A
     * non-RelativeLayout root therefore fails with ClassCastException only after img_topbar_back
     * is found, but before the other children are checked.
     */
    public static SupportFeedbackTopBarBinding bind(View rootView) {
        int id = R.id.img_topbar_back;
        HwImageView imgTopbarBack = (HwImageView) ViewFinder.findChildViewById(id, rootView);
        if (imgTopbarBack != null) {
            // This cast does not change id, which still holds img_topbar_back at this point.
            RelativeLayout layoutTopbar = (RelativeLayout) rootView;
            id = R.id.low_version_top_bar;
            LinearLayout lowVersionTopBar = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (lowVersionTopBar != null) {
                id = R.id.page_title;
                HwTextView pageTitle = (HwTextView) ViewFinder.findChildViewById(id, rootView);
                if (pageTitle != null) {
                    id = R.id.support_toolbar;
                    // Typed as HwToolbar; the view with id support_toolbar must be that class for
                    // the cast to succeed.
                    HwToolbar supportToolbar = (HwToolbar) ViewFinder.findChildViewById(id, rootView);
                    if (supportToolbar != null) {
                        id = R.id.top_bar_end_title;
                        TextView topBarEndTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (topBarEndTitle != null) {
                            id = R.id.tv_topbar_title;
                            TextView tvTopbarTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (tvTopbarTitle != null) {
                                // pageTitle is an HwTextView while topBarEndTitle and
                                // tvTopbarTitle are plain TextViews; the constructor takes them in
                                // that order.
                                return new SupportFeedbackTopBarBinding((RelativeLayout) rootView, imgTopbarBack,
                                        layoutTopbar, lowVersionTopBar, pageTitle, supportToolbar, topBarEndTitle,
                                        tvTopbarTitle);
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to page_title is found but support_toolbar is missing, id
        // equals R.id.support_toolbar and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
