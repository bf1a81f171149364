/*
 * A no-argument function whose invoke picks one of three computations on a JavaPackageParts owner,
 * chosen by the id given at construction, so one class can back several lazily computed values of
 * that owner. Id 0 returns a map built from an empty list. Id 1 maps the JVM class names of the
 * owner's binary classes to class names. Any other id returns an empty ArrayList.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Lambda;

public final class LazyPropertyComputer extends Lambda implements NoArgFunction {
    /**
     * Chooses the switch branch in invoke; 0 and 1 have their own branches, and every other value
     * falls to default.
     */
    public final int id;
    public final JavaPackageParts owner;

    public LazyPropertyComputer(JavaPackageParts packageParts, int i) {
        super(0);
        this.id = i;
        this.owner = packageParts;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        JavaPackageParts this$0 = this.owner;
        switch (i) {
            case 0:
                ClassFinder finder = ((JavaResolverComponents) this$0.context.components).finder;
                this$0.javaPackage.getSource();
                ((ClassFinderImpl) finder).getClass();
                // The result is MapUtils.toMap applied to a new, empty ArrayList.
                return MapUtils.toMap(new ArrayList());
            case 1:
                HashMap hashMap = new HashMap<>();
                // Reads the binaryClasses map through StorageUtils.getValue with the first
                // delegated property; its keys are internal class name strings.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) StorageUtils.getValue(this$0.binaryClasses, JavaPackageParts.$$delegatedProperties[0])).entrySet()) {
                    String str = (String) entry.getKey();
                    BinaryClass value = (BinaryClass) entry.getValue();
                    InternalClassName jvmClassName = InternalClassName.byInternalName(str);
                    ClassHeader header = ((BinaryClassImpl) value).header;
                    // Ordinal 2 maps a class name to itself. Ordinal 5 maps it to its multifile
                    // class name, but only when the kind is MULTIFILE_CLASS_PART and that name is
                    // non-null. Every other kind adds no entry.
                    int ordinal = header.kind.ordinal();
                    if (ordinal != 2) {
                        if (ordinal == 5) {
                            String partName = header.kind == HeaderKind.MULTIFILE_CLASS_PART ? header.multifileClassName : null;
                            if (partName != null) {
                                hashMap.put(jvmClassName, InternalClassName.byInternalName(partName));
                            }
                        }
                    } else {
                        hashMap.put(jvmClassName, jvmClassName);
                    }
                }
                return hashMap;
            default:
                this$0.partsProvider.getClass();
                // Returns an empty ArrayList whose initial capacity comes from sizeOrDefault on
                // EmptyList with a fallback of 10.
                return new ArrayList(CollectionUtils.sizeOrDefault(EmptyList.INSTANCE, 10));
        }
    }
}
