/*
 * Final subclass of FragmentManager that declares no members.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class PlaceholderFragment extends FragmentManager {
}
