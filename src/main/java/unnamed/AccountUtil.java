/*
 * Tracks the signed-in account's user id and the app-wide state around fetching it: a request
 * flag, a listener set and one broadcast receiver for sign-in and account-removal actions.
 * startIfNewMode is the entry point. When the "try_new_mode" preference is true and no request is
 * pending, it sets isRequesting, posts a task through postTask and registers the receiver.
 * registerReceiver and unregisterReceiver2 pair through the static registeredReceiver field, which
 * shows whether a receiver is held. launchLogin builds the sign-in intent from the config map's
 * "ACCOUNT_CLIENT" value and hands it to the given launcher.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class AccountUtil {
    /**
     * Set by requestUserId and checked by startIfNewMode so a second start does not post another
     * task; no method shown here resets it to false.
     */
    public static boolean isRequesting;
    public static String userId = "";
    public static final HashSet listeners = new HashSet();
    /** The registered account broadcast receiver (registerReceiver), null while none is registered. */
    public static AccountReceiver registeredReceiver;
    /**
     * Resumes only while the continuation is still active, so a result arriving after cancellation
     * is dropped; any throwable from the resume is caught and logged as a warning rather than
     * reaching the caller.
     */
    public static final void safeSyncResume(kotlinx.coroutines.CancellableContinuation continuation, Object obj) {
        try {
            if (continuation.isActive()) {
                continuation.resumeWith(obj);
            }
        } catch (Throwable unused) {
            LogUtils.INSTANCE.w("AccountUtil", "Failed to run CancellableContinuation safeSyncResume.");
        }
    }
    /**
     * The signed-in account's user id; empty while no account is signed in.
     */
    public static String getUserId() {
        return userId;
    }

    public static void clearAccountData() {
        LogUtils.INSTANCE.i("AccountUtil", "clear account data");
        // Resetting to the empty string makes getUserId report that no account is signed in.
        userId = "";
        Iterator it = listeners.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        if (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            CommonUtils.throwClassCast(next);
            throw null;
        }
    }
    /** The signed-in account's user id, "" when none (the Kotlin awaitResult, AccountAwait.kt, does the asking). */
    public static Object awaitResult(Continuation continuation) {
        return AccountAwaitKt.awaitResult(continuation);
    }
    public static void postTask(kotlin.jvm.functions.Function1 task){
        q.q.q.q.a.a(AppContextHolder2.getAppContext(),3,new CallbackAdapter3(task));
    }
    public static void registerReceiver() {
        // The stored receiver makes registration idempotent; it is stored only after registration
        // succeeds, so after a failure a later call tries again.
        if (registeredReceiver == null) {
            LogUtils.INSTANCE.i("AccountUtil", "AccountReceiver registeredReceiver");
            try {
                AccountReceiver accountReceiver = new AccountReceiver(3);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.hihonor.id.loginSuccess.anonymous");
                intentFilter.addAction("com.hihonor.id.ACTION_REMOVE_ACCOUNT");
                Context context = AppContextHolder2.getAppContext();
                ReceiverCompat.registerReceiverCompat(context, accountReceiver, intentFilter, null, null, 2);
                registeredReceiver = accountReceiver;
            } catch (Exception e) {
                LogUtils.INSTANCE.e("AccountUtil", StringUtils3.concat("AccountReceiver registeredReceiver is error,",e.getMessage()));
            }
        } else {
            LogUtils.INSTANCE.i("AccountUtil", "AccountReceiver already exists");
        }
    }
    public static void requestUserId() {
        LogUtils.INSTANCE.i("AccountUtil", "into toGetUserIdAsyn");
        // The flag is set before posting, so a startIfNewMode call made while the task is pending
        // skips the request.
        isRequesting = true;
        postTask(new ValueMapper2(15));
    }
    public static void startIfNewMode() {
        boolean tryNewMode = SharePrefUtil.getBooleanPref("try_new_mode", false);
        LogUtils.INSTANCE.i("AccountUtil", "try_new_mode = " + tryNewMode + ",uid length = " + userId.length() + ",isRequesting = " + isRequesting);
        // Both steps need the preference on and no pending request. registerReceiver also ignores
        // repeats by itself, but requestUserId has no guard of its own.
        if (tryNewMode && !isRequesting) {
            requestUserId();
            registerReceiver();
        }
    }
    public static void launchLogin(AbstractSink activityLauncher,Context context) {
        Intrinsics.checkNotNullParameter(activityLauncher, "activityLauncher");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = loginIntent(context);
        // No launch happens when loginIntent returns null.
        if (intent != null) {
            activityLauncher.emit(intent);
        }
    }

    /** The account sign-in page's intent (null when the account SDK builds none). */
    public static Intent loginIntent(Context context) {
        String str = (String) DeviceUtil2.getConfigMap().get("ACCOUNT_CLIENT");
        // A missing or empty config value falls back to the fixed client id string.
        if (str == null || str.length() == 0) {
            str = "<ACCOUNT_CLIENT_ID>";
        }
        LogUtils utils = LogUtils.INSTANCE;
        return q.q.q.q.a.a(context, new LoginOptions(str, new ArrayList(), 37000000, null, true, true, "", "", null, null, "0"));
    }
    public static void unregisterReceiver2() {
        LogUtils.INSTANCE.i("AccountUtil", "AccountReceiver unregisterReceiver");
        AccountReceiver accountReceiver = registeredReceiver;
        if (accountReceiver != null) {
            try {
                Context context = AppContextHolder2.getAppContext();
                context.unregisterReceiver(accountReceiver);
                // The field is cleared only after unregistering succeeds. On failure the receiver
                // stays stored, and registerReceiver keeps treating it as present.
                registeredReceiver = null;
            } catch (Exception e) {
                LogUtils.INSTANCE.e("AccountUtil", StringUtils3.concat("AccountReceiver unregisterReceiver is error,", e.getMessage()));
            }
        }
    }
}
