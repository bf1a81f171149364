package unnamed

/**
 * Base of the AI search home (AiSoHomeActivity): a MultiWindowActivity whose window state it reads
 * under the names the page uses.
 */
abstract class BaseSearchActivity : MultiWindowActivity() {
    /** Started as the YOYO agent (IS_YOYO_AGENT). */
    val isAgentMode: Boolean
        get() = isYoyoAgent

    /** The window floats (freeform multi-window). */
    val isFreeformMode: Boolean
        get() = isFreeform

    /** The window shares the screen (split screen), so the page keeps the default margins. */
    val isCompactMode: Boolean
        get() = isSplitScreen
}
