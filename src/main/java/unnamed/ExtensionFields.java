/*
 * Registers protobuf-lite extension descriptors in one static initializer, on Kotlin metadata
 * ProtoBuf messages and on several local message types. Each descriptor pairs a containing
 * message's default instance with a field number from 100 to 104, a wire type and a Java class.
 * Singular extensions also carry a default value, and repeated ones do not. The numbers and types
 * must match the ones used when the messages were serialized, or the extension values will not be
 * recognized.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension;

public abstract class ExtensionFields {

    public static final GeneratedExtension hotAppIntPair;
    public static final GeneratedExtension recordIntPair;
    public static final GeneratedExtension recordValue;
    public static final GeneratedExtension promoSearchInfo;
    public static final GeneratedExtension promoSearchValue;
    public static final GeneratedExtension searchLists;
    public static final GeneratedExtension searchFlag;
    public static final GeneratedExtension headLists;
    public static final GeneratedExtension protoClassValue101;
    public static final GeneratedExtension protoClassPromoSearches;
    public static final GeneratedExtension protoClassValue103;
    public static final GeneratedExtension protoClassValue104;
    public static final GeneratedExtension requirementsValue;
    public static final GeneratedExtension requirementsPromoSearches;

    static {
        HotAppMessage hotAppMessage = HotAppMessage.INSTANCE;
        IntPairMessage intPairMessage = IntPairMessage.DEFAULT_INSTANCE;
        ProtoType messageType = ProtoType.MESSAGE;
        // For a singular message extension, the second argument is the value returned when the
        // field is absent, and the third is the message prototype; both are IntPairMessage's
        // default instance here.
        hotAppIntPair = GeneratedMessageLite.newSingularGeneratedExtension(hotAppMessage, intPairMessage, intPairMessage, 100, messageType, IntPairMessage.class);
        RecordMessage recordMessage = RecordMessage.DEFAULT_INSTANCE;
        recordIntPair = GeneratedMessageLite.newSingularGeneratedExtension(recordMessage, intPairMessage, intPairMessage, 100, messageType, IntPairMessage.class);
        // RecordMessage carries two extensions, 100 and 101. Field numbers only need to be unique
        // within one containing type, which is why 100 and 101 recur across messages.
        recordValue = GeneratedMessageLite.newSingularGeneratedExtension(recordMessage, 0, null, 101, ProtoType.INT32, Integer.class);
        PromoSearchMessage promoSearchMessage = PromoSearchMessage.DEFAULT_INSTANCE;
        PromoInfoMessage promoInfoMessage = PromoInfoMessage.DEFAULT_INSTANCE;
        promoSearchInfo = GeneratedMessageLite.newSingularGeneratedExtension(promoSearchMessage, promoInfoMessage, promoInfoMessage, 100, messageType, PromoInfoMessage.class);
        // Scalar extensions pass null as the prototype, and 0 is returned when the INT32 value is
        // unset.
        promoSearchValue = GeneratedMessageLite.newSingularGeneratedExtension(promoSearchMessage, 0, null, 101, ProtoType.INT32, Integer.class);
        SearchMessage searchMessage = SearchMessage.DEFAULT_INSTANCE;
        ListMessage listMessage = ListMessage.DEFAULT_INSTANCE;
        // Repeated extensions take no default value; an absent field reads as an empty list.
        searchLists = GeneratedMessageLite.newRepeatedGeneratedExtension(searchMessage, listMessage, 100, messageType, ListMessage.class);
        // Boolean.FALSE is what a read returns when the flag was never set.
        searchFlag = GeneratedMessageLite.newSingularGeneratedExtension(searchMessage, Boolean.FALSE, null, 101, ProtoType.BOOL, Boolean.class);
        headLists = GeneratedMessageLite.newRepeatedGeneratedExtension(HeadMessage.DEFAULT_INSTANCE, listMessage, 100, messageType, ListMessage.class);
        ProtoBuf.Class protoClass = ProtoBuf.Class.DEFAULT_INSTANCE;
        // ProtoBuf.Class gets four extensions, 101 through 104: INT32 values at 101, 103 and 104,
        // each defaulting to 0, and a repeated PromoSearchMessage list at 102.
        protoClassValue101 = GeneratedMessageLite.newSingularGeneratedExtension(protoClass, 0, null, 101, ProtoType.INT32, Integer.class);
        protoClassPromoSearches = GeneratedMessageLite.newRepeatedGeneratedExtension(protoClass, promoSearchMessage, 102, messageType, PromoSearchMessage.class);
        protoClassValue103 = GeneratedMessageLite.newSingularGeneratedExtension(protoClass, 0, null, 103, ProtoType.INT32, Integer.class);
        protoClassValue104 = GeneratedMessageLite.newSingularGeneratedExtension(protoClass, 0, null, 104, ProtoType.INT32, Integer.class);
        ProtoBuf.Package requirements = ProtoBuf.Package.DEFAULT_INSTANCE;

        // The Package extensions use 101 and 102 with the same types as the Class ones; the reuse
        // is allowed because the containing type differs.
        requirementsValue = GeneratedMessageLite.newSingularGeneratedExtension(requirements, 0, null, 101, ProtoType.INT32, Integer.class);
        requirementsPromoSearches = GeneratedMessageLite.newRepeatedGeneratedExtension(requirements, promoSearchMessage, 102, messageType, PromoSearchMessage.class);
    }
}
