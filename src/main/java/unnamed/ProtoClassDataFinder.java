/*
 * Indexes class protos from a PackagePartList by ClassId and builds ClassData on request. The
 * constructor resolves each proto's fqName through the name table and stores the proto under the
 * resulting id in list order. create looks the id up and returns null when it is absent; otherwise
 * it asks sourceProvider for source info and combines it with the name table and module data.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ProtoClassDataFinder implements ControllerFactory {
    public final LinkedHashMap classLists;
    public final ModuleInfo moduleData;
    public final NameTable nameTable;
    public final Function1 sourceProvider;

    public ProtoClassDataFinder(PackagePartList classProtoList, StorageManagerPiP2 storageManager, ControllerFactoryConfig moduleData, Function1 sourceProvider) {
        this.nameTable = storageManager;
        this.moduleData = moduleData;
        this.sourceProvider = sourceProvider;
        List classProtoList2 = classProtoList.classList;
        Iterable protos = classProtoList2;
        // The size hint falls back to 10 when the iterable's size is unknown, and the capacity is
        // raised to at least 16.
        int capacity = CollectionSizing.mapCapacity(IterableSizes.sizeOrDefault(protos, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap destination = new LinkedHashMap(capacity);
        for (Object element : protos) {
            Object key = TextBindingAdapter.resolveClassId(this.nameTable, ((Class_) element).fqName);
            // A repeated id replaces the earlier proto but keeps the position of its first
            // insertion.
            destination.put(key, element);
        }
        this.classLists = destination;
    }

    @Override
    public ClassData create(ClassId classId) {
        LinkedHashMap classProto = this.classLists;
        Class_ classProto2 = (Class_) classProto.get(classId);
        if (classProto2 == null) {
            return null;
        }
        // sourceProvider is invoked only when the id is found.
        ClassData result = new ClassData(this.nameTable, classProto2, this.moduleData, (ClassSourceInfo) this.sourceProvider.invoke(classId));
        return result;
    }
}
