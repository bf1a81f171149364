package unnamed

/**
 * An item of a result tab's fallback list (TabFallBackAdapter): a title, the AI entry, the web
 * search entry, the satisfaction survey, or the no-result row. Used by the adapter.
 */
abstract class FallBackType

/** The fallback list's no-result row (view type 0). */
object TabFallBackNoResult : FallBackType()
