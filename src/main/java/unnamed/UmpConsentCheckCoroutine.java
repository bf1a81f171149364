/*
 * Coroutine body that starts a consent information update for the home activity when the region
 * check and the ads switch both allow it. It never suspends. It either returns at once or posts a
 * ConsentInfoUpdateTask to the consent components' executor and returns, leaving results to the
 * success and failure dispatchers it builds. The activity is held only through one WeakReference,
 * which both dispatchers share.
 */
package unnamed;

import android.app.Activity;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UmpConsentCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivacyLifecycle presenter;

    public UmpConsentCheckCoroutine(PrivacyLifecycle privacyLifecycle, Continuation continuation2) {
        super(2, continuation2);
        this.presenter = privacyLifecycle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new UmpConsentCheckCoroutine(this.presenter, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs its body immediately, with Unit as the
        // resumed value.
        return ((UmpConsentCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result.
        ResultKt.throwOnFailure(obj);
        PrivacyLifecycle privacyLifecycle = this.presenter;
        privacyLifecycle.getClass();
        boolean z = true;
        // Both conditions are required. adsSwitch must equal the string "1"; any other value,
        // including null, returns early without logging.
        if (!AreaControl.isDr3() || !Intrinsics.areEqual(MainPageConfigManager.adsSwitch, "1")) {
            z = false;
        }
        if (!z) {
            return Unit.INSTANCE;
        }
        LogUtils.INSTANCE.i("PrivacyLife", "umpCheck");
        ConsentClient consentClient = ConsentClient.Companion.getInstance(AppContextHolder2.getAppContext());
        HomeActivity homeActivity = privacyLifecycle.activity;
        ConsentResultCallback consentResultCallback = new ConsentResultCallback(24);
        Intrinsics.checkNotNullParameter(homeActivity, "activity");
        WeakReference weakReference = new WeakReference(homeActivity);
        TaskListeners taskListeners = new TaskListeners(5);
        RequestParameters requestParameters = new RequestParameters(taskListeners);
        Activity activity = (Activity) weakReference.get();
        // If the activity has been collected or the client is unavailable, no request is made and
        // consentResultCallback is never invoked from here.
        if (activity != null && consentClient.isAvailable()) {
            ConsentState consentState = consentClient.consentState;
            AuthResultDispatcher2 authResultDispatcher2 = new AuthResultDispatcher2(9, weakReference, consentClient, consentResultCallback);
            com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher failureDispatcher = new com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher(21, weakReference, consentResultCallback);
            // requestInProgress is set under the state's lock, while requestParameters is assigned
            // after the lock is released.
            synchronized (consentState.lock) {
                consentState.requestInProgress = true;
            }
            consentState.requestParameters = requestParameters;
            AppComponents appComponents = consentState.components;
            appComponents.getClass();
            appComponents.executor.execute(new ConsentInfoUpdateTask(appComponents, activity, requestParameters, authResultDispatcher2, failureDispatcher));
        }
        return Unit.INSTANCE;
    }
}
