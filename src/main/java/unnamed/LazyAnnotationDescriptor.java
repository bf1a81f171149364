/*
 * A package fragment whose attribute map is computed by ValueArgumentsComputation through the
 * storage manager of the context c. The computation runs on first read, not at construction. The
 * static block builds the Kotlin property reference that StorageKt.getValue takes together with
 * the lazy value.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class LazyAnnotationDescriptor extends LazyPackageFragment {
    public static final KProperty[] $$delegatedProperties;
    public final NullableLazyValue lazyValueArguments;

    static {
        ReflectionFactory reflection = ProviderLoader.provider;
        KClass kClass = reflection.getOrCreateKotlinClass(LazyAnnotationDescriptor.class);
        $$delegatedProperties = new KProperty[]{reflection.property1(new PropertyReference1Impl(kClass, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public LazyAnnotationDescriptor(FqName fqName, PopLayerArgs c) {
        super(c, fqName, SourceElements.NO_SOURCE);
        // c must not be null. Its storage manager is cast to LockBasedStorageManager, so any other
        // implementation fails at this point.
        Intrinsics.checkNotNullParameter(c, "c");
        StorageManager storageManager = c.getStorageManager();
        ValueArgumentsComputation computation = ValueArgumentsComputation.INSTANCE;
        LockBasedStorageManager lockBasedStorageManager = (LockBasedStorageManager) storageManager;
        // getClass() acts as a null check on the storage manager before it is used.
        lockBasedStorageManager.getClass();
        this.lazyValueArguments = new NullableLazyValue(lockBasedStorageManager, computation);
    }

    @Override
    public final Map getAttributes() {
        // The first call runs the computation. The result may be null, because the lazy value is
        // nullable.
        return (Map) StorageKt.getValue(this.lazyValueArguments, $$delegatedProperties[0]);
    }
}
