package unnamed;

import android.os.Bundle;

/**
 * Rebuilds a BundleConvertible from the Bundle that its toBundle() made.
 */
public interface BundleConvertibleCreator {
    BundleConvertible fromBundle(Bundle bundle);
}
