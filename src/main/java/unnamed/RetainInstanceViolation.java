/*
 * Fragment violation whose message says whether retain-instance was being set or read for the
 * fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class RetainInstanceViolation extends FragmentViolation
{
    public RetainInstanceViolation(final Fragment fragment, final int n) {
        super(messageFor(fragment, n), 0, fragment);
    }
    
    private static String messageFor(final Fragment fragment, final int n) {
        // Code 1 means a set attempt; every other value is reported as a get attempt.
        if (n != 1) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return RuntimeChecks.prefixWith(fragment, "Attempting to get retain instance for fragment ");
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return RuntimeChecks.prefixWith(fragment, "Attempting to set retain instance for fragment ");
    }
}
