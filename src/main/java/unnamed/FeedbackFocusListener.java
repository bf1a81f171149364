/*
 * Focus listener that forwards each focus change to one of two static FeedbackActivity handlers,
 * chosen by kind. Kind 0 goes to onProbDesFocusChange and any other value to onContactFocusChange.
 * Each handler receives the activity, the view and the new focus flag.
 */
package unnamed;


import android.view.View;

import com.hihonor.android.support.ui.FeedbackActivity;

public final class FeedbackFocusListener implements View.OnFocusChangeListener {

    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackFocusListener(FeedbackActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (kind) {
            case 0 :
                FeedbackActivity.onProbDesFocusChange(activity, view, z);
                break;

            default :
                FeedbackActivity.onContactFocusChange(activity, view, z);
                break;
        }
    }
}
