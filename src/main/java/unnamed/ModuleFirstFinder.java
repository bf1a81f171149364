/*
 * Singleton function that, given a module, reads the dependency list from its CapabilityHolder
 * capability and returns the first dependency that is a ModuleProvider, or null when there is
 * none.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class ModuleFirstFinder extends Lambda<Object> implements Function1<Object, Object> {
    public static final ModuleFirstFinder INSTANCE = new ModuleFirstFinder(1);

    @Override
    public final Object invoke(Object obj) {
        ModuleInfo proxy = (ModuleInfo) obj;
        Intrinsics.checkNotNullParameter(proxy, "module");
        Object capability = proxy.getCapability(CapabilityKeys.HOLDER_KEY);
        // The list is read through LazyValues with the first PROPERTIES entry; a capability that
        // is not a CapabilityHolder fails the cast.
        List list = (List) LazyValues.getValue(((CapabilityHolder) capability).dependencies, CapabilityHolder.PROPERTIES[0]);
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (next instanceof ModuleProvider) {
                arrayList.add(next);
            }
        }
        return (ModuleProvider) CollectionsKt.firstOrNull(arrayList);
    }

    public ModuleFirstFinder(int i) {
        super(i);
    }
}
