/*
 * Wraps another Measurable: filter is forwarded to it, while the min and max widths come from the
 * constructor instead of from the source. The source's config reference is copied once at
 * construction.
 */
package unnamed;

public final class DelegatingSource extends Measurable {
    public final int maxWidth;
    public final int minWidth;

    public final Measurable source;

    public DelegatingSource(int minWidth, int maxWidth, Measurable source) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.source = source;
        this.config = source.config;
    }

    @Override // unnamed.Measurable
    public final Bounds filter(RequestArgs requestArgs) {
        return this.source.filter(requestArgs);
    }

    @Override // unnamed.Measurable
    public final int getMaxWidth() {
        return this.maxWidth;
    }

    @Override // unnamed.Measurable
    public final int getMinWidth() {
        return this.minWidth;
    }
}
