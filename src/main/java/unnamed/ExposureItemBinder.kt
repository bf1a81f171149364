package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.MoreBaseData
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * Base of the "more" floors' item binders (its users: ServiceItemBinder binds the
 * items, ServiceListViewHolder lays out the collapsed floor, ItemClickListener toggles it). It
 * fills the floor's item column past the collapsed rows when the floor is expanded, measures it
 * and moves its height between the collapsed and the full height, as LocalItemView does for the
 * local floors (bindSingleColumn / bindDoubleColumn, animateCollapse, updateMoreButton).
 */
abstract class ExposureItemBinder(
    @JvmField val context: Context,
    @JvmField val exposureHolder: ExposureHolder3?,
    @JvmField val pageId: String,
    @JvmField val pageName: String,
) {
    /** The gap each cell of a pad row keeps on its inner side. */
    @JvmField
    val itemMargin = context.resources.getDimensionPixelSize(R.dimen.ui_8_dip)

    /** The press-extend size of a phone row. */
    @JvmField
    val itemPaddingValue = lazy { context.resources.getDimensionPixelSize(R.dimen.magic_dimens_outer_space) }

    /** The press-extend size of a pad cell. */
    @JvmField
    val itemPaddingValueAlt = lazy { context.resources.getDimensionPixelSize(R.dimen.magic_dimens_outer_space) }

    abstract fun bindExposure(view: View, data: Any?, position: Int, subTpId: String?)

    abstract fun bindItemView(
        childData: List<*>,
        itemView: View,
        subTpId: String?,
        position: Int,
        parentData: MoreBaseData<*>?
    )

    /** Gives an item view its press-extend size and tags it with the holder's view type. */
    fun applyItemStyle(itemView: View, extendSize: Int, viewType: Int) {
        (itemView as? ExtendPressExposureLinearLayout)?.extendSize = extendSize
        itemView.tag = viewType
    }

    /** Stops a running height animation of the column before rows are dropped from it. */
    fun resetChildren(holder: FloorViewHolder, data: MoreBaseData<*>) {
        exposureHolder?.cancelCollapseAnimator(column(holder))
    }

    /** Phone layout, one item a row: as bindExpanded, animated when a tap on the toggle asks for it. */
    fun bindExpandedList(
        data: MoreBaseData<*>,
        holder: FloorViewHolder,
        inflater: LayoutInflater,
        queryText: String,
        animate: Boolean,
        subTpId: String?
    ) {
        val column = column(holder)
        val items = data.dataList
        if (!data.isCollapse && column.childCount < items.size) {
            // Pinned to the collapsed height so the column does not jump before it grows.
            column.layoutParams.height = data.itemCollapseHeight
            for (i in column.childCount until items.size) {
                val itemView = inflater.inflate(R.layout.service_list_style_item, column, false)
                applyItemStyle(itemView, itemPaddingValue.value, holder.itemViewType)
                bindExposure(itemView, items[i], i, subTpId)
                bindItemView(items, itemView, queryText, i, data)
                column.addView(itemView)
            }
        }
        resize(column, data, animate)
    }

    /**
     * Pad layout, two items a row: adds the rows past the shown ones once the floor is expanded.
     * checkPreclick is true when a tap on the floor's toggle asks for it: the height then animates.
     */
    fun bindExpanded(
        data: MoreBaseData<*>,
        holder: FloorViewHolder,
        inflater: LayoutInflater,
        queryText: String,
        checkPreclick: Boolean,
        subTpId: String?
    ) {
        val column = column(holder)
        val items = data.dataList
        // (size + 1) / 2 rounds up, so an odd count still gets its last row.
        val rowCount = (items.size + 1) / 2
        if (!data.isCollapse && column.childCount < rowCount) {
            column.layoutParams.height = data.itemCollapseHeight
            for (i in column.childCount until rowCount) {
                val row = LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                for (j in 0..1) {
                    val index = i * 2 + j
                    val cell = inflater.inflate(R.layout.service_list_style_item, row, false)
                    cell.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                        if (j == 0) marginEnd = itemMargin else marginStart = itemMargin
                    }
                    applyItemStyle(cell, itemPaddingValueAlt.value, holder.itemViewType)
                    // The cell past an odd item count stays empty and unseen.
                    if (index < items.size) {
                        bindExposure(cell, items[index], index, subTpId)
                        bindItemView(items, cell, queryText, index, data)
                    } else {
                        cell.visibility = View.INVISIBLE
                    }
                    row.addView(cell)
                }
                column.addView(row)
            }
        }
        resize(column, data, checkPreclick)
    }

    /** The arrow points down while the floor is collapsed; the tap area says what a tap does. */
    fun updateMoreIcon(isCollapse: Boolean, icon: HwImageView, area: View) {
        icon.setImageResource(if (isCollapse) R.drawable.ic_suggest_down_white else R.drawable.ic_suggest_up_white)
        area.contentDescription = context.getString(
            if (isCollapse) R.string.accessibility_content_expand else R.string.accessibility_content_collapse
        )
    }

    /** Puts the floor's collapse state into the exposure data of the floor view, as a toggle does. */
    fun bindFloor(holder: FloorViewHolder, data: MoreBaseData<*>) {
        holder.itemView.findExposureView().exposureData()?.getBindMap()
            ?.put("floor_status", if (data.isCollapse) "0" else "1")
    }

    private fun column(holder: FloorViewHolder): LinearLayout = (holder.binding as FloorMoreBinding).itemColumn

    /**
     * Measures the full height once the rows are laid out (posted, as measuring inline would read
     * zero heights), then moves the column to the height of its state: animated through the
     * exposure holder when asked, at once otherwise.
     */
    private fun resize(column: LinearLayout, data: MoreBaseData<*>, animate: Boolean) {
        column.post {
            val collapsedHeight = data.itemCollapseHeight
            column.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            column.measure(0, 0)
            data.itemAllHeight = column.measuredHeight
            val target = if (data.isCollapse) collapsedHeight else data.itemAllHeight
            val start = if (data.isCollapse) data.itemAllHeight else collapsedHeight
            val holder = exposureHolder
            if (animate && holder != null) {
                holder.startChildAnimator(column, start, target, null)
            } else {
                column.layoutParams.height = target
                column.requestLayout()
            }
        }
    }
}
