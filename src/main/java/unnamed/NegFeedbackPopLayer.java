/*
 * Shows a feedback popup as a fragment laid over the activity's whole window. The constructor
 * copies the arguments and looks for the window's decor view. When that view is a FrameLayout, it
 * adds a new NegFeedbackFragment to it under a fixed tag. show() then gives that same fragment the
 * anchor, the feedback data and two callbacks, and commits a show transaction. Any failure while
 * adding the fragment is logged and swallowed, so the fragment may be left unattached.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegFeedbackFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.functions.Function0;

public final class NegFeedbackPopLayer {
    public final FragmentActivity activity;
    public final AnchorInfo anchor;
    public final NegFeedbackFragment fragment;
    public final FeedbackInfo feedbackInfo;
    public final Function0 onShowCallback;
    public final Function0 onDismissCallback;
    /**
     * Null when the decor view is not a FrameLayout, and in that case no fragment is added.
     */
    public FrameLayout rootLayout;

    public NegFeedbackPopLayer(PopLayerArgs args) {
        this.activity = args.activity;
        this.anchor = args.anchor;
        this.feedbackInfo = args.feedbackInfo;
        // Generated before the try so it is ready to use if the decor view has no id, which View
        // reports as -1 (View.NO_ID).
        int nid = View.generateViewId();
        this.fragment = new NegFeedbackFragment();
        this.onShowCallback = args.onShowCallback;
        this.onDismissCallback = args.onDismissCallback;
        try {
            View viewDecorView = this.activity.getWindow().getDecorView();
            this.rootLayout = viewDecorView instanceof FrameLayout ? (FrameLayout) viewDecorView : null;
            // Give the decor view an id so the fragment can be attached to it
            if (this.rootLayout != null && this.rootLayout.getId() == -1) {
                FrameLayout frameLayout2 = this.rootLayout;
                if (frameLayout2 != null) {
                    frameLayout2.setId(nid);
                }
            }
            FrameLayout frameLayout3 = this.rootLayout;
            if (frameLayout3 != null) {
                // Either the decor view's own id or the generated one; this is the container id
                // the fragment is added to.
                int nid2 = frameLayout3.getId();
                // The tag lookup lets a second layer on the same activity replace the earlier
                // fragment instead of adding a duplicate.
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                Fragment existing = fragmentManager.findFragmentByTag("NegFeedbackFragment");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (existing != null) {
                    fragmentTransaction.remove(existing);
                }
                fragmentTransaction.add(nid2, this.fragment, "NegFeedbackFragment");
                // Allows state loss so that the add does not throw if the activity has already
                // saved its state.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Throwable t) {
            // Errors inside the try are only logged and not rethrown, so the layer is still built
            // but its fragment may not be added.
            LogUtils.INSTANCE.e("NegFeedBackPopLayer", "init:", t);
        }
    }

    public final void show() {
        AnchorInfo anchorInfo = this.anchor;
        if (anchorInfo != null) {
            Rect bounds = anchorInfo.bounds;
            // An anchor with empty bounds cancels the show, for example Rect(10, 10, 10, 40),
            // whose width is zero. A null anchor or null bounds still goes ahead.
            if (bounds != null && bounds.isEmpty()) {
                return;
            }
        }
        NegFeedbackFragment negFeedbackFragment = this.fragment;
        negFeedbackFragment.anchorHolder = anchorInfo;
        negFeedbackFragment.popupHolder = this.feedbackInfo;
        negFeedbackFragment.dismissAction = this.onShowCallback;
        negFeedbackFragment.cancelAction = this.onDismissCallback;
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(negFeedbackFragment);
        // Unlike the constructor, this uses a plain commit, so calling show() after the activity
        // has saved its state throws.
        fragmentTransaction.commit();
    }
}
