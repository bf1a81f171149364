/*
 * Three-part version whose parts must each be 0 to 255. The constructor packs them into one int
 * code, and that code alone drives ordering, equality and hashCode; toString prints
 * major.minor.patch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    public static final Version DEFAULT = new Version(2, 0, 0);

    public final int major;
    public final int minor;
    public final int patch;

    /**
     * Equals major·65536 + minor·256 + patch; for example, 1.2.3 gives 65536 + 512 + 3 = 66051,
     * and DEFAULT 2.0.0 gives 131072.
     */
    public final int code;


    public Version(int major, int minor, int patch) {
        super();
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // The 0 to 255 range keeps each part in its own byte, so two different versions never
        // share a code.
        if (this.major < 0 || this.major >= 256 || this.minor < 0 || this.minor >= 256 || this.patch < 0 || this.patch >= 256) {
            throw new IllegalArgumentException((("Version components are out of range: " + this.major) + "." + this.minor) + "." + this.patch);
        }
        this.code = (this.major << 16) + (this.minor << 8) + this.patch;
    }


    @Override
    public int compareTo(Object o) {
        Version other = (Version) o;
        Intrinsics.checkNotNullParameter(other, "other");
        // Codes are at most 16777215, so the subtraction cannot overflow; 2.0.0 compared with
        // 1.2.3 gives 131072 − 66051 = 65021, a positive result.
        return this.code - other.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        Version version1 = (Version) (other instanceof Version ? other : null);
        if (version1 == null) return false;
        return this.code == version1.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        sb.append(this.patch);
        return sb.toString();
    }
}
