package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveTypeNames {

    public static final LinkedHashSet PRIMITIVE_FQ_NAMES;

    static {
        Iterable<DataType> iterable = DataType.values;
        // The capacity falls back to 10 when the iterable's size is unknown.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        for (DataType dataType : iterable) {
            Intrinsics.checkNotNullParameter(dataType, "primitiveType");
            arrayList.add(BuiltInNames.builtInsPackage.child(dataType.typeName));
        }
        QualifiedName g = BuiltInTypeNames.extraTypeName.toSafe();
        Intrinsics.checkNotNullExpressionValue(g, "toSafe(...)");
        // The three extra names are appended after the primitive types, in a fixed order.
        ArrayList Q1 = ListUtils.appendElement(g, arrayList);
        QualifiedName g2 = BuiltInTypeNames.secondExtraTypeName.toSafe();
        Intrinsics.checkNotNullExpressionValue(g2, "toSafe(...)");
        ArrayList Q12 = ListUtils.appendElement(g2, Q1);
        QualifiedName g3 = BuiltInTypeNames.thirdExtraTypeName.toSafe();
        Intrinsics.checkNotNullExpressionValue(g3, "toSafe(...)");
        ArrayList Q13 = ListUtils.appendElement(g3, Q12);
        // A LinkedHashSet keeps insertion order and drops duplicate results.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = Q13.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(ControllerConfig.fromName((QualifiedName) it.next()));
        }
        PRIMITIVE_FQ_NAMES = linkedHashSet;
    }
}
