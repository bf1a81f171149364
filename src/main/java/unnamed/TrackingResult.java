/*
 * Holds a response's status code, non-null message and possibly null body. It also carries three
 * mutable fields that equality, hashing and text all leave out.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingResult {
    public final int code;
    public final String message;
    public final String content;
    /** The game preorder's result code (the body's "code"); 0 is ordered. */
    public Integer cachedCode;
    public String trackingId;
    /** The shop preorder's result code: 0 ordered, -1 not. */
    public Integer retryCount;

    public TrackingResult(int statusCode, String responseMessage, String responseBody) {
        // message must not be null, while content may be null.
        Intrinsics.checkNotNullParameter(responseMessage, "message");
        this.code = statusCode;
        this.message = responseMessage;
        this.content = responseBody;
    }

    // only 200-299 count as successful.
    public final boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof TrackingResult)) return false;
        TrackingResult result = (TrackingResult) o;

        // cachedCode, trackingId and retryCount are not compared, so results that differ only in
        // those fields are equal.
        if (this.code != result.code) return false;
        if (!Intrinsics.areEqual(this.message, result.message)) return false;
        if (!Intrinsics.areEqual(this.content, result.content)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 × the code's hash, mixes in the message, then adds the content's hash, or
        // 0 for null. For code 200 the start is 6200.
        int resultHash = Integer.hashCode(this.code);
        int ret = resultHash * 31;

        ret = StringHelpers.hashCombine(this.message, ret, 31);

        ret += this.content == null ? 0 : this.content.hashCode();

        return ret;
    }

    @Override
    public final String toString() {
        // Example: code 404, message "Not Found" and null content give "TrackingResult(code=404,
        // message=Not Found, content=null)".
        StringBuilder sb = new StringBuilder("TrackingResult(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(")");
        return sb.toString();
    }
}
