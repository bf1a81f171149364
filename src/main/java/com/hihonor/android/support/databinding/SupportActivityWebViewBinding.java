/*
 * Binds the web view screen layout: a RelativeLayout root with a progress bar area, an online
 * service area, a progress bar and a scrolling knowledge detail view with its content container.
 * inflate builds the tree and passes it to bind. bind checks five children in order and throws
 * with the first missing id; the root also fills the supportWebViewActivity field.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class SupportActivityWebViewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout layoutProgressBar;

    public final LinearLayout onlineServiceLayout;

    /**
     * This HwProgressBar is imported from a different package than the one in
     * SupportActivityHomeBinding, so the two otaProgressbar fields are unrelated types.
     */
    public final HwProgressBar otaProgressbar;

    public final ScrollView supportKnowledgeDetailView;

    public final LinearLayout supportKnowledgeDetailViewContent;

    /**
     * Same object as rootView; bind does not look it up by id.
     */
    public final RelativeLayout supportWebViewActivity;

    private SupportActivityWebViewBinding(RelativeLayout rootView, RelativeLayout layoutProgressBar,
            LinearLayout onlineServiceLayout, HwProgressBar otaProgressbar, ScrollView supportKnowledgeDetailView,
            LinearLayout supportKnowledgeDetailViewContent, RelativeLayout supportWebViewActivity) {
        this.rootView = rootView;
        this.layoutProgressBar = layoutProgressBar;
        this.onlineServiceLayout = onlineServiceLayout;
        this.otaProgressbar = otaProgressbar;
        this.supportKnowledgeDetailView = supportKnowledgeDetailView;
        this.supportKnowledgeDetailViewContent = supportKnowledgeDetailViewContent;
        this.supportWebViewActivity = supportWebViewActivity;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SupportActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root that bind
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.support_activity_web_view, parent, false);
        // When this is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id assignment comes before its lookup, so the exception below always names the view
     * that was not found. All five lookups must succeed before the root is cast; a root of another
     * type then throws ClassCastException.
     */
    public static SupportActivityWebViewBinding bind(View rootView) {
        int id = R.id.layout_progress_bar;
        RelativeLayout layoutProgressBar = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
        if (layoutProgressBar != null) {
            id = R.id.online_service_layout;
            LinearLayout onlineServiceLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (onlineServiceLayout != null) {
                id = R.id.ota_progressbar;
                HwProgressBar otaProgressbar = (HwProgressBar) ViewFinder.findChildViewById(id, rootView);
                if (otaProgressbar != null) {
                    id = R.id.support_knowledge_detail_view;
                    ScrollView supportKnowledgeDetailView = (ScrollView) ViewFinder.findChildViewById(id, rootView);
                    if (supportKnowledgeDetailView != null) {
                        id = R.id.support_knowledge_detail_view_content;
                        LinearLayout supportKnowledgeDetailViewContent =
                                (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                        if (supportKnowledgeDetailViewContent != null) {
                            // Taken from the root after all lookups succeed, so this cast is the
                            // last point at which bind can fail.
                            RelativeLayout supportWebViewActivity = (RelativeLayout) rootView;
                            return new SupportActivityWebViewBinding((RelativeLayout) rootView, layoutProgressBar,
                                    onlineServiceLayout, otaProgressbar, supportKnowledgeDetailView,
                                    supportKnowledgeDetailViewContent, supportWebViewActivity);
                        }
                    }
                }
            }
        }
        // For example, if layout_progress_bar and online_service_layout are found but
        // ota_progressbar is not, the message names ota_progressbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
