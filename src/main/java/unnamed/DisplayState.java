/*
 * Immutable value holding a nullability qualifier, a mutability qualifier and two flags.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class DisplayState {
    /**
     * Shared instance with no nullability qualifier, no mutability qualifier, enabled false and
     * cached false.
     */
    public static final DisplayState DEFAULT = new DisplayState(null, false);
    public final boolean cached;
    public final boolean enabled;
    public final NullabilityQualifier primary;
    public final MutabilityQualifier secondary;

    public DisplayState(NullabilityQualifier primary, MutabilityQualifier secondary, boolean enabled, boolean cached) {
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.cached = cached;
    }

    /**
     * Short form leaves the mutability qualifier null and cached false.
     */
    public DisplayState(NullabilityQualifier primary, boolean enabled) {
        this(primary, null, enabled, false);
    }
}
