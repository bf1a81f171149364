/*
 * Fans package-fragment queries for one FqName out to a fixed list of PackageFragmentProvider
 * instances and merges their answers. queryItems and collectInto pass each provider in list order
 * to CoroutineDispatchers.collectFrom with one shared ArrayList. queryItemsWithFilter unions the
 * providers' results in a set. isExcluded holds only when itemMatches is true for every provider.
 * toString returns the debug name given to the constructor.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;

public final class CompositePackageFragmentProvider implements ClassAnnotationHandler {
    public final String debugName;
    public final List providers;

    public CompositePackageFragmentProvider(List providers, String debugName) {
        Intrinsics.checkNotNullParameter(debugName, "debugName");
        this.providers = providers;
        this.debugName = debugName;
        providers.size();
        CollectionsKt.toList((Iterable) providers).size();
    }

    @Override
    public final List queryItems(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // One accumulator is shared by all providers, so items come out in provider order and
        // duplicates are kept.
        ArrayList arrayList = new ArrayList();
        Iterator<PackageFragmentProvider> it = ((List<PackageFragmentProvider>) this.providers).iterator();
        while (it.hasNext()) {
            CoroutineDispatchers.collectFrom(it.next(), fqName, arrayList);
        }
        return ListUtils.toArrayList(arrayList);
    }

    @Override
    public final boolean isExcluded(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        List list = this.providers;
        // With no providers the answer is true.
        if ((list instanceof Collection) && list.isEmpty()) {
            return true;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Stops at the first provider for which itemMatches is false and reports false.
            if (!CoroutineDispatchers.itemMatches((PackageFragmentProvider) iterator.next(), fqName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void collectInto(FqName fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Iterator<PackageFragmentProvider> it = ((List<PackageFragmentProvider>) this.providers).iterator();
        while (it.hasNext()) {
            CoroutineDispatchers.collectFrom(it.next(), fqName, arrayList);
        }
    }

    @Override
    public final String toString() {
        return this.debugName;
    }

    @Override
    public final Collection queryItemsWithFilter(FqName fqName, Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        // A HashSet drops items that more than one provider returns, and it does not keep provider
        // order.
        AbstractCollection result = new HashSet();
        for (PackageFragmentProvider next : (List<PackageFragmentProvider>) this.providers) {
            // Each provider applies nameFilter itself; the filter is not applied again here.
            result.addAll(next.queryItemsWithFilter(fqName, nameFilter));
        }
        return result;
    }
}
