/*
 * Wraps a map as a MapperBase that looks up TypeProjection values keyed by TypeDescriptor, with a
 * flag reported as warning-only and an empty map counting as disabled.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapKeyValueStore extends MapperBase {
    public final Map entries;
    public final boolean enabled;

    public MapKeyValueStore(Map map, boolean enabled) {
        this.entries = map;
        this.enabled = enabled;
    }

    @Override // unnamed.MapperBase
    public final boolean isWarningOnly() {
        return this.enabled;
    }

    @Override // unnamed.MapperBase
    public final boolean isDisabled() {
        // An empty map means there is nothing to map.
        return this.entries.isEmpty();
    }

    @Override // unnamed.MapperBase
    public final TypeProjection mapRequest(TypeDescriptor typeDescriptor) {
        Intrinsics.checkNotNullParameter(typeDescriptor, "key");
        // Returns null for a key not in the map.
        return (TypeProjection) this.entries.get(typeDescriptor);
    }
}
