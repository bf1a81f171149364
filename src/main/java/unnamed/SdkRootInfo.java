/*
 * Holds a pair of sdkUrl and root with equality and hashing that accept null, so instances compare
 * by content and can serve as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SdkRootInfo {

    public final String sdkUrl;

    public final String root;

    public SdkRootInfo(String sdkUrl, String root) {
        this.sdkUrl = sdkUrl;
        this.root = root;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkRootInfo)) {
            return false;
        }
        SdkRootInfo sdkRootInfo = (SdkRootInfo) obj;
        if (!Intrinsics.areEqual(this.sdkUrl, sdkRootInfo.sdkUrl) || !Intrinsics.areEqual(this.root, sdkRootInfo.root)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.sdkUrl;
        // A null field hashes as 0. For example, sdkUrl null and root "a" give 0 * 31 + 97 = 97.
        int i = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.root;
        if (str2 == null) {
            return i;
        }
        return i + str2.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as RootInfo(sdkUrl=x, root=y), with a null field shown as null.
        StringBuilder stringBuilder = new StringBuilder("RootInfo(sdkUrl=");
        stringBuilder.append(this.sdkUrl);
        stringBuilder.append(", root=");
        return stringBuilder.append(this.root).append(')').toString();
    }
}
