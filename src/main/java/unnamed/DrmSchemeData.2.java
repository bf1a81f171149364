/*
 * Immutable holder of a DRM scheme's UUID, its init data bytes and a multi-session flag. It also
 * has a class-wide device flag computed once when the class loads.
 */
package unnamed;

import java.util.UUID;

public final class DrmSchemeData implements RemappingProxy {
    public static final boolean isFireTvStick;
    public final UUID uuid;
    public final byte[] data;
    public final boolean multiSessionAllowed;

    static {
        // True only when the manufacturer is "Amazon" and the model is "AFTM" or "AFTB". The
        // literal is the receiver of each equals, so null device fields give false.
        isFireTvStick = "Amazon".equals(BinarySearch.manufacturer) && ("AFTM".equals(BinarySearch.model) || "AFTB".equals(BinarySearch.model));
    }

    public DrmSchemeData(UUID uuid, byte[] data, boolean multiSessionAllowed) {
        this.uuid = uuid;
        this.data = data;
        this.multiSessionAllowed = multiSessionAllowed;
    }
}
