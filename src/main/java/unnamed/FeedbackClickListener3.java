package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity;

/**
 * Forwards a click to one of three static handlers on the feedback sheet activity. Each handler
 * gets the captured controller, container, activity and anchor view, plus the view that was
 * clicked. Kind 0 goes to the option handler, 1 to the category handler, and any other kind to the
 * detail handler.
 */
public final class FeedbackClickListener3 implements View.OnClickListener {
    public final int kind;
    public final BooleanHolder controller;
    public final RelativeLayout container;
    public final FeedbackHwBottomSheetActivity activity;
    public final View anchorView;

    public FeedbackClickListener3(BooleanHolder controller, RelativeLayout container, FeedbackHwBottomSheetActivity activity, View anchorView, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.container = container;
        this.activity = activity;
        this.anchorView = anchorView;
    }

    /**
     * Fixes kind 2, so clicks reach the detail handler. This constructor takes the activity before
     * the container.
     */
    public FeedbackClickListener3(BooleanHolder controller, FeedbackHwBottomSheetActivity activity, RelativeLayout container, View anchorView) {
        kind = 2;
        this.controller = controller;
        this.activity = activity;
        this.container = container;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedbackHwBottomSheetActivity activity = this.activity;
        BooleanHolder controller = this.controller;
        View anchorView = this.anchorView;
        RelativeLayout container = this.container;
        switch (kind) {
            case 0:
                FeedbackHwBottomSheetActivity.onFeedbackOptionClick(controller, container, activity, anchorView, view);
                return;
            case 1:
                FeedbackHwBottomSheetActivity.onFeedbackCategoryClick(controller, container, activity, anchorView, view);
                return;
            default:
                FeedbackHwBottomSheetActivity.onFeedbackDetailClick(controller, container, activity, anchorView, view);
                return;
        }
    }
}
