/*
 * Coroutine body that reacts to a network change for the host it wraps. The host is read as a
 * HostEvent whose kind picks the action. Kind 0 completes a deferred with true. Any other kind
 * treats the target as the home activity and, if privacy is signed and the network is allowed,
 * posts a SearchUrlFetchEvent on the event bus. The body never suspends, so invoke runs it to
 * completion and returns Unit.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppNetworkChangeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkChangeHost host;

    public AppNetworkChangeTask(NetworkChangeHost networkChangeHost, Continuation continuation) {
        super(2, continuation);
        this.host = networkChangeHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppNetworkChangeTask(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance for the given continuation and runs its body directly.
        AppNetworkChangeTask appNetworkChangeTask = (AppNetworkChangeTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        appNetworkChangeTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HostEvent hostEvent;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException unless the host is a HostEvent.
        hostEvent = (HostEvent) this.host;
        switch (hostEvent.kind) {
            case 0:
                LogUtils.INSTANCE.i("AppInstaller", "networkChange");
                DelegatingDeferred delegatingDeferred = (DelegatingDeferred) hostEvent.target;
                Boolean valueOf = Boolean.TRUE;
                ((DeferredValueHolder) delegatingDeferred).complete(valueOf);
                break;
            default:
                HomeActivity homeActivity = (HomeActivity) hostEvent.target;
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("HomeAct", "updateNetChg");
                ServiceLocator2.getInstance().getClass();
                boolean isPrivacySigned = PrivacyControlManager.isPrivacySigned();
                // Both checks must pass; otherwise only the log line above is written.
                if (isPrivacySigned && NetworkStateManager.isNetworkAllowed(false)) {
                    homeActivity.getSearchViewModel().getClass();
                    LiveEventBus.INSTANCE.get(ViewHolderFactory.class).post(new SearchUrlFetchEvent());
                    logUtils.i("HomeAct", "fetchSearchUrl from net");
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
