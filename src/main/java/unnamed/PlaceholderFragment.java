package unnamed;

import androidx.fragment.app.n;

/**
 * Empty subclass; it adds no behaviour to the fragment base class n.
 */
public final class PlaceholderFragment extends n {
}
