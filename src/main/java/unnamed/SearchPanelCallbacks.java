package unnamed;

/**
 * Panel events tied to page transitions, plus dismiss and release.
 */
public interface SearchPanelCallbacks extends PanelListener {
    void onAttach(PageTransition pageTransition);

    void onDetach(PageTransition pageTransition);

    void onDismiss();

    void onRelease();
}
