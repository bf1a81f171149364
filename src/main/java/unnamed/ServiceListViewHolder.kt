/*
 * Builds a floor of service items inside a RecyclerView-style holder, with either one item per
 * line or rows of two items, depending on DeviceUtil2.isSplitAllowed(). bindViewData sets the
 * shared ShowCountPolicy.defaultShowCount and the title gravity, then hands off to
 * setItemViewByType. That method grows or trims the children of itemColumn so that existing views
 * are reused across binds, then binds each visible child through a ServiceItemBinder. The binder
 * is created lazily once per holder and wraps an ExposureHolder3 built from the exposure checker.
 * The collapsed state in ServiceData decides whether the column is capped and measured, or
 * expanded through the binder.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ServiceData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser

/**
 * Holds one "more" floor whose item views live in binding.itemColumn. The constructor values are
 * copied into private fields so the lazy binder below can use them on first bind.
 */
class ServiceListViewHolder(
    context: Context,
    binding: FloorMoreBinding,
    moduleName: String,
    sourceId: String,
    checkExposure: ICheckExposureByUser,
    pageName: String?,
) : FloorViewHolder(binding) {
    private val context = context
    private val moduleName = moduleName
    private val sourceId = sourceId
    private val checkExposure = checkExposure
    private val pageName = pageName
    /**
     * Created on first access only, and then shared with the ServiceItemBinder built below.
     */
    private val layoutFactory: Lazy<ExposureHolder3> = lazy { ExposureHolder3(checkExposure) }
    /**
     * Built on the first bindViewData call and reused for every later bind of this holder.
     */
    private val viewConfig by lazy { ServiceItemBinder(
        context,
        layoutFactory.value,
        moduleName,
        sourceId,
        pageName
    ) }


    /**
     * The order matters: the show count must be set before the expand-area visibility check and
     * before setItemViewByType, because both read it.
     */
    fun bindViewData(data: ServiceData, position: Int) {
        val binding = binding as FloorMoreBinding

        // Aligns the title with the reading direction of the current locale.
        binding.floorTitle.gravity =
            if (isRtl(context)) Gravity.END else Gravity.START

        val isOpenTahitiOrPad = DeviceUtil2.isSplitAllowed()
        LogUtils.i("ServiceListViewHolder", "onBindViewData, isOpenTahitiOrPad$isOpenTahitiOrPad")

        // Sets a shared policy value rather than a per-holder one: 6 when splitting is allowed,
        // otherwise 3.
        ShowCountPolicy.defaultShowCount = if (DeviceUtil2.isSplitAllowed()) 6 else 3

        // Shows the expand area only when there are more items than the cap; for example, 4 items
        // with a cap of 3 shows it, and 3 items hides it.
        moreExpendArea.visibility =
            if (data.dataList.size > ShowCountPolicy.defaultShowCount) View.VISIBLE else View.GONE
        binding.itemColumn.tag = 0


        val layoutFactory = this@ServiceListViewHolder.viewConfig
        setItemViewByType(
            this,
            layoutFactory,
            data,
            position,
            isOpenTahitiOrPad
        )

    }


    /**
     * Reconciles the child views of itemColumn with the data, binds them, then applies the
     * collapsed or expanded state and the more icon.
     */
    private fun setItemViewByType(
        holder: ServiceListViewHolder,
        layoutFactory: ServiceItemBinder,
        data: ServiceData,
        position: Int,
        isOpenTahitiOrPad: Boolean
    ) {
        val queryText = data.queryText
        val pageName = layoutFactory.sourceName
        val inflater = LayoutInflater.from(layoutFactory.context)

        val dataList = data.dataList
        val localItemDataSize = dataList.size
        // This view type is later stored as the tag of every bound child and passed to
        // applyItemStyle.
        val type = holder.itemViewType
        val isCollapse = data.isCollapse
        LogUtils.i(
            "FloorMoreView",
            (if (isOpenTahitiOrPad) "PAD setItemViewByType type : $type" else "setItemViewByType type : $type")
                    + "  ,position : $position"
                    + "  ,localItemDataSize : $localItemDataSize"
                    + " ,isCollapse : $isCollapse"
        )

        holder.floorTitle.text = data.floorTitle
        // The listener gets the holder, binder and inflater so that a click can rebuild the floor
        // for the same data and position.
        holder.moreExpendArea.setOnClickListener(
            ItemClickListener(
                data,
                holder.itemViewType,
                holder,
                layoutFactory,
                inflater,
                queryText,
                pageName,
                position
            )
        )

        (holder.binding as FloorMoreBinding).itemColumn.run {
            if (isOpenTahitiOrPad) {
                // Pad layout: rows of two items each
                val count: Int
                // Rows built by this branch are plain LinearLayouts, so any other first child
                // means the column holds one-per-line items; those are cleared before building
                // rows.
                if (childCount > 0 && getChildAt(0)::class.java.simpleName != "LinearLayout") {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    removeAllViews()
                }
                var childCount = this.childCount
                val maxDisplay = ShowCountPolicy.defaultShowCount
                // Caps the count at the show count when collapsed or when the column is empty;
                // otherwise it adds one so that the division below rounds up. For example, 7 items
                // expanded gives 8 and 4 rows, and 7 collapsed with a cap of 6 gives 3 rows.
                count =
                    if (localItemDataSize >= maxDisplay && (isCollapse || childCount <= 0)
                    ) maxDisplay else {
                        localItemDataSize +1
                    }
                val  rowCount =  count/2

                LogUtils.i("FloorMoreView", "count : $rowCount childCount : ${childCount}")
                // Surplus rows are removed from the end after resetChildren has run on the holder,
                // so the leading rows are kept for reuse.
                if (childCount >  rowCount) {
                    layoutFactory.resetChildren(holder, data)
                    var i = childCount -1
                    while ( rowCount <= i) {
                        removeView(getChildAt(i))
                        i--
                    }
                } else if (childCount <  rowCount) {
                    while (childCount <  rowCount) {
                        val rowLayout = LinearLayout(layoutFactory.context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Keeps the two cells in left-to-right order even in a right-to-left
                            // locale.
                            layoutDirection = View.LAYOUT_DIRECTION_LTR
                        }

                        repeat(2) {
                            val itemView = (inflater.inflate(
                                R.layout.service_list_style_item,
                                this,
                                false
                            ) as ViewGroup).apply {
                                // Puts zero-height, weight-1 Spaces at the start and just before
                                // the last child, so that they share any leftover height equally.
                                addView(Space(layoutFactory.context).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        0,
                                        1f
                                    )
                                }, 0)

                                addView(
                                    Space(layoutFactory.context).apply {
                                        layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            0,
                                            1f
                                        )
                                    },
                                    this.childCount - 1
                                )

                                // The first cell gets an end margin and the second a start margin,
                                // which leaves a gap between the two cells of a row.
                                val itemMargin = layoutFactory.itemMargin
                                layoutParams =
                                    LinearLayout.LayoutParams(0,
                                        ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                                    if (it == 0) {
                                        marginEnd = itemMargin
                                    } else {
                                        marginStart = itemMargin
                                    }
                                }
                            }
                            // The two-column cells use itemPaddingValueAlt, while the phone branch
                            // uses itemPaddingValue.
                            layoutFactory.applyItemStyle(itemView, layoutFactory.itemPaddingValueAlt.value, type)
                            rowLayout.addView(itemView)

                        }
                        addView(rowLayout)
                        childCount++
                    }
                } else {
                    LogUtils.i("FloorMoreView", "childCount == count, not handle")
                }

                // With an odd item count the last cell of the last row stays empty
                if (localItemDataSize % 2 == 1) {
                    // Hides the second cell of the last row; the loop below shows it again if its
                    // index still falls inside the data list.
                    val view = children.last() as LinearLayout

                    val view1 = view.children.last()
                    view1.visibility = View.INVISIBLE
                }



                repeat(this.childCount) { index ->
                    val group = getChildAt(index) as LinearLayout
                    repeat(group.childCount) { itemIndex ->
                        val child = group.getChildAt(itemIndex)

                        // Maps row and cell to a flat index; for example, row 2, cell 1 gives 5.
                        val total = index * 2 + itemIndex
                        if (total < localItemDataSize) {
                            child.tag = type
                            if (child.visibility != View.VISIBLE) {
                                child.visibility = View.VISIBLE
                            }
                            val itemData = dataList[total]
                            data.floorPosition
                            data.dataList.size
                            layoutFactory.bindExposure(child, itemData, total, pageName)
                            layoutFactory.bindItemView(dataList, child, queryText, total, data)
                        }
                    }
                }

                // When collapsed, the column is measured with unspecified specs at wrap height,
                // and that height is stored in itemCollapseHeight for later use.
                if (data.isCollapse) {
                    hideLineViews(this)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    measure(0, 0)
                    data.itemCollapseHeight = measuredHeight
                } else {
                    // When expanded, binding of the rest is delegated to the binder, with
                    // checkPreclick turned off.
                    layoutFactory.bindExpanded(
                        data,
                        holder,
                        inflater,
                        queryText,
                        checkPreclick = false,
                        pageName
                    )
                }
            } else {
                // Phone layout: one item per line
                if (childCount > 0 && getChildAt(0)::class.java.simpleName == "LinearLayout") {
                    // Rows left by the two-column branch are cleared so that single items can be
                    // inflated directly into the column.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    removeAllViews()
                }
                var childCount = this.childCount
                var count = localItemDataSize
                // For example, with 5 items and a cap of 3, this gives 3 when collapsed, but 5
                // when expanded with children already present.
                if (count >= ShowCountPolicy.defaultShowCount && (isCollapse || childCount <= 0)) {
                    count = ShowCountPolicy.defaultShowCount
                }

                LogUtils.i("FloorMoreView", "count : $count childCount : $childCount")
                // Removes children from the end until exactly count remain, after resetChildren
                // has run.
                if (childCount > count) {
                    layoutFactory.resetChildren(holder, data)
                    var i = childCount - 1
                    while (count <= i) {
                        removeView(getChildAt(i))
                        i--
                    }
                } else if (childCount < count) {
                    while (childCount < count) {
                        val itemView = inflater.inflate(
                            R.layout.service_list_style_item,
                            this,
                            false
                        )
                        // Each new item is styled once, when inflated; reused children keep their
                        // earlier style.
                        layoutFactory.applyItemStyle(itemView, layoutFactory.itemPaddingValue.value, type)
                        addView(itemView)
                        childCount++
                    }
                } else {
                    LogUtils.i("FloorMoreView", "childCount == count, not handle")
                }

                // Only the first count children are bound, by matching index into dataList.
                repeat(count) { index ->
                    val child = getChildAt(index)
                    child.tag = type
                    val itemData = dataList[index]
                    data.floorPosition
                    data.dataList.size
                    layoutFactory.bindExposure(child, itemData, index, pageName)
                    layoutFactory.bindItemView(dataList, child, queryText, index, data)
                }

                // Same collapse handling as the two-column branch, but only the last line view is
                // hidden.
                if (data.isCollapse) {
                    hideLastLineView(this)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    measure(0, 0)
                    data.itemCollapseHeight = measuredHeight
                } else {
                    layoutFactory.bindExpandedList(
                        data,
                        holder,
                        inflater,
                        queryText,
                        false,
                        pageName
                    )
                }
            }

            // The more icon follows data.isCollapse, so it must run after the collapse state above
            // has been applied.
            layoutFactory.updateMoreIcon(data.isCollapse, holder.moreBtn, holder.moreExpendArea)

            layoutFactory.bindFloor(holder, data)

            // Turns off accessibility importance for the whole item and the column, and stops the
            // column taking focus in touch mode.
            holder.itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            (holder.binding as FloorMoreBinding).itemColumn.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            (holder.binding as FloorMoreBinding).itemColumn.isFocusableInTouchMode = false
        }

    }
}
