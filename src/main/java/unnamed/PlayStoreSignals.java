/*
 * Holds a single Play Store version string that Gson reads and writes under the JSON key
 * "package_version". Equality, hashing and the text form are all based on that one field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PlayStoreSignals {

    @SerializedName("package_version")
    public String playStoreVersion;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayStoreSignals)) {
            return false;
        }
        PlayStoreSignals playStoreSignals = (PlayStoreSignals) obj;
        // Intrinsics.areEqual counts two null versions as equal, which matches hashCode returning
        // 0 for null.
        if (!Intrinsics.areEqual(this.playStoreVersion, playStoreSignals.playStoreVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.playStoreVersion;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.concat("PlayStoreSignals(playStoreVersion=", this.playStoreVersion, ")");
    }
}
