/*
 * Base unchecked exception for errors tied to a specific Fragment; it carries that fragment along
 * with the message.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentStateException
extends RuntimeException {
    public final Fragment fragment;

    public FragmentStateException(Fragment fragment2, String string) {
        super(string);
        // Throws at once on a null fragment, so the stored field always holds a fragment.
        Intrinsics.checkNotNullParameter((Object)fragment2, "fragment");
        this.fragment = fragment2;
    }
}
