/*
 * One click listener class serves a FeedbackActivity, with classId selecting which of five static
 * handlers gets the activity and the clicked view. Ids 0 to 3 map to upload history, submit, back
 * and back icon.
 */
package unnamed;


import android.view.View;

import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackClickListener2 implements View.OnClickListener {
    public final int classId;
    public final FeedbackActivity activity;

    public FeedbackClickListener2(FeedbackActivity feedbackActivity, int i) {
        this.classId = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        FeedbackActivity context = this.activity;
        switch (i) {
            case 0:
                FeedbackActivity.onUploadHistoryClick(context, view);
                break;
            case 1:
                FeedbackActivity.onSubmitClick(context, view);
                break;
            case 2:
                FeedbackActivity.onBackClick(context, view);
                break;
            case 3:
                FeedbackActivity.onBackIconClick(context, view);
                break;
            // Every id above 3 or below 0 lands here and opens the log switch.
            default:
                FeedbackActivity.onOpenLogSwitchClick(context, view);
                break;
        }
    }
}
