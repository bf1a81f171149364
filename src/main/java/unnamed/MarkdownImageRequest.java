/*
 * Value holder for one image in markdown: its URL, optional title, the span it renders into, and a
 * mutable exposure flag. Equality and hashing cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MarkdownImageRequest {
    /**
     * Starts false and can be changed after construction. Because equals and hashCode read it,
     * changing it alters both results for the same instance.
     */
    public boolean exposureStatus;
    public final ImageSpan2 span;
    public final String title;
    public final String url;

    public MarkdownImageRequest(String str, String str2, ImageSpan2 imageSpan2) {
        this.url = str;
        this.title = str2;
        this.span = imageSpan2;
        this.exposureStatus = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkdownImageRequest)) {
            return false;
        }
        MarkdownImageRequest markdownImageRequest = (MarkdownImageRequest) obj;
        // Intrinsics.areEqual compares with null handling, so equals tolerates a null url, title
        // or span.
        return Intrinsics.areEqual(this.url, markdownImageRequest.url) && Intrinsics.areEqual(this.title, markdownImageRequest.title) && Intrinsics.areEqual(this.span, markdownImageRequest.span) && this.exposureStatus == markdownImageRequest.exposureStatus;
    }

    @Override
    public final int hashCode() {
        // url.hashCode and span.hashCode are called directly, so hashing needs both to be
        // non-null, while a null title contributes 0. The result folds in the fields in the order
        // url, title, span, then exposureStatus, each step multiplied by 31.
        int hashCode = this.url.hashCode() * 31;
        String str = this.title;
        return Boolean.hashCode(this.exposureStatus) + ((this.span.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.url;
        String str2 = this.title;
        ImageSpan2 imageSpan2 = this.span;
        boolean z = this.exposureStatus;
        return "MarkdownImageRequest(url=" + str + ", title=" + str2 + ", span=" + imageSpan2 + ", exposureStatus=" + z + ")";
    }
}
