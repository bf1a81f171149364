/*
 * Suspend lambda that applies a privacy switch to the account state in AccountUtil. create copies
 * owner and enabled into a fresh instance for each run, and invoke builds that instance and runs
 * invokeSuspend with Unit. invokeSuspend never suspends: it does all of its work synchronously and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class PrivacyRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingCardAdapter owner;
    public final boolean enabled;

    public PrivacyRefreshCoroutine(SettingCardAdapter settingCardAdapter, boolean z, Continuation continuation) {
        super(2, continuation);
        this.owner = settingCardAdapter;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrivacyRefreshCoroutine(this.owner, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrivacyRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure, before any account work is done.
        ResultKt.throwOnFailure(obj);
        this.owner.getClass();
        // Turning the switch on requests a user ID and registers the receiver only when no user ID
        // is held yet; an existing ID is kept as is.
        if (this.enabled) {
            boolean z = AccountUtil.isRequesting;
            if (AccountUtil.userId.length() == 0) {
                AccountUtil.requestUserId();
                AccountUtil.registerReceiver();
            }
        } else {
            boolean z3 = AccountUtil.isRequesting;
            AccountUtil.clearAccountData();
            AccountUtil.unregisterReceiver2();
        }
        return Unit.INSTANCE;
    }
}
