/*
 * Immutable value pairing a non-null url with an isVideo flag; two instances are equal only when
 * both match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryPreviewImage {
    public final boolean isVideo;

    public final String url;

    public HistoryPreviewImage(String url, boolean isVideo) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.isVideo = isVideo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryPreviewImage)) {
            return false;
        }
        HistoryPreviewImage historyPreviewImage = (HistoryPreviewImage) obj;
        return Intrinsics.areEqual(this.url, historyPreviewImage.url) && this.isVideo == historyPreviewImage.isVideo;
    }

    public final int hashCode() {
        // Example: url "a" (hash 97) with isVideo true gives 97 * 31 + 1231 = 4238; with false,
        // Boolean.hashCode gives 1237, so 4244.
        return Boolean.hashCode(this.isVideo) + (this.url.hashCode() * 31);
    }

    public final String toString() {
        return "HistoryPreviewImage(url=" + this.url + ", isVideo=" + this.isVideo + ")";
    }
}
