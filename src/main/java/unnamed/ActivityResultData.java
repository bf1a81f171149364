package unnamed;

import android.content.Intent;

/**
 * An activity result's data intent, as ActivityResultFragment wraps it when the result arrives. Used by its
 * caller.
 */
public final class ActivityResultData {
    public final Intent data;

    public ActivityResultData(Intent data) {
        this.data = data;
    }
}
