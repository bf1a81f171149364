// Stand-in for the Tencent COS (object storage) SDK's logger that the app's cos upload code (ObjectUploadCoroutine) calls as
// ICosLogger with no import, so Kotlin resolves it in the caller's package, unnamed: no registry serves the COS SDK; only the
// call its callers make, a debug line written to the platform log.
package unnamed;

import android.util.Log;

public final class ICosLogger {
    private ICosLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
