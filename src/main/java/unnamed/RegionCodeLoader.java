/*
 * Coroutine body that yields a region string without ever suspending. It returns the DeviceUtil2
 * lazy value when that is non-empty, and otherwise GrsManager.readLocalUrl for
 * AreaControl.countryCode.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RegionCodeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public RegionCodeLoader(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Ignores the scope argument and builds a fresh instance of arity 2 each time it is
        // started.
        return new RegionCodeLoader(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RegionCodeLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String str = "";
        // Any Throwable, including a null country code rejected by checkNotNullParameter, leaves
        // the result as "".
        try {
            String value = (String) DeviceUtil2.lazyValue.getValue();
            if (value.length() != 0) {
                str = value;
            } else {
                String str2 = AreaControl.countryCode;
                Intrinsics.checkNotNullParameter(str2, "countryCode");
                str = GrsManager.INSTANCE.readLocalUrl("com.hihonor.hianalytics", str2, "ROOT");
            }
        } catch (Throwable unused) {
        }
        return str;
    }
}
