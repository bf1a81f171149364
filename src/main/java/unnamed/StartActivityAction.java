/*
 * Action that launches a stored intent from an activity and expects a result with the fixed
 * request code 2.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends Action {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public StartActivityAction(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        // A null intent makes execute do nothing.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
