/*
 * ViewCreator whose create builds a SessionLayer from the host, the render layer and this factory,
 * which holds the ValuedSource given at construction.
 */
package unnamed;

public final class SessionFactory implements ViewCreator {
    public final Valued delegate;

    public SessionFactory(String str, ValuedSource valuedSource) {
        this.delegate = valuedSource;
    }

    @Override
    public final ItemsDiffListener create(DrawableHost drawableHost, ParseWarnings parseWarnings, RenderLayer renderLayer) {
        return new SessionLayer(drawableHost, renderLayer, this);
    }
}
