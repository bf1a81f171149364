/*
 * Plain mutable holder pairing a fragment and its owner with three state flags.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentVisibilityState {
    public Fragment fragment;
    public FragmentVisibilityOwner owner;
    public boolean isAttached;
    public boolean isResumed;
    public boolean isVisible;
}
