/*
 * A FragmentViolation subtype that adds nothing and passes its message, index and fragment to the
 * parent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentItem extends FragmentViolation {
    public FragmentItem(String message, int index, Fragment fragment){
        super(message, index, fragment);
    }
}
