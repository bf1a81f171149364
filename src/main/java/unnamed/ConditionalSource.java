/*
 * Wraps a filter with an optional evaluation flag and an optional level override.
 */
package unnamed;

public final class ConditionalSource {
    public Object source;
    public int level;
    public boolean enabled;

    public ConditionalSource(AbstractTypeDescriptor filter, int level, boolean followUp) {
        this.source = filter;
        this.level = level;
        this.enabled = followUp;
    }

    /**
     * When enabled, marks the source as evaluating for the duration of the filter call and clears
     * the mark afterwards. This requires the source to be a ScopedFilter, or the cast fails.
     */
    public final ElementRef execute(RequestArgs args) {
        if (this.enabled) {
            ((ScopedFilter) ((DelegatingFilter) this.source)).evaluating = true;
        }
        ElementRef natureRef = ((DelegatingFilter) this.source).filter(args);
        if (this.enabled) {
            ((ScopedFilter) ((DelegatingFilter) this.source)).evaluating = false;
        }
        return natureRef;
    }

    public final int getLevel() {
        int i = this.level;
        // A negative level means no override: level -1 defers to the source's own level, while
        // level 3 returns 3.
        return i < 0 ? ((DelegatingFilter) this.source).getLevel() : i;
    }

    public ConditionalSource() {
    }
}
