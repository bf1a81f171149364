/*
 * Declares one conversion from an Android Bundle into a BundledObject.
 */
package unnamed;

import android.os.Bundle;

public interface BundleMapper {
    BundledObject parseBundle(Bundle bundle);
}
