/*
 * Lazily resolved package fragment. The constructor fixes the name and resolves the schema from
 * the package source, or uses Action3.EMPTY without one. It also registers a lock-based lazy value
 * built by ScopedFactory and takes the first source element as container source. getType computes
 * the type only on first read.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.CollectionsKt;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.LockBasedLazyValue;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.jvm.internal.ReflectionFactory;

public class LazyPackageFragment implements CellInfoProvider, TypedElement {
    /**
     * Holds the reference for the "type" property, used as the key when reading memberScope
     * through LazyValues.
     */
    public static final AppStateItem[] PROPERTIES;
    public final FqName fqName;
    public final Action3 scope;
    public final LockBasedLazyValue memberScope;
    public final SourceElement containerSource;

    static {
        ReflectionFactory provider = ProviderLoader.provider;
        PROPERTIES = new AppStateItem[]{provider.property(new PropertyReference1Impl(provider.classOf(LazyPackageFragment.class), "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};
    }

    public LazyPackageFragment(LazyJavaResolverContext context, JavaPackage packageSource, FqName fqName) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
        // A null packageSource yields Action3.EMPTY. Otherwise the package goes through the
        // components' resolver, which is cast to Logger5.
        this.scope = packageSource != null ? ((Logger5) ((JavaResolverComponents) context.components).resolver).resolve(packageSource) : Action3.EMPTY;
        StorageManager storageProvider = context.getStorageProvider();
        ScopedFactory factory = new ScopedFactory(8, context, this);
        // The storage provider must be a LockBasedStorageManager, or the cast throws
        // ClassCastException. A null one throws from getClass.
        LockBasedStorageManager requestContext2 = (LockBasedStorageManager) storageProvider;
        requestContext2.getClass();
        this.memberScope = new LockBasedLazyValue(requestContext2, factory);
        // Uses the first source element of the package, or null when it has none or no package is
        // given.
        this.containerSource = packageSource != null ? (SourceElement) CollectionsKt.firstOrNull(((PackageImpl) packageSource).getSourceElements()) : null;
    }

    @Override
    public final Action3 getSchema() {
        return this.scope;
    }

    @Override
    public final FqName getCodec() {
        return this.fqName;
    }

    @Override
    public final SimpleType getType() {
        // Reads the lazy value, so the ScopedFactory runs on the first call and later calls reuse
        // its result.
        return (AbstractTypeDescriptor) LazyValues.getValue(memberScope, PROPERTIES[0]);
    }

    @Override
    public final void dispose() {
    }

    @Override
    public Map getValues() {
        return MapConstants.EMPTY;
    }
}
