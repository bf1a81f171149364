/*
 * Coroutine body that sets up global state for GlobalSearchContentProvider. It stores the
 * provider's Context in AppContextStore and, when neither area code is set yet, initialises
 * AreaControl from the privacy-signed state, then logs the codes. Any throwable is caught instead
 * of thrown, and the outcome, Unit or a failure, is returned wrapped in a Result. No step
 * suspends.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.Context;

import com.hihonor.search.provider.GlobalSearchContentProvider;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProviderInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GlobalSearchContentProvider provider;

    public ProviderInitCoroutine(GlobalSearchContentProvider globalSearchContentProvider, Continuation continuation) {
        super(2, continuation);
        this.provider = globalSearchContentProvider;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProviderInitCoroutine providerInitCoroutine = new ProviderInitCoroutine(this.provider, continuation);
        // The scope passed by invoke is kept here so invokeSuspend can read it.
        providerInitCoroutine.scope = value;
        return providerInitCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates a fresh instance for each call and runs it at once, returning the wrapped
        // Result.
        return ((ProviderInitCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ContentProvider contentProvider = this.provider;
        try {
            Context context = contentProvider.getContext();
            // A provider that is not yet attached has a null context, and in that case the store
            // is left unchanged.
            if (context != null) {
                AppContextStore.setContext(context);
            }
            AreaControl areaControl = AreaControl.INSTANCE;
            // Area codes are only initialised once, when neither has been set yet.
            if (AreaControl.regionCode.length() == 0 && AreaControl.countryCode.length() == 0) {
                AreaConfig areaConfig = AreaConfig.INSTANCE;
                PrivacyAgreement.getInstance().getClass();
                // initArea receives whether the privacy agreement has been signed.
                AreaControl.initArea(PrivacyControlManager.isPrivacySigned());
            }
            LogUtils logUtils = LogUtils.INSTANCE;
            Thread currentThread = Thread.currentThread();
            String regionCode = AreaControl.regionCode;
            String countryCode = AreaControl.countryCode;
            // Logs the current thread and both codes, whether they were just initialised or
            // already set.
            logUtils.i("GlobalSearchContentProvider", "initData tid:" + currentThread + " " + regionCode + "  country:" + countryCode);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            // createFailure wraps the throwable, so the caller gets it inside the Result instead
            // of an exception escaping provider initialisation.
            outcome = ResultKt.createFailure(th);
        }
        return new Result(outcome);
    }
}
