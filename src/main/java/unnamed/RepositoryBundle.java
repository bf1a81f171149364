/*
 * Holds a media source config, a result consumer and an animation listener in final fields, so the
 * three travel together as one value.
 */
package unnamed;

public final class RepositoryBundle {
    public final MediaSourceConfig config;
    public final AnimationListener dispatcher;
    public final ResultConsumer store;

    public RepositoryBundle(PlaceholderMediaSource config, DefaultResultConsumer store, AnimationListener dispatcher) {
        this.config = config;
        this.store = store;
        this.dispatcher = dispatcher;
    }
}
