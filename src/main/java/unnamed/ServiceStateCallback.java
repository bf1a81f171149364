/*
 * Callback told of a state change, with a Context and a boolean flag.
 */
package unnamed;

import android.content.Context;

public interface ServiceStateCallback {
    void onStateChanged(Context context, boolean z);
}
