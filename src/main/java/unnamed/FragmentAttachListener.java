/*
 * Callback that receives each Fragment reported as attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {
    void onFragmentAttached(Fragment fragment);
}
