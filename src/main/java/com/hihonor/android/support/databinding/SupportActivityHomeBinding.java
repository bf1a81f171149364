/*
 * Binds the home screen layout: a RelativeLayout root holding six buttons, five LinearLayout
 * panels and areas plus a further wrapper, a progress bar and an HwSwipeRefreshLayout. inflate
 * builds the tree and bind resolves 16 children by id, one after another, each inside the success
 * branch of the previous one. A missing view aborts the whole bind with a NullPointerException
 * naming it, so no partial binding is ever returned. The root itself fills both the private
 * rootView field and the public home field. Callers read the views through the final public fields
 * after construction.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class SupportActivityHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind also passes this same view as home, so the two refer to one
     * object.
     */
    private final RelativeLayout rootView;

    public final Button btnFeedback;

    public final Button btnFeedbackSingle;

    public final Button btnFeedbackVertical;

    public final Button btnOnline;

    public final Button btnOnlineSingle;

    public final Button btnOnlineVertical;

    public final LinearLayout button;

    public final LinearLayout buttonPanel;

    public final LinearLayout buttonPanelSingleFeedback;

    public final LinearLayout buttonPanelSingleOnline;

    public final LinearLayout buttonPanelVertical;

    public final LinearLayout functionArea;

    /**
     * Not a child: bind assigns the root here, so home.getParent() is the container the layout was
     * added to, if any.
     */
    public final RelativeLayout home;

    public final LinearLayout llSearchArea;

    public final LinearLayout mainContentView;

    public final HwProgressBar otaProgressbar;

    /**
     * Typed as HwSwipeRefreshLayout; the view with id swipeLayout in the layout must be that class
     * or bind's cast fails.
     */
    public final HwSwipeRefreshLayout swipeLayout;

    /**
     * Arguments are positional and many share a type, so swapping two Button or LinearLayout
     * parameters here or in bind would compile yet wire views to the wrong fields.
     */
    private SupportActivityHomeBinding(RelativeLayout rootView, Button btnFeedback, Button btnFeedbackSingle,
            Button btnFeedbackVertical, Button btnOnline, Button btnOnlineSingle, Button btnOnlineVertical,
            LinearLayout button, LinearLayout buttonPanel, LinearLayout buttonPanelSingleFeedback,
            LinearLayout buttonPanelSingleOnline, LinearLayout buttonPanelVertical, LinearLayout functionArea,
            RelativeLayout home, LinearLayout llSearchArea, LinearLayout mainContentView,
            HwProgressBar otaProgressbar, HwSwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.btnFeedback = btnFeedback;
        this.btnFeedbackSingle = btnFeedbackSingle;
        this.btnFeedbackVertical = btnFeedbackVertical;
        this.btnOnline = btnOnline;
        this.btnOnlineSingle = btnOnlineSingle;
        this.btnOnlineVertical = btnOnlineVertical;
        this.button = button;
        this.buttonPanel = buttonPanel;
        this.buttonPanelSingleFeedback = buttonPanelSingleFeedback;
        this.buttonPanelSingleOnline = buttonPanelSingleOnline;
        this.buttonPanelVertical = buttonPanelVertical;
        this.functionArea = functionArea;
        this.home = home;
        this.llSearchArea = llSearchArea;
        this.mainContentView = mainContentView;
        this.otaProgressbar = otaProgressbar;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static SupportActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's RelativeLayout root rather than
        // the parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.support_activity_home, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and each one only runs if every earlier one succeeded. id is
     * reassigned just before each lookup, so at the throw it holds the first id whose lookup
     * returned null. A root that is not a RelativeLayout passes all lookups and then fails with
     * ClassCastException at the home cast.
     */
    public static SupportActivityHomeBinding bind(View rootView) {
        int id = R.id.btn_feedback;
        Button btnFeedback = (Button) ViewFinder.findChildViewById(id, rootView);
        if (btnFeedback != null) {
            id = R.id.btn_feedback_single;
            Button btnFeedbackSingle = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnFeedbackSingle != null) {
                id = R.id.btn_feedback_vertical;
                Button btnFeedbackVertical = (Button) ViewFinder.findChildViewById(id, rootView);
                if (btnFeedbackVertical != null) {
                    id = R.id.btn_online;
                    Button btnOnline = (Button) ViewFinder.findChildViewById(id, rootView);
                    if (btnOnline != null) {
                        id = R.id.btn_online_single;
                        Button btnOnlineSingle = (Button) ViewFinder.findChildViewById(id, rootView);
                        if (btnOnlineSingle != null) {
                            id = R.id.btn_online_vertical;
                            Button btnOnlineVertical = (Button) ViewFinder.findChildViewById(id, rootView);
                            if (btnOnlineVertical != null) {
                                id = R.id.button;
                                LinearLayout button = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                if (button != null) {
                                    id = R.id.buttonPanel;
                                    LinearLayout buttonPanel = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (buttonPanel != null) {
                                        id = R.id.buttonPanel_single_feedback;
                                        LinearLayout buttonPanelSingleFeedback = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                        if (buttonPanelSingleFeedback != null) {
                                            id = R.id.buttonPanel_single_online;
                                            LinearLayout buttonPanelSingleOnline =
                                                    (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                            if (buttonPanelSingleOnline != null) {
                                                id = R.id.buttonPanel_vertical;
                                                LinearLayout buttonPanelVertical =
                                                        (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                if (buttonPanelVertical != null) {
                                                    id = R.id.function_area;
                                                    LinearLayout functionArea = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                    if (functionArea != null) {
                                                        // The root is used as home without a lookup, so id
                                                        // is not changed here; it still holds function_area
                                                        // until the next assignment.
                                                        RelativeLayout home = (RelativeLayout) rootView;
                                                        // The lookup chain resumes after home; a failure
                                                        // from here on reports ll_search_area or a later id.
                                                        id = R.id.ll_search_area;
                                                        LinearLayout llSearchArea =
                                                                (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                        if (llSearchArea != null) {
                                                            id = R.id.main_content_view;
                                                            LinearLayout mainContentView =
                                                                    (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                                                            if (mainContentView != null) {
                                                                id = R.id.ota_progressbar;
                                                                HwProgressBar otaProgressbar =
                                                                        (HwProgressBar) ViewFinder.findChildViewById(id, rootView);
                                                                if (otaProgressbar != null) {
                                                                    // Last required view; only when this lookup is
                                                                    // non-null is a binding built.
                                                                    id = R.id.swipeLayout;
                                                                    HwSwipeRefreshLayout swipeLayout =
                                                                            (HwSwipeRefreshLayout) ViewFinder.findChildViewById(id,
                                                                                    rootView);
                                                                    if (swipeLayout != null) {
                                                                        // Argument order must match the constructor's
                                                                        // parameter list exactly, home being placed between
                                                                        // functionArea and llSearchArea.
                                                                        return new SupportActivityHomeBinding(
                                                                                (RelativeLayout) rootView, btnFeedback,
                                                                                btnFeedbackSingle, btnFeedbackVertical,
                                                                                btnOnline, btnOnlineSingle,
                                                                                btnOnlineVertical, button, buttonPanel,
                                                                                buttonPanelSingleFeedback,
                                                                                buttonPanelSingleOnline,
                                                                                buttonPanelVertical, functionArea, home,
                                                                                llSearchArea, mainContentView,
                                                                                otaProgressbar, swipeLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the first six buttons are
        // found but the button wrapper is not, id equals R.id.button and the message ends with
        // that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
