/*
 * Exception type passing its fragment and message straight to FragmentStateException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTabHolder extends FragmentStateException {
    public FragmentTabHolder(Fragment fragment, String str) {
        super(fragment, str);
    }
}
