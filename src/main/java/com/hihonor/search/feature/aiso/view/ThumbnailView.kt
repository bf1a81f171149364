/*
 * Lays out up to five image thumbnails in a 5-column by 3-row GridLayout, with large radii on
 * corners at the outside of the whole block and small radii on corners that face a neighbour.
 * setData stores the slot object and hands the list to renderThumbnails, which sets a fixed
 * height, clears all children, asks createCellParams for each cell's span and corner radii, and
 * then adds Space views that act as fixed-size gutters between the weighted cells. With more than
 * five images a translucent "more" label is laid over the fifth cell. Every tap reports a
 * zero-based position and the number of cells shown to the registered listener. onMeasure writes
 * the measured size back into span and notifies onMeasureListener only when that size changes.
 */
package com.hihonor.search.feature.aiso.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.Space
import androidx.core.view.ViewCompat
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.hwtextview.widget.HwTextView
import unnamed.AccessibilityInfoDelegate
import unnamed.AiImageSlot
import unnamed.CellSpec
import unnamed.ThumbnailClickListener
import unnamed.ThumbnailView2
import unnamed.DeviceUtil2

/**
 * ai智搜的缩图满版View, 支持含圆角的多种布局
 */
open class ThumbnailView(context: Context, attr: AttributeSet?) :
    GridLayout(context, attr),
    IProvideExposureData {
    /**
     * Fixed height of the Space views placed in grid row 1, which separates the upper and lower
     * cells of a split column.
     */
    private val rowSpacing by lazy {
        resources.getDimensionPixelSize(com.hihonor.search.R.dimen.ui_12_dip)
    }

    /**
     * Fixed width of the Space views placed in the gutter columns (column 1, 2 or 3, depending on
     * the layout).
     */
    private val columnSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.ui_9_dip)
    }

    /**
     * Used for corners on the outer edge of the whole thumbnail block; smallRadius below is used
     * for corners that face another cell.
     */
    private val largeRadius by lazy {
        resources.getDimensionPixelSize(R.dimen.ui_20_dip).toFloat()
    }
    private val smallRadius by lazy {
        resources.getDimensionPixelSize(R.dimen.ui_12_dip).toFloat()
    }

    private val moreTextSize by lazy {
        resources.getDimension(R.dimen.ui_12_sp)
    }

    /**
     * Family name passed to Typeface.create when styling the "more" label.
     */
    private val moreTextTypeface by lazy {
        "HwChinese-medium"
    }

    private val moreTextColor by lazy {
        resources.getColor(R.color._ef979695, null)
    }

    /**
     * Receives (position, shown count) from both thumbnail taps and the "more" label.
     */
    private var itemClick: ThumbnailClickListener? = null
    /**
     * Called from onMeasure with the images held in span, only after the measured size differs
     * from the size stored in span.
     */
    var onMeasureListener: ((List<Image>) -> Unit)? = null
    /**
     * Replaced on each setData call; onMeasure then overwrites its width and height with the
     * measured size.
     */
    var span: AiImageSlot = AiImageSlot()
        private set

    var exposureObjData: ExposureDatas? = null

    fun setOnItemClickListener(listener: ThumbnailClickListener?) {
        itemClick = listener
    }

    /**
     * Returns the GridLayout params and the four corner radii for cell `position` when `rowNum`
     * images are shown. Every cell uses width and height 0 with weighted specs, so the weights
     * decide its share of the space and the Space gutters added in renderThumbnails keep their
     * fixed size. Row 1 and one or two columns are left to those gutters. For rowNum 2, cell 0
     * spans columns 0-1 and cell 1 spans columns 3-4, leaving column 2 free. A rowNum or position
     * outside the handled cases returns default params and an empty radii list.
     */
    fun createCellParams(rowNum: Int, position: Int): CellSpec {
        val params: LayoutParams = LayoutParams()
        var radii: List<Float> = arrayListOf()
        when (rowNum) {
            1 -> {
                // col 0->4
                params.width = 0
                params.height = 0
                // A single image covers all five columns and all three rows, so all four corners
                // are large.
                params.columnSpec = spec(0, 5, 1f)
                params.rowSpec = spec(0, 3, 1f)
                radii = buildCornerRadii(
                    largeRadius,
                    largeRadius,
                    largeRadius,
                    largeRadius
                )
            }

            2 -> {
                when (position) {
                    0 -> {
                        // col 0->1
                        params.width = 0
                        params.height = 0
                        // Left half: its left-hand corners are on the outer edge, so top-left and
                        // bottom-left are large and the two corners facing the gutter are small.
                        params.columnSpec = spec(0, 2, 1f)
                        params.rowSpec = spec(0, 3, 1f)
                        radii = buildCornerRadii(
                            largeRadius,
                            smallRadius,
                            smallRadius,
                            largeRadius
                        )
                    }

                    1 -> {
                        // col 3->4
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(3, 2, 1f)
                        params.rowSpec = spec(0, 3, 1f)
                        radii = buildCornerRadii(
                            smallRadius,
                            largeRadius,
                            largeRadius,
                            smallRadius
                        )
                    }
                }
            }

            3 -> {
                when (position) {
                    0 -> {
                        // col 0->1
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(0, 2, 1f)
                        params.rowSpec = spec(0, 3, 1f)
                        radii = buildCornerRadii(
                            largeRadius,
                            smallRadius,
                            smallRadius,
                            largeRadius
                        )
                    }

                    1 -> {
                        // col 3->4 row 0
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(3, 2, 1f)
                        // Weight 0.5 on rows 0 and 2 splits the height between the two right-hand
                        // cells, and row 1 holds the rowSpacing gutter. Only the top-right corner
                        // touches the outer edge.
                        params.rowSpec = spec(0, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            largeRadius,
                            smallRadius,
                            smallRadius
                        )
                    }

                    2 -> {
                        // col 3->4 row 2
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(3, 2, 1f)
                        // Lower right cell, so only the bottom-right corner is large.
                        params.rowSpec = spec(2, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            smallRadius,
                            largeRadius,
                            smallRadius
                        )
                    }
                }
            }

            4 -> {
                when (position) {
                    0 -> {
                        // col 0
                        params.width = 0
                        params.height = 0
                        // Four images: a narrow full-height column 0, a gutter in column 1, a wide
                        // top cell over columns 2-4, and two small bottom cells in columns 2 and 4
                        // with column 3 as their gutter.
                        params.columnSpec = spec(0, 1, 1f)
                        params.rowSpec = spec(0, 3, 1f)
                        radii = buildCornerRadii(
                            largeRadius,
                            smallRadius,
                            smallRadius,
                            largeRadius
                        )
                    }

                    1 -> {
                        // col 2->4 row 0
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(2, 3, 1f)
                        params.rowSpec = spec(0, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            largeRadius,
                            smallRadius,
                            smallRadius
                        )
                    }

                    2 -> {
                        // col 2 row 2
                        params.width = 0
                        params.height = 0
                        // This cell has a neighbour on every side, so all four corners are small.
                        params.columnSpec = spec(2, 1, 0.5f)
                        params.rowSpec = spec(2, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            smallRadius,
                            smallRadius,
                            smallRadius
                        )
                    }

                    3 -> {
                        // col 4 row 2
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(4, 1, 0.5f)
                        params.rowSpec = spec(2, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            smallRadius,
                            largeRadius,
                            smallRadius
                        )
                    }
                }
            }

            5 -> {
                when (position) {
                    0 -> {
                        // col 0
                        params.width = 0
                        params.height = 0
                        // Five images: a full-height column 0, then columns 2 and 4 each split
                        // into a top cell and a bottom cell, with columns 1 and 3 and row 1 as
                        // gutters.
                        params.columnSpec = spec(0, 1, 1f)
                        params.rowSpec = spec(0, 3, 1f)
                        radii = buildCornerRadii(
                            largeRadius,
                            smallRadius,
                            smallRadius,
                            largeRadius
                        )
                    }

                    1 -> {
                        // col 2 row 0
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(2, 1, 0.5f)
                        params.rowSpec = spec(0, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            smallRadius,
                            smallRadius,
                            smallRadius
                        )
                    }

                    2 -> {
                        // col 2 row 2
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(2, 1, 0.5f)
                        params.rowSpec = spec(2, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            smallRadius,
                            smallRadius,
                            smallRadius
                        )
                    }

                    3 -> {
                        // col 4 row 0
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(4, 1, 0.5f)
                        params.rowSpec = spec(0, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            largeRadius,
                            smallRadius,
                            smallRadius
                        )
                    }

                    4 -> {
                        // col 4 row 2
                        params.width = 0
                        params.height = 0
                        params.columnSpec = spec(4, 1, 0.5f)
                        params.rowSpec = spec(2, 1, 0.5f)
                        radii = buildCornerRadii(
                            smallRadius,
                            smallRadius,
                            largeRadius,
                            smallRadius
                        )
                    }
                }
            }
        }
        // The radii are already mirrored for RTL by buildCornerRadii, but the column specs are
        // not, because GridLayout mirrors column placement for RTL itself.
        return CellSpec(params, radii)
    }

    /**
     * Rebuilds every child on each call, so calling it again with a new list never leaves stale
     * cells behind.
     */
    fun renderThumbnails(list: List<Image>) {
        adjustHeight()
        removeAllViews()
        // At most five cells are shown. For example, 8 images give itemNum 5, and the fifth cell
        // is later covered by a label showing 3.
        val itemNum = if (list.size > 5) {
            5
        } else {
            list.size
        }
        if (itemNum > 0) {
            // The specs in createCellParams assume exactly this 5 by 3 grid.
            columnCount = 5
            rowCount = 3
            for (i in 0 until itemNum) {
                val cellParams = createCellParams(itemNum, i)
                val item = ThumbnailView2(context)
                item.scaleType = ImageView.ScaleType.CENTER_CROP
                // When the list has more than five images, the fifth thumbnail is hidden from
                // accessibility because the "more" label drawn over it gives the spoken
                // description. Other cells are announced with a 1-based index, so i = 0 is
                // announced as 1.
                if (list.size <= 5 || i != 4) {
                    val des = item.context.getString(R.string.aiso_thumbnail_description)
                    val setDescription = String.format(
                        des, i + 1
                    )
                    item.contentDescription = setDescription
                } else {
                    item.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }
                ViewCompat.setAccessibilityDelegate(item, AccessibilityInfoDelegate(1))
                addView(item, cellParams.params)
                // The listener gets the zero-based cell index and the number of cells shown, not
                // the full list size.
                val itemPos = i
                val imageNum = itemNum
                item.setOnClickListener {
                    itemClick?.onClick(itemPos, imageNum)
                }
                // Each item gets its own ArrayList copy of the radii from its CellSpec.
                item.bind(list[i], ArrayList(cellParams.radii))
            }
            // GradientDrawable.cornerRadii takes 8 values, as x/y pairs for top-left, top-right,
            // bottom-right and bottom-left. In LTR the large pair is bottom-right (indices 4-5).
            // In RTL it is bottom-left (indices 6-7), because the fifth cell sits on the mirrored
            // side there.
            if (list.size > 5) {
                val radii = if (isRTL()) {
                    floatArrayOf(
                        smallRadius,
                        smallRadius,
                        smallRadius,
                        smallRadius,
                        smallRadius,
                        smallRadius,
                        largeRadius,
                        largeRadius
                    )
                } else {
                    floatArrayOf(
                        smallRadius,
                        smallRadius,
                        smallRadius,
                        smallRadius,
                        largeRadius,
                        largeRadius,
                        smallRadius,
                        smallRadius
                    )
                }
                val shape =
                    GradientDrawable().apply {
                        setColor(context.getColor(R.color.magic_mask_regular_translucent))
                        cornerRadii = radii
                    }
                val more = HwTextView(context)
                more.background = shape
                more.setTextSize(TypedValue.COMPLEX_UNIT_PX, moreTextSize)
                more.setTypeface(Typeface.create(moreTextTypeface, Typeface.NORMAL))
                more.setTextColor(moreTextColor)
                more.maxLines = 1
                val text = more.resources.getString(R.string.aiso_thumbnail_more)
                // Shows the count of images that are not shown, list.size - 5. For example, 8
                // images give 3.
                val setText = String.format(
                    text,
                    list.size - 5
                )
                more.text = setText
                more.contentDescription =
                    more.resources.getString(R.string.aiso_thumbnail_more_description)
                more.gravity = Gravity.CENTER
                more.setOnClickListener {
                    // Reports position 4 with count 5, the same values as a tap on the fifth
                    // thumbnail under it.
                    itemClick?.onClick(itemNum - 1, itemNum)
                }
                // Uses the same spec as the fifth thumbnail so the two share a cell. Because it is
                // added later, the label draws on top.
                addView(more, createCellParams(5, 4).params)
            }
            // The Space children fill the gutter columns and row 1 with fixed sizes. A single
            // image needs no gutter.
            when (itemNum) {
                2 -> {
                    // pos 2 v单元格
                    val v2 = Space(context)
                    v2.layoutParams = LayoutParams().apply {
                        width = columnSpacing
                        height = 0
                        columnSpec = spec(2, 1)
                        rowSpec = spec(0, 3, 1f)
                    }
                    addView(v2, v2.layoutParams)
                }

                // Three images: a column 2 gutter between the halves, and a row 1 gutter between
                // the two stacked right cells in columns 3-4.
                3 -> {
                    // pos 1 v单元格
                    val v1 = Space(context)
                    v1.layoutParams = LayoutParams().apply {
                        width = columnSpacing
                        height = 0
                        columnSpec = spec(2, 1)
                        rowSpec = spec(0, 3, 1f)
                    }
                    addView(v1, v1.layoutParams)

                    // pos 2 h单元格
                    val h2 = Space(context)
                    h2.layoutParams = LayoutParams().apply {
                        width = 0
                        height = rowSpacing
                        columnSpec = spec(3, 2, 0.5f)
                        rowSpec = spec(1, 1)
                    }
                    addView(h2, h2.layoutParams)
                }

                // Four images: a column 1 gutter at full height, a row 1 gutter under the wide top
                // cell, and a column 3 gutter only in row 2, between the two bottom cells.
                4 -> {
                    // pos 1 v单元格
                    val v1 = Space(context)
                    v1.layoutParams = LayoutParams().apply {
                        width = columnSpacing
                        height = 0
                        columnSpec = spec(1, 1)
                        rowSpec = spec(0, 3, 1f)
                    }
                    addView(v1, v1.layoutParams)

                    // pos 2/3 h单元格
                    val h1 = Space(context)
                    h1.layoutParams = LayoutParams().apply {
                        width = 0
                        height = rowSpacing
                        columnSpec = spec(2, 3, 0.5f)
                        rowSpec = spec(1, 1)
                    }
                    addView(h1, h1.layoutParams)

                    val v2 = Space(context)
                    v2.layoutParams = LayoutParams().apply {
                        width = columnSpacing
                        height = 0
                        columnSpec = spec(3, 1)
                        rowSpec = spec(2, 1, 0.5f)
                    }
                    addView(v2, v2.layoutParams)
                }

                // Five images: full-height gutters in columns 1 and 3, and a row 1 gutter across
                // columns 2-4.
                5 -> {
                    // pos 1 v单元格
                    val v1 = Space(context)
                    v1.layoutParams = LayoutParams().apply {
                        width = columnSpacing
                        height = 0
                        columnSpec = spec(1, 1)
                        rowSpec = spec(0, 3, 1f)
                    }
                    addView(v1, v1.layoutParams)

                    // pos 2/3 h单元格
                    val h1 = Space(context)
                    h1.layoutParams = LayoutParams().apply {
                        width = 0
                        height = rowSpacing
                        columnSpec = spec(2, 3, 0.5f)
                        rowSpec = spec(1, 1)
                    }
                    addView(h1, h1.layoutParams)

                    // pos 3 v单元格
                    val v2 = Space(context)
                    v2.layoutParams = LayoutParams().apply {
                        width = columnSpacing
                        height = 0
                        columnSpec = spec(3, 1)
                        rowSpec = spec(0, 3, 1f)
                    }
                    addView(v2, v2.layoutParams)
                }
            }

            // An empty list reaches the else branch and hides the view, after its children were
            // already removed.
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Clears only the stored exposure data and leaves the thumbnails as they are.
     */
    final override fun clearEsData() {
        exposureObjData = null
    }

    /**
     * Sets a fixed height chosen by screen class on the existing layoutParams, which must already
     * be non-null when renderThumbnails calls this.
     */
    fun adjustHeight() {
        layoutParams.height = if (DeviceUtil2.isLargeScreen()) {
            resources.getDimensionPixelSize(R.dimen.ui_240_dip)
        } else {
            resources.getDimensionPixelSize(R.dimen.ui_152_dip)
        }
    }

    /**
     * A null list hides the view and keeps the old children, while span is still replaced. An
     * empty list goes through renderThumbnails, which removes the children and hides the view.
     */
    fun setData(imageList: List<Image>?, imageListSpan: AiImageSlot) {
        LogUtils.i("ThumbnailView", "setData ${imageList?.size}")
        span = imageListSpan
        imageList?.let {
            renderThumbnails(it)
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    override fun setEsData(exposureData: ExposureDatas?) {
        this.exposureObjData = exposureData
    }

    override fun getEsData(): ExposureDatas? {
        return exposureObjData
    }

    /**
     * Returns the public findChild flag, which other code sets.
     */
    final override val isFindChildExposureView: Boolean
        get() = findChild

    var findChild = false

    /**
     * The slot's stored size is compared with the new measurement, so repeated measure passes at
     * the same size don't call the listener again. A new span from setData whose stored size
     * differs causes one callback on the next measure.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (span.width != measuredWidth || span.height != measuredHeight) {
            span.width = measuredWidth
            span.height = measuredHeight
            onMeasureListener?.invoke(span.imageInfo?.images.orEmpty())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // Corners in the order top-left, top-right, bottom-right, bottom-left, mirrored for RTL
        fun buildCornerRadii(
            topLeft: Float,
            topRight: Float,
            bottomRight: Float,
            bottomLeft: Float
        ): ArrayList<Float> {
            // In RTL the left and right values are swapped. For example, the left-half input
            // (large, small, small, large) becomes (small, large, large, small), putting the large
            // corners on the right edge, where GridLayout places that cell in RTL.
            return if (isRTL()) {
                arrayListOf(topRight, topLeft, bottomLeft, bottomRight)
            } else {
                arrayListOf(topLeft, topRight, bottomRight, bottomLeft)
            }
        }
    }
}
