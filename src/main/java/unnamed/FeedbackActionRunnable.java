/*
 * A Runnable that asks a FeedbackActivity to move focus: actionType 0 calls requestDescribeFocus
 * and any other value calls requestContactFocus, each with the stored activity. It holds no other
 * state, so running it again repeats the same request.
 */
package unnamed;


import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackActionRunnable implements Runnable {
    public final int actionType;
    public final FeedbackActivity activity;

    public FeedbackActionRunnable(FeedbackActivity feedbackActivity, int actionType) {
        this.actionType = actionType;
        this.activity = feedbackActivity;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                FeedbackActivity.requestDescribeFocus(this.activity);
                break;
            default:
                FeedbackActivity.requestContactFocus(this.activity);
                break;
        }
    }
}
