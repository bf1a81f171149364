package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

/**
 * The cross-device AI answer floor's row in the general tab's list: the signed-in account it was
 * checked for and whether it shows the authorization prompt. Used by its caller
 * (LocalAiProcessor.checkCrossAiAuth / updateAuthRetry, which find it among the tab's items and
 * set both values).
 */
data class CrossAiCardData @JvmOverloads constructor(
    val query: Query,
    val order: Int,
    var accountId: String? = null,
    var showAuth: Boolean = false,
) : BaseListItem("crossAiCard", order, FloorConstants.DEFAULT) {
    override fun withPosition(position: Int): BaseListItem = copy(order = position)

    override fun areContentsTheSame(): String = query.toString()

    override fun areItemsTheSame(): String = this::class.java.simpleName
}
