/*
 * Adapts the attach-listener interface by forwarding each newly attached fragment to the stored
 * fragment's onAttachFragment, so the stored one is told about every child attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachCallback implements FragmentAttachListener {

    public final Fragment fragment;

    public FragmentAttachCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
        this.fragment.onAttachFragment(fragment);
    }
}
