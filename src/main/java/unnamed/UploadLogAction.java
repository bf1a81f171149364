/*
 * A no-argument callback bound to a LogUploadActivity: it passes the activity to the static
 * onPrimaryAction for action 0, or to onSecondaryAction for any other action, and returns null in
 * both cases.
 */
package unnamed;

import com.hihonor.android.support.ui.LogUploadActivity;

public final class UploadLogAction implements NoArgFunction {
    public final int action;
    public final LogUploadActivity activity;

    public UploadLogAction(LogUploadActivity logUploadActivity, int action) {
        this.action = action;
        this.activity = logUploadActivity;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        int i = this.action;
        LogUploadActivity logUploadActivity = this.activity;
        switch (i) {
            case 0:
                LogUploadActivity.onPrimaryAction(logUploadActivity);
                return null;
            default:
                LogUploadActivity.onSecondaryAction(logUploadActivity);
                return null;
        }
    }
}
