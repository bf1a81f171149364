/*
 * Coroutine body that withdraws the stored agreement, finishes all activities and deletes every
 * shared-preferences file in the app's data directory. It then clears every pending message of a
 * shared Handler and posts a follow-up task to it with a 400 ms delay. It never suspends: invoke
 * builds a fresh instance and runs the whole body at once.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.hihonor.search.utils.LogUtils;

import java.io.File;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAppDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearAppDataTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance gets arity 2 and the caller's continuation; the scope argument is not
        // kept.
        return new ClearAppDataTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearAppDataTask task = (ClearAppDataTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        LocalTagStore localTagStore = LocalTagStore.instance;
        localTagStore.updateAgreeState(false);
        LogUtils utils = LogUtils.INSTANCE;
        utils.i("LocalActivityManager", "clearDataAndExit");
        ActivityStack.finishAllActivities(true, false, false);
        Context context = AppContextHolder2.getAppContext();
        utils.i("SharePrefUtil", "deleteSharedPreferences");
        try {
            // Names come from listing the shared_prefs directory itself, so files of any name are
            // covered. deleteSharedPreferences takes a name without the extension, so
            // "settings.xml" becomes "settings". A null listing, such as when the directory is
            // absent, deletes nothing.
            String[] fileNames = new File(context.getApplicationInfo().dataDir, "shared_prefs").list();
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    context.deleteSharedPreferences(StringsKt.replace(fileName, ".xml", "", false));
                }
            }
        } catch (Throwable e) {
            // Any exception stops the remaining deletions and is only logged, so the Handler steps
            // after it still run.
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("deleteSharedPreferences error:", e));
        }
        ((Handler) ActivityStack.cache.getValue()).removeCallbacksAndMessages(null);
        ((Handler) ActivityStack.cache.getValue()).postDelayed(new GestureActionTask(6), 400L);
        return Unit.INSTANCE;
    }
}
