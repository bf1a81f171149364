/*
 * Holds an annotation's builtins, qualified name and argument map, and computes its type lazily.
 * The first getType call runs the ReflectiveTaskDispatcher built in the constructor, and later
 * calls reuse that value. In PUBLICATION mode several threads may run the initializer at once, but
 * only the first result is kept.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

public final class AnnotationDescriptorImpl implements CellInfoProvider {

    public final KotlinBuiltIns builtIns;
    public final FqName fqName;
    public final Map valueArguments;
    public final Lazy lazyType;

    public AnnotationDescriptorImpl(KotlinBuiltIns builtIns, FqName fqName, Map allValueArguments) {
        Intrinsics.checkNotNullParameter(builtIns, "builtIns");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.builtIns = builtIns;
        this.fqName = fqName;
        // Only this argument is stored without a null check, and getAttributes returns this same
        // map.
        this.valueArguments = allValueArguments;
        this.lazyType = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ReflectiveTaskDispatcher(this, 18));
    }

    @Override // unnamed.CellInfoProvider
    public Action3 getSchema() {
        return Action3.EMPTY;
    }

    @Override // unnamed.CellInfoProvider
    public KotlinType getType() {
        Object value = this.lazyType.getValue();
        // Throws NullPointerException if the lazy initializer produced null, so callers of getType
        // never see null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (KotlinType) value;
    }

    @Override // unnamed.CellInfoProvider
    public FqName getCodec() {
        return this.fqName;
    }

    @Override // unnamed.CellInfoProvider
    public Map getAttributes() {
        return this.valueArguments;
    }
}
