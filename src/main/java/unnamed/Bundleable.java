/*
 * Contract for types that can write themselves into an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface Bundleable {
	Bundle toBundle();
}
