/*
 * A single Function1 whose behavior is chosen by kind. Kind 0 builds a SearchItem from a String,
 * kinds 1 and 2 cast the argument to Expression, and kind 3 returns the result of a LazyHolder's
 * initializer. Any other kind tests an FqName. An argument of the wrong type for the chosen kind
 * throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class FunctionAdapter implements Function1 {
    public final int kind;

    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return SearchItem.create((String) p1);
            case 1:
                return (Expression) p1;
            case 2:
                return (Expression) p1;
            case 3:
                return ((LazyHolder) p1).initializer.invoke();
            default:
                FqName name = (FqName) p1;
                String[] strArr = new String[3];
                boolean z = false;
                strArr[0] = "name";
                strArr[1] = "kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1";
                strArr[2] = "invoke";
                // Null throws IllegalArgumentException; otherwise the result is false only when
                // the name equals NameConstants.EXCLUDED.
                if (name == null) {
                    String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", strArr);
                    throw new IllegalArgumentException(format);
                } else if (!name.equals(NameConstants.EXCLUDED)) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
