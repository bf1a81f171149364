// Stand-in for the device's feature parameter reader (a system service that no registry serves):
// no feature parameter file exists on this host, so every flag reads as its off value.
package unnamed;

import android.content.Context;

public final class FeatureFlagReader {
    public final Context context;
    public final String feature;

    public FeatureFlagReader(Context context, String feature) {
        this.context = context;
        this.feature = feature;
    }

    /** Type 4 is a boolean flag (false); other types read as null. */
    public Object readFlag(String module, String param, String key, int type) {
        return type == 4 ? Boolean.FALSE : null;
    }
}
