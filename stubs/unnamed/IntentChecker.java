// Stand-in for the security SDK's intent check that SafeBroadcastReceiver runs before handing an intent on; the SDK
// is served by no registry. Only the member its caller uses.
package unnamed;

import android.content.Intent;

public final class IntentChecker {
    private IntentChecker() {
    }

    /** True when there is no intent to hand on. */
    public static boolean isInvalid(Intent intent) {
        return intent == null;
    }
}
