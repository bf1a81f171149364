/*
 * A single lambda class whose lambdaIndex picks one of four behaviours for a deserialized
 * property. Indices 0 and 2 do the work: they resolve a cache entry for the factory's request and
 * ask the fetcher for a wrapper built from the proto property and the property's return type,
 * forward for 0 and backward for 2. Index 1 builds a lazy value on the factory's store that wraps
 * a new instance with index 0, and index 3 (or any other value) one that wraps index 2. Invoking a
 * 1 or 3 instance therefore yields a lazy value whose computation runs the matching 0 or 2 work.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.LockBasedLazyValue;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class LazyTypeProvider extends Lambda implements Function0 {
    public final int lambdaIndex;
    public final MemberDeserializer this$0;
    public final ProtoBuf.Property $direction;
    public final PropertyDescriptor $property;

    public LazyTypeProvider(MemberDeserializer taskOwner, ProtoBuf.Property fetchDirection, PropertyDescriptor propertyDescriptor, int i10) {
        // Arity 0, as Function0 takes no arguments.
        super(0);
        this.lambdaIndex = i10;
        this.this$0 = taskOwner;
        this.$direction = fetchDirection;
        this.$property = propertyDescriptor;
    }

    public final AbstractWrapper resolveType() {
        MemberDeserializer taskOwner = this.this$0;
        switch (this.lambdaIndex) {
            case 0: {
                // Both cases match step for step up to the fetch; only the direction of the final
                // fetch differs.
                CacheEntry resolveEntry = taskOwner.resolveEntry((ChainableNode) taskOwner.factory.request);
                // A null entry stops here with NullPointerException before the fetcher is reached.
                Intrinsics.checkNotNull(resolveEntry);
                ResultFetcher resultFetcher = ((DeserializationComponents) taskOwner.factory.resultFetcher).fetcher;
                KotlinType returnType = this.$property.getReturnType();
                NullGuard.throwIfNullNamed(returnType, "getReturnType(...)");
                return (AbstractWrapper) resultFetcher.fetchForward(resolveEntry, this.$direction, returnType);
            }
            default: {
                CacheEntry resolveEntry = taskOwner.resolveEntry((ChainableNode) taskOwner.factory.request);
                Intrinsics.checkNotNull(resolveEntry);
                ResultFetcher resultFetcher = ((DeserializationComponents) taskOwner.factory.resultFetcher).fetcher;
                KotlinType returnType = this.$property.getReturnType();
                NullGuard.throwIfNullNamed(returnType, "getReturnType(...)");
                return (AbstractWrapper) resultFetcher.fetchBackward(resolveEntry, this.$direction, returnType);
            }
        }
    }

    public final LockBasedLazyValue createLazyType() {
        switch (this.lambdaIndex) {
            case 1: {
                ResourceTable store = this.this$0.factory.getStore();
                LazyTypeProvider provider = new LazyTypeProvider(this.this$0, this.$direction, this.$property, 0);
                // The cast requires the store to be a LockBasedStorageManager; the new lazy value
                // is created on that manager.
                return new LockBasedLazyValue((LockBasedStorageManager) store, provider);
            }
            default: {
                ResourceTable store = this.this$0.factory.getStore();
                // Reached by index 3 and by any value other than 1, so the lazy value fetches
                // backward.
                LazyTypeProvider provider = new LazyTypeProvider(this.this$0, this.$direction, this.$property, 2);
                return new LockBasedLazyValue((LockBasedStorageManager) store, provider);
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaIndex) {
            case 0:
                return resolveType();
            case 1:
                return createLazyType();
            case 2:
                return resolveType();
            default:
                return createLazyType();
        }
    }
}
