package unnamed;

import com.hihonor.adsdk.base.HnAds;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that starts an ad SDK location request when the user is not in child mode, the
 * device's location is on, an activity is open and at least 30 minutes have passed.
 */
public final class LocationRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LocationRefreshCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LocationRefreshCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh coroutine is built for each call, so each invocation starts from a clean state.
        LocationRefreshCoroutine coroutine = (LocationRefreshCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before any work starts.
        ResultKt.throwOnFailure(result);
        MainPageConfigManager manager = MainPageConfigManager.INSTANCE;
        if(!HostHolder.instance.isChildUserMode() && LocationRefresh.isLocationEnabled()) {
            boolean resumed = !ActivityStack.activities.isEmpty();
            MmkvStore prefs = PrefsHolder.INSTANCE;
            // A missing timestamp reads as 0, so the first run always counts as overdue.
            long lastTime = ((Number) prefs.getValue(0L, "key_ad_get_location_time")).longValue();
            long elapsed = System.currentTimeMillis() - lastTime;
            // request a new location at most every 30 minutes
            if(resumed && elapsed > 1800000L) {
                LogUtils.INSTANCE.i("HomePageCtrl", "startLocation");
                // The SDK is set up again here if needed, since the location call below goes
                // through it.
                if(!HonorAdSdk.isInitialized()) {
                    LogUtils.INSTANCE.i("HonorAd", "ad sdk need init again!");
                    HonorAdSdk.init(AppContextHolder2.getAppContext());
                }

                Function0 callback = HonorAdSdk.canUseCheck;
                // With no callback set, location starts unconditionally; otherwise the callback
                // must return true.
                if(callback == null || ((Boolean) callback.invoke()).booleanValue()) {
                    HonorAdSdk.locationStarted = true;
                    HnAds.get().getAdManager().startLocation();
                }

                // The time is saved when there is no callback or the callback returns true, so the
                // 30-minute limit also applies without a callback.
                if(HonorAdSdk.isInitialized()) {
                    Function0 currentCallback = HonorAdSdk.canUseCheck;
                    if(currentCallback == null || ((Boolean) currentCallback.invoke()).booleanValue()) {
                        prefs.putValue("key_ad_get_location_time", System.currentTimeMillis());
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
