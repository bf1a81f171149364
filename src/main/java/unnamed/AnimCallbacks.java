package unnamed;

/**
 * Show, hide, pause and exit events of the home launch animation. HomeAnimActivity implements it and
 * forwards each event to every component that implements it too.
 */
public interface AnimCallbacks {
    default void dispatchShow() {
    }

    default void dispatchHide() {
    }

    default void onShow() {
    }

    default void onHide() {
    }

    default void onAnimPause() {
    }

    default void onExit() {
    }
}
