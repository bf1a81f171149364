/*
 * Coroutine body that reports a switch change to a content provider. It packs the given types into
 * a bundle under "type", sets "status" to "1", and calls the provider method with a "status:"
 * argument built from the stored status. invoke creates a fresh instance for each call and runs it
 * through to the end without suspending.
 */
package unnamed;

import android.os.Bundle;

import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchIntellInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String status;
    public final List types;

    public SwitchIntellInfoCoroutine(String str, List list, Continuation continuation) {
        super(2, continuation);
        this.status = str;
        this.types = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwitchIntellInfoCoroutine(this.status, this.types, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built with the given continuation so each launch has its own state;
        // the scope argument itself is not used.
        SwitchIntellInfoCoroutine coroutine = (SwitchIntellInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putStringArrayList takes only that type; a
        // null list would throw here.
        bundle.putStringArrayList("type", new ArrayList(this.types));
        bundle.putString("status", "1");
        LogUtils logUtils = LogUtils.INSTANCE;
        bundle.toString();
        ExternalSwitchManager externalSwitchManager = ExternalSwitchManager.instance;
        ContentProviderCaller.call("operateIntellInfoMgrSwitch", "com.hihonor.provider.aipluginengine", "status:" + this.status, bundle);
        return Unit.INSTANCE;
    }
}
