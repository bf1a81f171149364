package unnamed

import android.view.LayoutInflater
import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData

/**
 * The more/expand area of a local floor (LocalItemView.bindItemView and bindPadItemView set it):
 * a tap flips the floor between its first [defaultShowMax] items and all of them, binds the rows
 * an expansion needs with the height animation, and turns the arrow. [isDark] is the arrow tint
 * flag the binder gives updateMoreButton.
 */
class LocalItemClickListener(
    private val localData: SearchResultData,
    private val viewType: Int,
    private val holder: LocalDataChildViewHolder,
    private val isDark: Boolean,
    private val itemView: LocalItemView,
    private val layoutInflater: LayoutInflater,
    private val position: Int,
    private val historyFlag: Boolean,
    private val defaultShowMax: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        localData.isCollapse = !localData.isCollapse
        val container = holder.localDataChild
        // The pad form keeps its items in LinearLayout rows (the check bindPadItemView makes).
        val isPadForm = container.childCount > 0 &&
            container.getChildAt(0)::class.java.simpleName == "LinearLayout"
        if (isPadForm) {
            itemView.bindDoubleColumn(defaultShowMax, layoutInflater, localData, holder, historyFlag, true)
        } else {
            itemView.bindSingleColumn(defaultShowMax, layoutInflater, localData, holder, historyFlag, true)
        }
        itemView.updateMoreButton(localData.isCollapse, holder.moreButton, holder.moreExpandArea, isDark)
    }
}
