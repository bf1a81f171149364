/*
 * Declares protobuf extension descriptors that attach extra fields to several message types,
 * including Kotlin metadata's ProtoBuf.Class. registerAll adds all twelve to a KeyMap, so a parser
 * using that map can recognise them. Most of them carry a ListMessage payload at field 150. The
 * i27.u container gets four distinct numbers: 150, 152 and 153 for ListMessage payloads, and 151
 * for an f17 value.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public abstract class ExtensionsRegistrar {

    /**
     * An INT32 extension at field 151 on e27.k, boxed as Integer, with 0 as its default value.
     */
    public static final ExtensionDescriptor intValueExtension =
            ExtensionFactory.singularExtension(
                    e27.k,
                    0,
                    null,
                    151,
                    FieldType.INT32,
                    Integer.class);

    /**
     * Field 150 is reused by several descriptors. Each one sits on a different containing type, so
     * the numbers do not clash.
     */
    public static final ExtensionDescriptor itemsExtension =
            ExtensionFactory.messageExtension(
                    ProtoBuf.Class.DEFAULT_INSTANCE,
                    ListMessage.DEFAULT_INSTANCE,
                    150,
                    FieldType.MESSAGE,
                    ListMessage.class);

    public static final ExtensionDescriptor messageExtensionC =
            ExtensionFactory.messageExtension(
                    n17.i,
                    ListMessage.DEFAULT_INSTANCE,
                    150,
                    FieldType.MESSAGE,
                    ListMessage.class);

    public static final ExtensionDescriptor messageExtensionD =
            ExtensionFactory.messageExtension(
                    RecordMessage.DEFAULT_INSTANCE,
                    ListMessage.DEFAULT_INSTANCE,
                    150,
                    FieldType.MESSAGE,
                    ListMessage.class);

    public static final ExtensionDescriptor messageExtensionE =
            ExtensionFactory.messageExtension(
                    i27.u,
                    ListMessage.DEFAULT_INSTANCE,
                    150,
                    FieldType.MESSAGE,
                    ListMessage.class);

    /**
     * Within i27.u every extension needs its own field number. That is why this one and the next
     * use 152 and 153, while 150 and 151 are already taken there.
     */
    public static final ExtensionDescriptor messageExtensionF =
            ExtensionFactory.messageExtension(
                    i27.u,
                    ListMessage.DEFAULT_INSTANCE,
                    152,
                    FieldType.MESSAGE,
                    ListMessage.class);

    public static final ExtensionDescriptor messageExtensionG =
            ExtensionFactory.messageExtension(
                    i27.u,
                    ListMessage.DEFAULT_INSTANCE,
                    153,
                    FieldType.MESSAGE,
                    ListMessage.class);

    /**
     * Unlike its neighbours, this one is built with singularExtension: it holds a single f17
     * message, with f17.p passed twice.
     */
    public static final ExtensionDescriptor messageExtensionH =
            ExtensionFactory.singularExtension(
                    i27.u,
                    f17.p,
                    f17.p,
                    151,
                    FieldType.MESSAGE,
                    f17.class);

    public static final ExtensionDescriptor messageExtensionI =
            ExtensionFactory.messageExtension(
                    v17.g,
                    ListMessage.DEFAULT_INSTANCE,
                    150,
                    FieldType.MESSAGE,
                    ListMessage.class);

    public static final ExtensionDescriptor messageExtensionJ =
            ExtensionFactory.messageExtension(
                    a37.l,
                    ListMessage.DEFAULT_INSTANCE,
                    150,
                    FieldType.MESSAGE,
                    ListMessage.class);

    public static final ExtensionDescriptor messageExtensionK =
            ExtensionFactory.messageExtension(
                    s27.t,
                    ListMessage.DEFAULT_INSTANCE,
                    150,
                    FieldType.MESSAGE,
                    ListMessage.class);

    public static final ExtensionDescriptor messageExtensionL =
            ExtensionFactory.messageExtension(
                    x27.m,
                    ListMessage.DEFAULT_INSTANCE,
                    150,
                    FieldType.MESSAGE,
                    ListMessage.class);

    /**
     * Registers each descriptor exactly once. Any descriptor left out here stays unknown to
     * whatever reads with this registry.
     */
    public static void registerAll(KeyMap registry) {
        registry.addEntry(intValueExtension);
        registry.addEntry(itemsExtension);
        registry.addEntry(messageExtensionC);
        registry.addEntry(messageExtensionD);
        registry.addEntry(messageExtensionE);
        registry.addEntry(messageExtensionF);
        registry.addEntry(messageExtensionG);
        registry.addEntry(messageExtensionH);
        registry.addEntry(messageExtensionI);
        registry.addEntry(messageExtensionJ);
        registry.addEntry(messageExtensionK);
        registry.addEntry(messageExtensionL);
    }
}
