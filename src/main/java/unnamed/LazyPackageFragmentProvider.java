/*
 * Supplies package fragments looked up by fully qualified name, creating each one lazily and
 * memoizing it in a concurrent cache keyed by that name. getFragments, collectFragments and
 * getSubPackages all go through getOrCreateFragment, so they share one cache. The context built in
 * the constructor provides the storage manager behind the cache, the class finder and the module
 * shown by toString.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.CacheWithNotNullValuesBasedOnMemoizedFunction;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.InitializedLazyImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPackage;

/**
 * 按全限定名懒加载并缓存包片段。
 */
public final class LazyPackageFragmentProvider implements ClassAnnotationHandler {
    /* 上下文对象 */
    public final PopLayerArgs moduleContext;
    /* 以全限定名为key的包片段缓存 */
    public final CacheWithNotNullValuesBasedOnMemoizedFunction fragmentCache;

    /**
     * 创建上下文，并基于其存储建立以fqName为key的包片段缓存
     */
    public LazyPackageFragmentProvider(JavaResolverComponents c) {
        // The context wraps the resolver components together with CrossDeviceReporter.INSTANCE and
        // an already-initialized lazy holding null.
        PopLayerArgs jc = new PopLayerArgs(c, CrossDeviceReporter.INSTANCE, new InitializedLazyImpl(null));
        this.moduleContext = jc;
        LockBasedStorageManager memo = (LockBasedStorageManager) jc.getStorage();
        memo.getClass();
        // The backing map starts with capacity 3, load factor 1.0 and concurrency level 2, and the
        // cache is built on the context's storage manager.
        this.fragmentCache = new CacheWithNotNullValuesBasedOnMemoizedFunction(memo, new ConcurrentHashMap(3, 1.0f, 2));
    }

    /**
     * 返回指定的fqName所对应的包片段列表
     */
    @Override
    public final List getFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // getOrCreateFragment either returns a fragment or throws, so this list always holds
        // exactly one element.
        return ActivityUtils.listOfNotNull(getOrCreateFragment(fqName));
    }

    /**
     * 始终返回false
     */
    @Override
    public final boolean isEmpty(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ((JavaResolverComponents) this.moduleContext.components).classFinder.getClass();
        // The package object is built and discarded, and the answer is false for every name.
        new ReflectJavaPackage(fqName);
        return false;
    }

    /**
     * 把fqName对应的包片段加入result
     */
    @Override
    public final void collectFragments(FqName fqName, ArrayList result) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Each call appends one fragment, so calling it twice with the same name and list leaves
        // duplicates in result.
        CollectionHelpers.addIfNotNull(getOrCreateFragment(fqName), result);
    }

    /**
     * 从缓存中取出fqName对应的包片段，不存在时创建
     */
    public final LazyPackageFragment getOrCreateFragment(FqName fqName) {
        ((JavaResolverComponents) this.moduleContext.components).classFinder.getClass();
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // The key pairs the name with a DispatchLambda holding this provider and the package. The
        // cache uses it to compute the entry for this name.
        ReflectJavaPackage fqKey = new ReflectJavaPackage(fqName);
        DispatchLambda key = new DispatchLambda(11, this, fqKey);
        CacheWithNotNullValuesBasedOnMemoizedFunction computeBlock = this.fragmentCache;
        computeBlock.getClass();
        Object owner = computeBlock.invoke(new CacheRequest(fqName, key));
        // The cache stores only non-null values. A null here is reported and then throw null
        // raises NullPointerException.
        if (owner == null) {
            CacheWithNotNullValuesBasedOnMemoizedFunction.reportNull(3);
            throw null;
        }
        return (LazyPackageFragment) owner;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LazyJavaPackageFragmentProvider of module ");
        sb.append(((JavaResolverComponents) this.moduleContext.components).module);
        return sb.toString();
    }

    /**
     * 返回包片段中的子包列表，为null时返回空列表
     */
    @Override
    public final Collection getSubPackages(FqName fqName, Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        // subPackageNames is invoked on every call. When it yields null, an empty list is returned
        // instead.
        List names = (List) getOrCreateFragment(fqName).subPackageNames.invoke();
        return (Collection) (names == null ? EmptyList.INSTANCE : names);
    }
}
