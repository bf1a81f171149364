/*
 * Action that starts its intent through activityHost with request code 2; when the intent is null,
 * execute does nothing.
 */
package unnamed;

import android.content.Intent;

/**
 * Jump parameter starting the startActivity action.
 */
public final class StartActivityAction2 extends Action {
    public final Intent intent;
    public final ActivityHost activityHost;

    public StartActivityAction2(Intent intent, ActivityHost activityHost) {
        this.intent = intent;
        this.activityHost = activityHost;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        if (intent != null) {
            activityHost.startActivityForResult(intent, 2);
        }
    }
}
