/*
 * Measurable that wraps another one and hands it a derived request whose params object, as
 * returned by copy(), has nested set to true. With no delegate it returns a FixedSegment with all
 * four values at zero.
 */
package unnamed;

public final class DelegatingFilter extends Measurable {
    public final Measurable delegate;

    public DelegatingFilter(Measurable measurable) {
        this.delegate = measurable;
    }

    @Override
    public final Bounds applyFilter(RequestArgs requestArgs) {
        Bounds body;
        Measurable measurable = this.delegate;
        if (measurable != null) {
            RequestArgs derived = requestArgs.withParams(((RequestParams) requestArgs.params).copy());
            ((RequestParams) derived.params).nested = true;
            body = measurable.applyFilter(derived);
        } else {
            body = new FixedSegment(0.0f, 0.0f, 0.0f, 0.0f);
        }
        return body;
    }
}
