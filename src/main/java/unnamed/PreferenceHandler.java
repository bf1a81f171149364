/*
 * Handler tied to a preference fragment; message code 1 only reads fragment.k, which throws
 * NullPointerException when k is null, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.preference.PreferenceFragmentCompat;

public final class PreferenceHandler extends Handler {
    final PreferenceFragmentCompat fragment;

    public PreferenceHandler(PreferenceFragmentCompat fragment) {
        // The no-argument Handler constructor binds to the calling thread's Looper.
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.k.getClass();
        }
    }
}
