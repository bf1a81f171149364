/*
 * Coroutine body that sends a download-manager corner mark analytics event when the stored
 * recent-download list is non-empty JSON. invoke creates a fresh instance and runs its body at
 * once, without suspending.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DldFileCheckCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public DldFileCheckCoroutine2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DldFileCheckCoroutine2(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new coroutine, runs invokeSuspend synchronously and returns Unit
        // whatever the outcome.
        DldFileCheckCoroutine2 coroutine = (DldFileCheckCoroutine2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any preference is
        // read.
        ResultKt.throwOnFailure(obj);
        try {
            // The blank check runs first, so an empty preference never reaches the JSON parser.
            // For example, "[]" parses but has length 0, so no event is sent.
            String json = PrefsHolder.INSTANCE.getRecentDownloadFileInfo();
            // Report the corner mark only when at least one download is recorded
            if (!StringsKt.isBlank(json) && new JSONArray(json).length() > 0) {
                AnalyticsHolder.reportGuide("H10", "corner_mark", "downloadManage", "0");
            }
        } catch (JSONException e) {
            LogUtils logUtils = LogUtils.INSTANCE;
            logUtils.e("DldManagerUtil", "hasNoneDldFile error:", e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
