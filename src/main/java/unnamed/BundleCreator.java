package unnamed;

import android.os.Bundle;

/**
 * Rebuilds a Bundleable from the bundle its toBundle wrote (AdGroup.CREATOR, a TypedDispatcher of
 * type 7).
 */
public interface BundleCreator {
    Bundleable fromBundle(Bundle bundle);
}
