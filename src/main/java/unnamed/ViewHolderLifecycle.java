package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A list part that follows its RecyclerView's life (the coroutine adapters, and holders that want the
 * window and recycle events): a coroutine scope that lives while attached, and the events, each with a
 * do-nothing default so an implementer overrides only those it uses.
 */
public interface ViewHolderLifecycle extends CoroutineScope {
    default void onAttach() {
    }

    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onDetach() {
    }

    default void onRecycle() {
    }
}
