/*
 * Abstract protobuf-lite message base: each subclass parses a new instance from a coded input
 * stream with help from a KeyMap, and creates a CacheKeyHolder builder for its type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public abstract class BaseTask implements Cloneable, MessageLite {
    public abstract BaseTask parseFrom(CodedInputStream codedInputStream, KeyMap keyMap) throws InvalidProtocolBufferException;

    public abstract CacheKeyHolder newBuilderForType();
}
