/*
 * Wraps the type list of a Kotlin metadata TypeTable for index lookup. When the table's first
 * presence bit is set, every type at or after the stored index (maxVersion here) is rebuilt with
 * enabled_ set to true and marked present in bitField0_. Earlier types are kept unchanged. Without
 * that bit, the table's list is used as is. The no-argument constructor starts with an empty
 * mutable list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoTypeList {
    public final List<ProtoBuf.Type> types;

    public ProtoTypeList() {
        this.types = new ArrayList();
    }

    public ProtoBuf.Type getType(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return this.types.get(index);
    }

    public ProtoTypeList(ProtoBuf.TypeTable requirementType) {
        List<ProtoBuf.Type> typeList;
        typeList = requirementType.typeList_;
        // For example, maxVersion 2 with three types keeps entries 0 and 1 and rebuilds entry 2.
        if ((requirementType.bitField0_ & 1) == 1) {
            int maxVersion = requirementType.maxVersion_;
            Intrinsics.checkNotNullExpressionValue(typeList, "getTypeList(...)");
            Iterable<ProtoBuf.Type> iterable = typeList;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            int index = 0;
            for (ProtoBuf.Type protoType : iterable) {
                int next = index + 1;
                // index goes negative only after int overflow, which aborts the copy.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProtoBuf.Type protoType2 = protoType;
                // entries from maxVersion on are rebuilt with the enabled flag set
                if (index >= maxVersion) {
                    Variable2 config = ProtoBuf.Type.builder(protoType2);
                    config.bitField0_ |= 2;
                    config.enabled_ = true;
                    ProtoBuf.Type typeBuilder = config.buildPartial();
                    // buildPartial skips the required-field check, so isInitialized is tested here
                    // and an incomplete type aborts construction with UninitializedProtoException.
                    if (typeBuilder.isInitialized()) {
                        protoType2 = typeBuilder;
                    } else {
                        throw new UninitializedProtoException();
                    }
                }
                arrayList.add(protoType2);
                index = next;
            }
            typeList = arrayList;
        }
        Intrinsics.checkNotNullExpressionValue(typeList, "run(...)");
        this.types = typeList;
    }
}
