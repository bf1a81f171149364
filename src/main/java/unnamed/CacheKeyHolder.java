package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * Subclasses supply size, builders and writing; this type only declares them (the protobuf-lite
 * message base of the metadata copies; the protobuf types are kotlin-reflect's).
 */
public abstract class CacheKeyHolder implements MessageLite {
    public abstract int getSerializedSize();

    public abstract MessageLite.Builder newBuilderForType();

    public abstract MessageLite.Builder toBuilder();

    public abstract void writeTo(CodedOutputStream codedOutputStream);
}
