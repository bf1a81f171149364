/*
 * Immutable holder that groups a source provider, a callback and an inflater host into one value
 * through three public final references.
 */
package unnamed;

public final class ComponentBundle {

    public final SourceProvider model;
    public final SourceCallback action;
    public final InflaterHost state;

    public ComponentBundle(SourceProvider model, ForwardingListener action, InflaterHost state) {
        this.model = model;
        this.action = action;
        this.state = state;
    }
}
