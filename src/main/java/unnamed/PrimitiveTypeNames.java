/*
 * Builds, once at class load, the ordered set of ClassIds for Kotlin's numeric built-in types plus
 * String, Boolean and Enum. Each numeric PrimitiveType's name becomes a child of the built-ins
 * package, the three extra names are appended, and every fully qualified name is turned into a
 * top-level ClassId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import java.util.List;

public final class PrimitiveTypeNames {

    public static final LinkedHashSet PRIMITIVE_FQ_NAMES;

    static {
        Iterable<PrimitiveType> iterable = PrimitiveType.NUMBER_TYPES;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        for (PrimitiveType dataType : iterable) {
            Intrinsics.checkNotNullParameter(dataType, "primitiveType");
            // The child name is the type name under the built-ins package, giving one FqName per
            // numeric type in the order NUMBER_TYPES yields them.
            arrayList.add(StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(dataType.getTypeName()));
        }
        FqName g = StandardNames.FqNames.string.toSafe();
        Intrinsics.checkNotNullExpressionValue(g, "toSafe(...)");
        // plus returns a new list each time, leaving the earlier list unchanged; each toSafe
        // result is null-checked before it is appended.
        List Q1 = CollectionsKt.plus(arrayList, g);
        FqName g2 = StandardNames.FqNames._boolean.toSafe();
        Intrinsics.checkNotNullExpressionValue(g2, "toSafe(...)");
        List Q12 = CollectionsKt.plus(Q1, g2);
        FqName g3 = StandardNames.FqNames._enum.toSafe();
        Intrinsics.checkNotNullExpressionValue(g3, "toSafe(...)");
        List Q13 = CollectionsKt.plus(Q12, g3);
        // LinkedHashSet keeps insertion order, numeric types first, then String, Boolean and Enum,
        // and would drop any repeated ClassId.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = Q13.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(ClassId.topLevel((FqName) it.next()));
        }
        PRIMITIVE_FQ_NAMES = linkedHashSet;
    }
}
