package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo

/**
 * The after-click step of a hot search row's click (Analytics.handleAppAction hands it the click
 * type): reports the click with the row's position through the row holder's click report.
 * kind is the caller's call-site number and selects nothing.
 */
class ItemOpenCallback(
    private val holder: Any,
    private val info: IHotSearchInfo,
    private val position: Int,
    private val kind: Int = 0,
) : (String) -> Unit {

    override fun invoke(clickType: String) {
        when (holder) {
            is HotSearchViewHolder3 ->
                holder.reportButtonClick(info, position.toString(), clickType, holder.installButton)
            is HotSearchViewHolder ->
                holder.reportHotSearchClick(info, position.toString(), clickType, holder.installButton)
        }
    }
}
