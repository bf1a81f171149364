/*
 * Filter decorator that runs a base filter and wraps the resulting element in a BoxElement. The
 * box is sized from the model and scaled by a fixed factor of 0.65, and a primary and secondary
 * color can optionally be attached.
 */
package unnamed;

public class ScaledTransform extends DelegatingFilter {
    public final DelegatingFilter base;
    public final float scale;
    public ArgbColor primary = null;
    public ArgbColor secondary = null;

    public ScaledTransform(DelegatingFilter nature) {
        this.scale = 0.65f;
        // A null base is replaced by a new StyledItem and the inherited level is left unchanged;
        // otherwise the base's level is copied.
        if (nature == null) {
            this.base = new StyledItem();
            return;
        }
        this.base = nature;
        this.level = nature.level;
    }

    public ScaledTransform(DelegatingFilter nature, ArgbColor primary, ArgbColor secondary) {
        this(nature);
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // unnamed.DelegatingFilter
    public ElementRef filter(RequestArgs args) {
        ElementRef nature = this.base.filter(args);
        DataModel model = args.model;
        int index = args.index;
        // For example, if scaleFor returns 20, the box gets 20 × 0.65 = 13. The model must be a
        // SizeProvider, or the cast fails.
        BoxElement di = new BoxElement(nature, ((SizeProvider) model).sizeAt(index), Alignment.scaleFor(0, args) * this.scale);
        // Colors are applied only when primary is set; a secondary color without a primary one is
        // ignored.
        if (this.primary == null) {
            return di;
        }
        di.secondaryColor = this.secondary;
        di.primaryColor = this.primary;
        return di;
    }
}
