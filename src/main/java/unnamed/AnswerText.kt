package unnamed

/**
 * One answer or summary text as the AI result page's live states carry it: the (possibly styled)
 * text and, when it came from a string resource, that resource's id (0 otherwise).
 * Used by its callers (AiResultHandler, AiHeadObserver, AisoResultViewModel).
 */
class AnswerText @JvmOverloads constructor(
    @JvmField val text: CharSequence = "",
    @JvmField val resId: Int = 0,
)
