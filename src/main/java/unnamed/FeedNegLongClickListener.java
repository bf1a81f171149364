/*
 * Handles a long press on a feed item by opening the negative-feedback panel for it.
 * NegFeedbackManager turns the stored negFeedback into a list of options. When that list is empty
 * the press is not consumed. Otherwise the listener closes the soft keyboard, shows the panel over
 * root at the item's position and consumes the press.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;
import kotlin.jvm.internal.Intrinsics;

public final class FeedNegLongClickListener implements View.OnLongClickListener {
    public final View view;
    public final NegativeFeedbackHelper helper;
    public final View root;
    public final Object negFeedback;
    public final int position;

    public FeedNegLongClickListener(View view, NegativeFeedbackHelper helper, View root, ResultFeed.NegFeedback negFeedback, int position) {
        this.view = view;
        this.helper = helper;
        this.root = root;
        this.negFeedback = negFeedback;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        View view = this.view;
        // The captured view, helper and root are checked for null here, not in the constructor, so
        // a null passed at construction fails only when a long press happens.
        Intrinsics.checkNotNullParameter(view, "$view");
        NegativeFeedbackHelper helper = this.helper;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        View root = this.root;
        Intrinsics.checkNotNullParameter(root, "$root");
        boolean handled;
        // No feedback options means false is returned and the press goes on to other long-click
        // handling.
        if (NegFeedbackManager.INSTANCE.getNegFeedbacks(negFeedback).isEmpty()) {
            handled = false;
        } else {
            MutableLiveData longClickEvent = ImeStatement.sharedLiveData;
            // The keyboard is closed, then the panel is shown; root is its container only when it
            // is a ViewGroup, otherwise null is passed.
            AppSearchHelper.closeKeyboard(view.getContext(), "hideFeedsLongClickAppSoft");
            ((NegFeedbackManager2) helper.binding$delegate.getValue()).show(root instanceof ViewGroup ? (ViewGroup) root : null, negFeedback, position, null);
            handled = true;
        }
        return handled;
    }
}
