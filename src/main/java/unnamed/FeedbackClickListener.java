/*
 * Forwards a dialog button click to the owning FeedbackActivity, passing the stored tag, the
 * activity itself, the dialog and the clicked button.
 */
package unnamed;


import android.content.DialogInterface;

import com.hihonor.android.support.ui.FeedbackActivity;

/**
 * FeedbackActivity 对话框按钮点击监听器。
 *
 * <p>通过 kind 区分两套处理逻辑：0 转发到 onDialogConfirm，其余转发到 onDialogSelectionSaved。
 */
public final class FeedbackClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final String tag;

    public final FeedbackActivity activity;

    /**
     * All three values are fixed at construction, so a given instance always makes the same call.
     */
    public FeedbackClickListener(String tag, FeedbackActivity activity, int kind) {
        this.kind = kind;
        this.tag  = tag;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0, negative values included, takes the selection-saved path.
        switch (kind) {

            case 0:
                activity.onDialogConfirm(tag, activity, dialog,which);
                break;

            default:
                activity.onDialogSelectionSaved(tag, activity, dialog, which);
                break;
        }
    }
}
