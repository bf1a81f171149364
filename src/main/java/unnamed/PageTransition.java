package unnamed;

/**
 * How the home page was entered or is being restored: the reveal from the launcher, the gesture
 * entry, a restore of a page that was already shown, or any other start. Handed to the page
 * animations and to the panel callbacks' onAttach / onDetach.
 */
public enum PageTransition {
    REVEAL_V6,
    GESTURE,
    RESTORE,
    OTHER
}
