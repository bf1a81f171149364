package unnamed;

/**
 * Callable element (kotlin-reflect's KCallable: NewResultFragment.propertyDelegates holds the
 * fragment's delegated properties) that also exposes its current state as a CompositeCallback.
 */
public interface AppStateItem extends kotlin.reflect.KCallable {
    CompositeCallback getState();
}
