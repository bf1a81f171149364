/*
 * Builds a SpacedLayout spaced by the resolved SHADOW_OUTLINE and holding one RectShape sized from
 * the source at config.index. config.source must be an IndexedSizeSource, or the cast throws.
 */
package unnamed;

public final class ShadowDrawableFactory extends Measurable {
    public static final Spacer SHADOW_FILL = new Spacer(0, 0.7F, 0.0F);
    public static final Spacer SHADOW_OUTLINE = new Spacer(0, 0.06F, 0.0F);

    @Override
    public Bounds createDrawable(RequestArgs config) {
        float radius = ((IndexedSizeSource)config.source).sizeAt(config.index);
        SpacedLayout layout = new SpacedLayout(SHADOW_OUTLINE.resolve(config));
        RectShape drawable = new RectShape(radius, SHADOW_FILL.resolve(config).value, 0.0F);
        layout.add(drawable);
        return layout;
    }
}
