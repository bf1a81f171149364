package unnamed;

/**
 * Callable element that also exposes its current state as a CompositeCallback.
 */
public interface AppStateItem extends CallableElement {
    CompositeCallback getState();
}
