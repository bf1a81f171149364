package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base that FragmentItem extends; no file calls a member of its own beyond the constructor.
 */
public abstract class FragmentViolation extends RuntimeException {
    public final int index;
    public final Fragment fragment;

    protected FragmentViolation(String message, int index, Fragment fragment) {
        super(message);
        this.index = index;
        this.fragment = fragment;
    }
}
