/*
 * Holds the refresh, prepend and append states together with the source LoadStates and an optional
 * mediator LoadStates.
 */
package unnamed

data class CombinedLoadStates(
    val refresh: FlaggedBase,
    val prepend: FlaggedBase,
    val append: FlaggedBase,
    val source: LoadStates,
    val mediator: LoadStates?,
)
