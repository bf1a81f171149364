/*
 * Mutable box holding one Fragment reference that can be replaced later.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentHolder {
    public Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
