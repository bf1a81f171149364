/*
 * Kotlin metadata binary version carrying a strictness flag. isCompatibleWith compares this
 * version's major and minor numbers against the larger of a given version and a limit that depends
 * on isStrict.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataVersion extends kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion {
    public static final MetadataVersion NEXT_VERSION;
    public static final MetadataVersion VERSION_1_9 = new MetadataVersion(1, 9, 0);
    public final boolean isStrict;

    static {
        // Because VERSION_1_9 is 1.9, this yields 2.0.0; any other base would only bump the minor
        // number.
        NEXT_VERSION = VERSION_1_9.getMajor() == 1 && VERSION_1_9.getMinor() == 9 ? new MetadataVersion(2, 0, 0) : new MetadataVersion(VERSION_1_9.getMajor(), VERSION_1_9.getMinor() + 1, 0);
        new MetadataVersion();
    }

    public MetadataVersion(int[] versionArray, boolean z) {
        // The array is copied, so later writes to the caller's array leave this version unchanged.
        // A null array fails inside Arrays.copyOf before the explicit check runs.
        super(Arrays.copyOf(versionArray, versionArray.length));
        Intrinsics.checkNotNullParameter(versionArray, "versionArray");
        this.isStrict = z;
    }

    public MetadataVersion(int... versionArray) {
        this(versionArray, false);
    }

    public final boolean isCompatibleWith(MetadataVersion metadataVersionFromLanguageVersion) {
        Intrinsics.checkNotNullParameter(metadataVersionFromLanguageVersion, "metadataVersionFromLanguageVersion");
        MetadataVersion limit = VERSION_1_9;
        int major = this.getMajor();
        int minor = this.getMinor();
        if (major == 2 && minor == 0 && limit.getMajor() == 1 && limit.getMinor() == 8) {
            return true;
        }
        if (!this.isStrict) {
            limit = NEXT_VERSION;
        }
        // Raises the given version to the limit when the limit is higher, comparing major and then
        // minor and ignoring patch. For example, non-strict mode with a given 1.8 compares against
        // 2.0.
        if (limit.getMajor() > metadataVersionFromLanguageVersion.getMajor() || (limit.getMajor() >= metadataVersionFromLanguageVersion.getMajor() && limit.getMinor() > metadataVersionFromLanguageVersion.getMinor())) {
            metadataVersionFromLanguageVersion = limit;
        }
        boolean z = false;
        // Versions 1.0 and 0.x are never compatible. Other versions must not exceed the effective
        // version, so 2.1 against 2.0 gives false.
        if ((major != 1 || minor != 0) && major != 0) {
            z = !(major > metadataVersionFromLanguageVersion.getMajor() || (major >= metadataVersionFromLanguageVersion.getMajor() && minor > metadataVersionFromLanguageVersion.getMinor()));
        }
        return z;
    }
}
