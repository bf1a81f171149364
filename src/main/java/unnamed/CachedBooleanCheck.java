/*
 * Suspend lambda that reports whether the package named by key is installed, reading
 * TrackingController.appStatusCache before asking PackageUtils. The lookup and any refresh of the
 * cache happen under TrackingController.lock, so concurrent checks cannot both create an entry for
 * the same key. An entry is reused only while its stored version equals
 * TrackingController.appStatusVersion. Otherwise the status is queried again and written back with
 * that version, either into the existing entry or into a new AppStatusEntry.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CachedBooleanCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;

    public CachedBooleanCheck(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CachedBooleanCheck(this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CachedBooleanCheck) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConcurrentHashMap cache = TrackingController.appStatusCache;
        String key = this.key;
        // The version is read before the lock is taken, so a refreshed entry is stamped with the
        // version seen at that moment even if it changes while this call waits.
        long version = TrackingController.appStatusVersion;
        boolean installed;
        synchronized (TrackingController.lock) {
            ConcurrentHashMap statusCache = TrackingController.appStatusCache;
            AppStatusEntry appStatusEntry = (AppStatusEntry) statusCache.get(key);
            // A cached entry is only reused while its version is current
            if (appStatusEntry != null && version == appStatusEntry.version) {
                installed = appStatusEntry.installed;
            } else {
                installed = PackageUtils.isPackageInstalled(key);
                if (appStatusEntry != null) {
                    appStatusEntry.installed = installed;
                    appStatusEntry.version = version;
                } else {
                    statusCache.put(key, new AppStatusEntry(version, key, installed));
                }
                LogUtils logUtils = LogUtils.INSTANCE;
            }
        }
        return installed;
    }
}
