package unnamed

/**
 * An event of the page that holds a feed list, handed to its negative-feedback popup and pages:
 * the page resumed or paused, its configuration changed, the popup was dismissed, the page is
 * to be rendered again, or its list scrolled.
 */
enum class PageEvent {
    RESUME,
    PAUSE,
    CONFIG_CHANGED,
    DISMISSED,
    RE_RENDER,
    SCROLLED,
}
