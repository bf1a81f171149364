/*
 * Indexes a JavaClass's functions, properties and type aliases by Name, keeping only the members
 * that memberFilter accepts, so lookups need no rescan. The constructor builds three
 * insertion-ordered maps once: functions as a list per name, since several functions can share a
 * name, and properties and type aliases as one entry per name. getRecords, getSummary and
 * getRecord read those maps. getPendingIds and getAllKeys instead re-filter ownerClass on every
 * call, and getAllIds returns the type-alias map's live key view.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

public final class ClassMemberIndex implements PluginRepository {
    public final LinkedHashMap functionsByName;
    public final JavaClass ownerClass;
    public final Function1 memberFilter;
    public final Function1<Object, Boolean> scopeMapper;
    public final LinkedHashMap propertiesByName;
    public final LinkedHashMap typeAliasesByName;



    public ClassMemberIndex(JavaClass classInfo, Function1 callback3) {
        Intrinsics.checkNotNullParameter(classInfo, "jClass");
        this.ownerClass = classInfo;
        this.memberFilter = callback3;
        // Wraps memberFilter so its untyped result is cast to Boolean; a filter returning anything
        // else fails with ClassCastException when the sequence is filtered.
        this.scopeMapper = member -> (Boolean) this.memberFilter.invoke(member);

        // Groups the accepted functions under their names, creating each list on first sight; two
        // overloads named foo end up in one two-element list, in declaration order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = SequenceUtilsKt.filter(ListUtils.toSequence((Iterable) classInfo.getFunctions()), this.scopeMapper).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Name name = ((FunctionDescriptor) next).getName();
            Object obj = linkedHashMap.get(name);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(name, obj);
            }
            ((List) obj).add(next);
        }
        this.functionsByName = linkedHashMap;
        Iterator it2 = SequenceUtilsKt.filter(ListUtils.toSequence((Iterable) this.ownerClass.getProperties()), this.memberFilter).iterator();
        // Properties keep one entry per name, so if two accepted properties share a name, the
        // later one replaces the earlier.
        Map properties = new LinkedHashMap();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            properties.put(((PropertyDescriptor) next2).getName(), next2);
        }
        this.propertiesByName = (LinkedHashMap) properties;
        Iterable<TypeAliasDescriptor> typeAliases = this.ownerClass.getTypeAliases();

        Function1 memberFilter = this.memberFilter;
        Collection arrayList = new ArrayList();
        Iterator it3 = typeAliases.iterator();
        while (it3.hasNext()) {
            Object next3 = it3.next();
            if (((Boolean) memberFilter.invoke(next3)).booleanValue()) {
                arrayList.add(next3);
            }
        }
        Iterable<TypeAliasDescriptor> mProperties = (Iterable) arrayList;

        // Sizes the type-alias map from the filtered count using Preconditions.mapCapacity, raised
        // to at least 16; with zero accepted aliases the capacity is 16. Duplicate names keep the
        // last alias.
        Map<Name, TypeAliasDescriptor> map = new LinkedHashMap<Name, TypeAliasDescriptor>(Preconditions.mapCapacity(CollectionsKt.collectionSizeOrDefault(mProperties, 10)) < 16 ? 16 : Preconditions.mapCapacity(CollectionsKt.collectionSizeOrDefault(mProperties, 10)));
        Iterator it4 = mProperties.iterator();
        while (it4.hasNext()) {
            Object next4 = it4.next();
            map.put(((TypeAliasDescriptor) next4).getName(), (TypeAliasDescriptor) next4);
        }
        this.typeAliasesByName = (LinkedHashMap) map;
    }

    @Override
    public final Set getPendingIds() {
        // Rebuilds the function-name set from ownerClass rather than from functionsByName's keys,
        // so it reflects the class as it is when called.
        Iterator it = SequenceUtilsKt.filter(ListUtils.toSequence((Iterable) this.ownerClass.getFunctions()), this.scopeMapper).iterator();
        Set linkedHashSet = new LinkedHashSet();
        while (it.hasNext()) {
            linkedHashSet.add(((FunctionDescriptor)it.next()).getName());
        }
        return linkedHashSet;
    }

    @Override
    public final TypeAliasDescriptor getRecord(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (TypeAliasDescriptor) this.typeAliasesByName.get(name);
    }

    @Override
    public final Collection getRecords(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Unknown names give an empty list rather than null, so callers can iterate the result
        // directly.
        List list = (List) this.functionsByName.get(name);
        if (list != null) {
            return list;
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final PropertyDescriptor getSummary(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (PropertyDescriptor) this.propertiesByName.get(name);
    }

    @Override
    public final Set getAllIds() {
        // Returns the map's own key view, so it changes if typeAliasesByName is ever changed.
        return this.typeAliasesByName.keySet();
    }

    @Override
    public final Set getAllKeys() {
        // Like getPendingIds, this re-filters the class's properties on each call instead of
        // reading propertiesByName.
        Iterator it = SequenceUtilsKt.filter(ListUtils.toSequence((Iterable) this.ownerClass.getProperties()), this.memberFilter).iterator();
        Set linkedHashSet = new LinkedHashSet();
        while (it.hasNext()) {
            linkedHashSet.add(((PropertyDescriptor)it.next()).getName());
        }
        return linkedHashSet;
    }
}
