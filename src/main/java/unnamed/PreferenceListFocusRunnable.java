/*
 * When run, takes the fragment's field c as a ViewGroup and calls focusableViewAvailable on it,
 * passing that same ViewGroup as the argument.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.preference.PreferenceFragment;

public final class PreferenceListFocusRunnable implements Runnable {
    final PreferenceFragment fragment;

    public PreferenceListFocusRunnable(PreferenceFragment preferenceFragment) {
        this.fragment = preferenceFragment;
    }

    @Override
    public void run() {
        ViewGroup viewGroup = this.fragment.c;
        viewGroup.focusableViewAvailable(viewGroup);
    }
}
