/*
 * Binds the knowledge_feedback_layout tree, a LinearLayout root with eleven required children: a
 * plain View, a RelativeLayout, an HwButton, two ImageViews, three TextViews and three
 * LinearLayouts. Both inflate overloads funnel into bind, which resolves the eleven children by id
 * through ViewFinder and casts the root last. It then passes twelve views to the private
 * constructor, with the root filling both rootView and supportKnowledgeFeedback. A null from any
 * lookup aborts construction with a NullPointerException naming that id, so every public field of
 * a returned binding is non-null.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class KnowledgeFeedbackLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this; it is the same LinearLayout stored in supportKnowledgeFeedback.
     */
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind takes the lookup result without a cast and a view of any type
     * with id blank is accepted.
     */
    public final View blank;

    public final RelativeLayout feedbackArea;

    /**
     * The field name keeps the spelling of the layout id knoledge_btn_online, which bind uses to
     * find it.
     */
    public final HwButton knoledgeBtnOnline;

    public final ImageView knowledgeFeedbackNotSolved;

    public final TextView knowledgeFeedbackNotSolvedText;

    public final LinearLayout knowledgeFeedbackOnlineService;

    public final ImageView knowledgeFeedbackResolved;

    public final TextView knowledgeFeedbackResolvedText;

    public final TextView knowledgeFeedbackTips;

    public final LinearLayout layoutNotResolve;

    public final LinearLayout layoutResolved;

    public final LinearLayout supportKnowledgeFeedback;

    /**
     * Private: only bind calls it, after each argument has passed a null check.
     */
    private KnowledgeFeedbackLayoutBinding(LinearLayout rootView, View blank,
            RelativeLayout feedbackArea, HwButton knoledgeBtnOnline,
            ImageView knowledgeFeedbackNotSolved,
            TextView knowledgeFeedbackNotSolvedText,
            LinearLayout knowledgeFeedbackOnlineService,
            ImageView knowledgeFeedbackResolved,
            TextView knowledgeFeedbackResolvedText, TextView knowledgeFeedbackTips,
            LinearLayout layoutNotResolve, LinearLayout layoutResolved,
            LinearLayout supportKnowledgeFeedback) {
        this.rootView = rootView;
        this.blank = blank;
        this.feedbackArea = feedbackArea;
        this.knoledgeBtnOnline = knoledgeBtnOnline;
        this.knowledgeFeedbackNotSolved = knowledgeFeedbackNotSolved;
        this.knowledgeFeedbackNotSolvedText = knowledgeFeedbackNotSolvedText;
        this.knowledgeFeedbackOnlineService = knowledgeFeedbackOnlineService;
        this.knowledgeFeedbackResolved = knowledgeFeedbackResolved;
        this.knowledgeFeedbackResolvedText = knowledgeFeedbackResolvedText;
        this.knowledgeFeedbackTips = knowledgeFeedbackTips;
        this.layoutNotResolve = layoutNotResolve;
        this.layoutResolved = layoutResolved;
        this.supportKnowledgeFeedback = supportKnowledgeFeedback;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static KnowledgeFeedbackLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KnowledgeFeedbackLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. When attachToParent is true, addView below
        // attaches the root, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.knowledge_feedback_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KnowledgeFeedbackLayoutBinding bind(View rootView) {
        int id;
        // The eleven lookups run in declaration order and each sets id first. A null result breaks
        // out with id naming the first missing view, e.g. knowledge_feedback_tips when everything
        // before it exists.
        missingId: {
            id = R.id.blank;
            // blank is checked for null like the others, so it is still required even though it is
            // not cast.
            View blank = ViewFinder.findChildViewById(id, rootView);
            if (blank == null) {
                break missingId;
            }

            id = R.id.feedback_area;
            RelativeLayout feedbackArea = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (feedbackArea == null) {
                break missingId;
            }

            id = R.id.knoledge_btn_online;
            // Cast to HwButton; a view with this id of another type fails with ClassCastException
            // instead of the missing-view exception.
            HwButton knoledgeBtnOnline = (HwButton) ViewFinder.findChildViewById(id, rootView);
            if (knoledgeBtnOnline == null) {
                break missingId;
            }

            id = R.id.knowledge_feedback_not_solved;
            ImageView knowledgeFeedbackNotSolved = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (knowledgeFeedbackNotSolved == null) {
                break missingId;
            }

            id = R.id.knowledge_feedback_not_solved_text;
            TextView knowledgeFeedbackNotSolvedText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (knowledgeFeedbackNotSolvedText == null) {
                break missingId;
            }

            id = R.id.knowledge_feedback_online_service;
            LinearLayout knowledgeFeedbackOnlineService =
                    (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (knowledgeFeedbackOnlineService == null) {
                break missingId;
            }

            id = R.id.knowledge_feedback_resolved;
            ImageView knowledgeFeedbackResolved = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (knowledgeFeedbackResolved == null) {
                break missingId;
            }

            id = R.id.knowledge_feedback_resolved_text;
            TextView knowledgeFeedbackResolvedText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (knowledgeFeedbackResolvedText == null) {
                break missingId;
            }

            id = R.id.knowledge_feedback_tips;
            TextView knowledgeFeedbackTips = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (knowledgeFeedbackTips == null) {
                break missingId;
            }

            id = R.id.layout_not_resolve;
            LinearLayout layoutNotResolve = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutNotResolve == null) {
                break missingId;
            }

            id = R.id.layout_resolved;
            LinearLayout layoutResolved = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutResolved == null) {
                break missingId;
            }

            // The root cast happens only after every child is found. A root of the wrong type
            // therefore surfaces as ClassCastException here only when no child is missing.
            LinearLayout supportKnowledgeFeedback = (LinearLayout) rootView;

            return new KnowledgeFeedbackLayoutBinding(supportKnowledgeFeedback, blank, feedbackArea,
                    knoledgeBtnOnline, knowledgeFeedbackNotSolved, knowledgeFeedbackNotSolvedText,
                    knowledgeFeedbackOnlineService, knowledgeFeedbackResolved,
                    knowledgeFeedbackResolvedText, knowledgeFeedbackTips, layoutNotResolve,
                    layoutResolved, supportKnowledgeFeedback);
        }
        // Reached only by a break; getResourceName expands the int in id into its package:id/name
        // form for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
