/*
 * Factory helpers that build MessageExtension instances paired with a PriorityItem, one for a
 * list-valued extension and one for a single value.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Collections;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage;

public abstract class MessageBase extends CacheKeyHolder implements Serializable
{
    /**
     * Starts with an immutable empty list as the value and passes true as the PriorityItem's third
     * argument.
     */
    public static MessageExtension createEmpty(@Nullable final ExtendableMessage protoMessageBase, @Nullable final MessageBase messageBase, final int priority, final ListElementType listType, final Class clazz) {
        return new MessageExtension(protoMessageBase, Collections.emptyList(), messageBase, new PriorityItem(priority, listType, true), clazz);
    }
    
    public static MessageExtension createWithValue(@Nullable final ExtendableMessage protoMessageBase, @Nullable final Serializable serializable, @Nullable final MessageBase messageBase, final int priority, final SingleValueType valueType, final Class clazz) {
        // Passes the value as given, possibly null, with false as the PriorityItem flag.
        return new MessageExtension(protoMessageBase, serializable, messageBase, new PriorityItem(priority, valueType, false), clazz);
    }
}
