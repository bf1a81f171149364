package unnamed;

import com.hihonor.search.utils.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets the enhanced-service switch to the given status ("1" on) through the AI plug-in engine's
 * provider (its caller: AuthDialogClickListener's agree for an enabled enhanced-service
 * row, kind 1). The method is named like the provider's other pairs: queryIntellInfoMgrMessage /
 * operateIntellInfoMgrSwitch (SwitchIntellInfoCoroutine), so queryIntelliEnhancedMessage /
 * operateIntelliEnhancedSwitch; ExternalSwitchManager.queryEnhancedServiceSwitch reads the result.
 */
public final class AuthEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String status;

    public AuthEvent(String status, Continuation continuation) {
        super(2, continuation);
        this.status = status;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthEvent(this.status, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object result = ContentProviderCaller.call("operateIntelliEnhancedSwitch", "com.hihonor.provider.aipluginengine", "status:" + this.status, null);
        LogUtils.INSTANCE.i("ExternalSwitchManager", "operateIntelliEnhancedSwitch:" + result);
        return Unit.INSTANCE;
    }
}
