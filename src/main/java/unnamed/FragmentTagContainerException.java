/*
 * Exception for a fragment that cannot be added to a container; it either builds one of two fixed
 * messages from a type code or takes the caller's message, then passes that message and the
 * fragment to FragmentStateException.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagContainerException extends FragmentStateException {
    // type 1: the container is not a FragmentContainerView; otherwise a <fragment> tag was used
    public FragmentTagContainerException(Fragment fragment, ViewGroup viewGroup, int type) {
        // Any type other than 1, such as 0 or 2, gives the <fragment> tag message.
        super(fragment, type == 1 ? "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView" : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
    }

    /**
     * The message is passed through as given.
     */
    public FragmentTagContainerException(Fragment fragment, String str) {
        super(fragment, str);
    }
}
