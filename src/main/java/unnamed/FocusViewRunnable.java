/*
 * Runnable that takes the view group held in the fragment's field n when it runs and reports it to
 * itself as a view now available for focus.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

public final class FocusViewRunnable implements Runnable {
    final ListFragment fragment;

    public FocusViewRunnable(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public void run() {
        ViewGroup viewGroup = this.fragment.n;
        viewGroup.focusableViewAvailable(viewGroup);
    }
}
