/*
 * Holds a UUID, a byte array and a multi-session flag, plus a device flag computed once at class
 * load.
 */
package unnamed;

import java.util.UUID;

public final class DrmSchemeData implements CryptoSettings {

    public static final boolean isAmazonFireTv;

    public final byte[] data;
    public final boolean isMultiSession;
    public final UUID uuid;

    static {
        // Set only when the manufacturer and one of two model strings match; literal-first equals
        // tolerates null build fields.
        boolean isAmazon = "Amazon".equals(Build2.MANUFACTURER);
        boolean matches = false;
        if (isAmazon) {
            String model = Build2.MODEL;
            if (("AFTM".equals(model) || "AFTB".equals(model))) matches = true;
        }
        isAmazonFireTv = matches;
    }

    public DrmSchemeData(UUID uuid, byte[] data, boolean isMultiSession) {
        this.uuid = uuid;
        this.data = data;
        this.isMultiSession = isMultiSession;
    }
}
