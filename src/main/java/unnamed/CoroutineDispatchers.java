package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Scopes that background jobs are launched in (its callers: AuthDialogClickListener
 * starts the external switch jobs in background(), AppInitCoroutine its startup task in createScope),
 * and the card engine's installed version (CardClient, CardClientImpl).
 */
public final class CoroutineDispatchers {

    private CoroutineDispatchers() {
    }

    /** A scope on the IO dispatcher, for provider calls that must not run on the main thread. */
    public static CoroutineScope background() {
        return CoroutineScopeKt.CoroutineScope(IoDispatcher.INSTANCE);
    }

    /** A scope of its own on the given dispatcher (AppInitCoroutine's startup task runs in one on IO). */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * The installed card engine's (com.hihonor.quickengine) version code; 0 when it is not installed,
     * so a first reading never counts as a version change.
     */
    public static int getPluginVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.hihonor.quickengine", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
