package unnamed;

import android.os.Bundle;

/**
 * Rebuilds a Bundleable from the bundle its toBundle wrote (AdGroup.CREATOR, a TypedDispatcher of
 * type 7); used by its users.
 */
public interface BundleCreator {
    Bundleable fromBundle(Bundle bundle);
}
