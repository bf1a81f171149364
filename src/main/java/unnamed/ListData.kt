package unnamed

/**
 * The event ActiveAdFloor takes from the "appRecommend" bus: why the recommendations changed and
 * for which plan (floor) they did; the floor reloads when the plan is its own. Used by its
 * caller.
 */
data class ListData(
    val reason: Reason? = null,
    val planId: String? = null,
)

/** Why a recommendation list is to be loaded again. */
enum class Reason {
    SYSTEM,
    SEARCH,
    AGREE_PRIVACY,
    SELECT_REGION,
}
