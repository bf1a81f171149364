package unnamed;

/**
 * Progress events of the home panel's enter and exit animation. Every member is defaulted: each
 * callback overrides only the events it reacts to.
 */
public interface PanelListener {
    default void onStart() {
    }

    default void onProgress(int progress) {
    }

    default void onEnd() {
    }

    default void onIdle() {
    }

    default void onStop() {
    }

    default void onAnimationCancel() {
    }

    default void onDestroyAnimation() {
    }
}
