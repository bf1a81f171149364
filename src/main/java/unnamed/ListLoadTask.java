/*
 * A zero-argument function that loads a list of items for a key and a limit. It resolves a launch
 * target from the owner's context node, then asks the deserialization components' loader for the
 * items. Mode 0 uses loadItems and copies the result into a list, and any other mode takes
 * loadItemList's list directly. A missing target or a null loader result yields the shared empty
 * list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;

public final class ListLoadTask extends Lambda
implements Function0 {
    // 0 copies the loaded items into a list; any other value takes the loaded list as is
    public final int mode;
    public final MemberDeserializer owner;
    public final CacheKeyHolder key;
    public final int limit;
    
    public ListLoadTask(final MemberDeserializer owner, final CacheKeyHolder key, final int limit, final int mode) {
        // The Lambda superclass is given arity 0, which matches Function0's no-argument invoke.
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.key = key;
        this.limit = limit;
    }
    
    public final List loadList() {
        // This empty list is the fallback when no launch target is found or the loader returns
        // null, so callers never get null.
        List empty = (List)EmptyList.INSTANCE;
        switch (mode) {
            default: {
                LaunchTarget target = owner.findLaunch((ChainableNode)owner.context.node);
                List items;
                if (target != null) {
                    items = ((DeserializationComponents)owner.context.components).loader.loadItemList(target, key, limit);
                }
                else {
                    items = null;
                }
                if (items != null) {
                    return items;
                }
                return empty;
            }
            case 0: {
                LaunchTarget target = owner.findLaunch((ChainableNode)owner.context.node);
                List items;
                if (target != null) {
                    // toList copies whatever iterable loadItems returns, so the result is a List
                    // even when the loader returns another kind of iterable.
                    items = CollectionsKt.toList((Iterable)((DeserializationComponents)owner.context.components).loader.loadItems(target, key, limit));
                }
                else {
                    items = null;
                }
                if (items != null) {
                    return items;
                }
                return empty;
            }
        }
    }
    
    /**
     * Both branches call loadList. The choice between the two loader calls is made inside loadList
     * by the same mode value.
     */
    public final Object invoke() {
        switch (mode) {
            default: {
                return this.loadList();
            }
            case 0: {
                return this.loadList();
            }
        }
    }
}
