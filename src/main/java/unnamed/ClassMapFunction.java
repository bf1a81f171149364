/*
 * Lazily builds reflection data about the class the owner holds, and kind decides what is built.
 * Kind 0 maps the names of enum-constant fields to those fields. Kind 1 collects the names of
 * declared nested classes, and any other kind unions the owner's member names with its nested
 * names. invoke dispatches on kind, and both name-set cases go through buildNameSet, which
 * switches on kind a second time.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.FilteringSequence;

public final class ClassMapFunction extends Lambda implements Function0 {

    public final int kind;
    public final ResultCollector owner;

    public ClassMapFunction(ResultCollector resultCollector, int i) {
        super(0);
        this.kind = i;
        this.owner = resultCollector;
    }

    public final Set buildNameSet() {
        int kind = this.kind;
        ResultCollector owner = this.owner;
        switch (kind) {
            case 1: {
                Class[] declaredClasses = ((ReflectClass) owner.jClass).klass.getDeclaredClasses();
                Intrinsics.checkNotNullExpressionValue(declaredClasses, "getDeclaredClasses(...)");
                Sequence sequence = ArraysKt.asSequence(declaredClasses);
                EmptySimpleNameFilter filter = EmptySimpleNameFilter.INSTANCE;
                // Passing false to FilteringSequence keeps only the classes the filter rejects.
                // The survivors are mapped, listed and turned into a set, so repeated names
                // collapse into one.
                return CollectionsKt.toSet((Iterable) (Collection) CollectionUtils2.toList(CollectionUtils2.map(new FilteringSequence(sequence, false, filter), NameMapper.INSTANCE)));
            }
            default:
                return CollectionsKt.union(owner.getMemberNames(), owner.getNestedNames());
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Iterable iterable = (Iterable) ((ReflectClass) this.owner.jClass).fields();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (((ReflectField) obj).member.isEnumConstant()) {
                        arrayList.add(obj);
                    }
                }
                // An ArrayList is a Collection, so its real size is used and the default of 10
                // never applies. The capacity is then raised to at least 16, so if mapCapacity
                // returns 4, the map still starts at 16.
                int capacity = CapacityUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object obj2 : arrayList) {
                    // The LinkedHashMap keeps the order in which fields() returned the constants,
                    // and a repeated name replaces the earlier entry.
                    linkedHashMap.put(((ReflectField) obj2).getName(), obj2);
                }
                return linkedHashMap;
            case 1:
                return buildNameSet();
            default:
                return buildNameSet();
        }
    }
}
