package unnamed

/**
 * Load states for refresh, prepend and append, plus source and optional mediator states.
 */
data class CombinedLoadStates(
    val refresh: h51,
    val prepend: h51,
    val append: h51,
    val source: kd5,
    val mediator: kd5?,
)
