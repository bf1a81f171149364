/*
 * Implementations return their current state packed into a Bundle from saveState.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
