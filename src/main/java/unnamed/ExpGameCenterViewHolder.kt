package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData

/**
 * Game center rows without the button row (RecommendChildAdapter's view type 11; type 12 is
 * GameCenterWithBtnViewHolder), as ExpAppShopViewHolder is for the app shop rows: the row binds as
 * its base does, then the button container is hidden and the app name drops its bottom margin.
 * Used by its caller and that sibling.
 */
class ExpGameCenterViewHolder(parent: ViewGroup) : GameCenterWithBtnViewHolder(parent) {

    override fun bindItem(
        titleText: String,
        data: MatchData,
        position: Int,
        cardViewType: Int,
        sourceType: Int?,
    ) {
        // Other match data is not bound at all, so the view keeps its previous content.
        if (data !is ExpGameCenterItemData) return
        super.bindItem(titleText, data, position, cardViewType, sourceType)
        val rowBinding = binding as RecommendAppTopBinding
        rowBinding.btnContainer.visibility = View.GONE
        (rowBinding.appNameLayout.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = 0
    }
}
