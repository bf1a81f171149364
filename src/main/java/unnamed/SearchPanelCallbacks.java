package unnamed;

/**
 * Panel events tied to page transitions, plus dismiss and release.
 */
public interface SearchPanelCallbacks extends PanelListener {
    void onAttach(PageTransition pageTransition);

    void onDetach(PageTransition pageTransition);

    void onDismiss();

    void onRelease();

    /*
     * The page events HotAggregatedFragment receives as a panel callback (shown, hidden, an
     * action, the page animation's start and end); defaulted, so the other callbacks need not
     * take them.
     */
    default void onShow() {
    }

    default void onHide() {
    }

    default void onAction(int action) {
    }

    default void onAnimationStart() {
    }

    default void onAnimationEnd() {
    }

    /*
     * The launcher's swipe gesture starting and ending on the home page (HomeGestureAnimator sends
     * them to every panel callback) and its animated moves; defaulted like the page events above.
     */
    default void onGestureStart() {
    }

    default void onGestureEnd() {
    }

    /* A move of the launcher's animated pull-down, with its distance (DispatchTask4's gesture branch). */
    default void onGestureMove(int distance) {
    }
}
