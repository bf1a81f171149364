/*
 * Exposes an Activity and a startActivityForResult-style call that takes an Intent and a request
 * code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getActivity();

    void startActivityForResult(Intent intent, int code);
}
