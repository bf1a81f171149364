/*
 * Wraps a ClipPayload and reports the wrapped payload's text from toString.
 */
package unnamed;

public final class ContentPayload {

    public final ClipPayload delegate;

    public ContentPayload(ClipPayload clipPayload) {
        this.delegate = clipPayload;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
