package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.ReflectJvmMapping;
import kotlin.reflect.jvm.internal.KProperty2Impl;
import kotlin.jvm.internal.Lambda;

/**
 * kotlin-reflect KProperty2Impl's two lazy initializers: kind 0 makes the property's getter; any other
 * kind returns the property's delegate source (its backing field).
 */
public final class LazyFactory extends Lambda implements Function0 {

    public final KProperty2Impl owner;

    public final int kind;

    public LazyFactory(KProperty2Impl fragmentOwner, int i) {
        super(0);
        this.kind = i;
        this.owner = fragmentOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new KProperty2Impl.Getter(this.owner);
            default:
                return ReflectJvmMapping.getJavaField(this.owner);
        }
    }
}
