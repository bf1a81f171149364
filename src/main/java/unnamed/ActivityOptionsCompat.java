/*
 * Turns identity sharing on or off for the given ActivityOptions instance.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsCompat {
    public static void setShareIdentity(ActivityOptions opts, boolean shareIdentity) {
        opts.setShareIdentityEnabled(shareIdentity);
    }
}
