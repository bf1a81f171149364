/*
 * Coroutine body that looks up the version code of the captured package name through PackageUtils
 * and returns it boxed as an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class TextLengthCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ String packageName;

    public TextLengthCalculator(String str, Continuation continuation) {
        super(2, continuation);
        this.packageName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextLengthCalculator(this.packageName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike a Unit-returning lambda, invoke passes the body's result through, so the awaiting
        // caller receives the version code.
        TextLengthCalculator textLengthCalculator = (TextLengthCalculator) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return textLengthCalculator.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resumption before any lookup is done.
        ResultKt.throwOnFailure(obj);
        // Boxed because invokeSuspend must return an Object.
        return new Integer(PackageUtils.getVersionCode(this.packageName));
    }
}
