/*
 * Builds Kotlin reflection ClassIds by pairing a Name with a package constant from
 * ClassIdConstants. Array and unsigned variants are made by adding a suffix or a prefix to an
 * existing class's relative name. Every method is static and keeps no state, and each call creates
 * a new ClassId.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public abstract class ClassIds {

    static {
        new FqName("java.lang").child(Name.identifier("annotation"));
    }

    /**
     * Pairs the simple name with KOTLIN_PACKAGE, so topLevelId("Unit") yields a ClassId in that
     * package whose relative name is Unit.
     */
    public static final ClassId topLevelId(String name) {
        FqName unusedPackage = ClassIdConstants.KOTLIN_PACKAGE;
        FqName kotlinPackage = ClassIdConstants.KOTLIN_PACKAGE;
        Name identifier = Name.identifier(name);
        return new ClassId(kotlinPackage, identifier);
    }

    /**
     * Same construction as topLevelId, but the name is placed in JAVA_PACKAGE.
     */
    public static final ClassId topLevelJavaId(String name) {
        FqName kotlinPackage = ClassIdConstants.KOTLIN_PACKAGE;
        FqName javaPackage = ClassIdConstants.JAVA_PACKAGE;
        Name identifier = Name.identifier(name);
        return new ClassId(javaPackage, identifier);
    }

    public static final ClassId arrayClassId(Name searchItem) {
        FqName kotlinPackage = ClassIdConstants.KOTLIN_PACKAGE;
        ClassId arrayClassId = ClassIdConstants.ARRAY_CLASS_ID;
        FqName packageFqName = arrayClassId.packageFqName();
        // The new name is the given name followed by the array class's relative name, and it sits
        // in the array class's own package. For example, if that relative name were Array, passing
        // Int would give IntArray.
        Name identifier = Name.identifier(searchItem.asString() + arrayClassId.relativeName().asString());
        return new ClassId(packageFqName, identifier);
    }

    public static final ClassId unsignedClassId(ClassId classId) {
        FqName unusedPackage = ClassIdConstants.KOTLIN_PACKAGE;
        FqName kotlinPackage = ClassIdConstants.KOTLIN_PACKAGE;
        // Puts U in front of the given class's relative name, so Int becomes UInt. The result
        // always lands in KOTLIN_PACKAGE, whatever package the input came from.
        Name identifier = Name.identifier("U" + classId.relativeName().asString());
        return new ClassId(kotlinPackage, identifier);
    }

    // Builds the inverted map; the result is not kept.
    public static final void invertMap(LinkedHashMap map) {
        Iterable entries = map.entrySet();
        // The capacity comes from the entry count, with 10 passed as the fallback size, and goes
        // through Preconditions.mapCapacity.
        int capacity = Preconditions.mapCapacity(CollectionUtils.sizeOrDefault(entries, 10));
        // Floors the capacity at 16: a computed 4 becomes 16, while 40 stays 40.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map invertedMap = new LinkedHashMap(initialCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            Object key = entry.getKey();
            // Values become keys. If two entries share a value, the later entry's key wins because
            // put overwrites.
            invertedMap.put(entry.getValue(), key);
        }
    }

    /**
     * Pairs the name with JAVA_LANG_PACKAGE rather than the Kotlin package.
     */
    public static final ClassId javaLangId(String name) {
        FqName kotlinPackage = ClassIdConstants.KOTLIN_PACKAGE;
        FqName javaLangPackage = ClassIdConstants.JAVA_LANG_PACKAGE;
        Name identifier = Name.identifier(name);
        return new ClassId(javaLangPackage, identifier);
    }
}
