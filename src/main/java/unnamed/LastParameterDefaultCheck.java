/*
 * Validation step for a function that returns null when the check passes and an error message
 * otherwise. It passes only when a last value parameter exists, declaresDefault is false for it
 * and its defaultValue is null. A function with no value parameters therefore also gets the
 * message.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LastParameterDefaultCheck extends Lambda<Object> implements Function1<Object, Object> {
    public static final LastParameterDefaultCheck INSTANCE = new LastParameterDefaultCheck(1);

    public LastParameterDefaultCheck(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        CallableInfo callableInfo = (FunctionInfo) obj;
        Intrinsics.checkNotNullParameter(callableInfo, "$this$$receiver");
        List list = callableInfo.getValueParameters();
        Intrinsics.checkNotNullExpressionValue(list, "getValueParameters(...)");
        ValueParameter valueParameter = (ValueParameter) ListUtils.getLastOrNull(list);
        boolean z = false;
        if (valueParameter != null && !VarargUtils.declaresDefault(valueParameter) && ((ValueParameterImpl) valueParameter).defaultValue == null) {
            z = true;
        }
        List rules = SignatureRules.rules;
        return !z ? "last parameter should not have a default value or be a vararg" : null;
    }
}
