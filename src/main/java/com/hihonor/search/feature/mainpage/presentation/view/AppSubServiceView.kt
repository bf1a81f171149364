/*
 * A horizontal row of at most three app sub-service entries. setServices inflates one item per
 * service with a name, a rounded icon loaded by ImageLoader3 and a pressed/normal background.
 * onMeasure fits the items left to right into the measured width: it shrinks the first item that
 * overflows if enough space remains and hides the rest. onLayout then reports an exposure event
 * for each visible item not yet reported. It records the item both in exposedPositions, which
 * setServices resets, and in service.exposureStatus, which persists on the service object, so a
 * service already reported is skipped even after rebinding.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.db.entity.AppSubService
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.DrawableUtils
import unnamed.ImageLoader3
import unnamed.Tracking

class AppSubServiceView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Read by the item click listener (ClickDispatcher) for its report.
    @JvmField
    var pageId: String = ""
    @JvmField
    var subPageId: String? = null
    /**
     * Item background placeholders use itemRadio, the icon's corners use iconRadio, and the entry
     * background uses backgroundRadio.
     */
    private val itemRadio: Float by lazy { resources.getDimension(R.dimen.magic_corner_radius_mediums) }
    private val iconRadio: Float by lazy { resources.getDimension(R.dimen.magic_corner_radius_small) }
    private val backgroundRadio: Float by lazy { resources.getDimension(R.dimen.magic_corner_radius_large) }
    /**
     * Holds at most three services, and index i matches child view i, which onLayout relies on
     * when reading getOrNull(index).
     */
    @JvmField
    val services = arrayListOf<AppSubService>()
    private val itemSpacing: Float = resources.getDimension(R.dimen.magic_dimens_element_horizontal_middle)
    private val minItemWidth = resources.getDimension(R.dimen.ui_58_dip)

    /**
     * take(3) is empty only when the input is, so the visibility check on subServices agrees with
     * services. exposedPositions is cleared so the new items can be reported again.
     */
    fun setServices(pageId: String,subPageId:String?, subServices: List<AppSubService>) {
        LogUtils.i("AppSubServiceView","setServices ${subServices.size}")
        this.pageId = pageId
        this.subPageId = subPageId
        services.clear()
        services.addAll(subServices.take(3))
        visibility=if (subServices.isEmpty()) View.GONE else View.VISIBLE
        removeAllViews()
        exposedPositions.clear()
        val inflater = LayoutInflater.from(context)
        services.forEachIndexed { index, service ->
            val root = inflater.inflate(R.layout.layout_app_sub_service, this, false)
            root.findViewById<HwTextView>(R.id.tvName).text = service.serviceName
            // Only items after the first get a start margin, so the spacing falls between items,
            // never before the first.
            if (index != 0) {
                (root.layoutParams as? LayoutParams)?.marginStart = itemSpacing.toInt()
            }
            addView(root)

            val showDrawable1 = DrawableUtils.createItemDefaultDrawable(backgroundColorId = R.color.sub_app_bg_color,
                radiusArray = floatArrayOf(backgroundRadio))
            val  pressDrawable = DrawableUtils.createItemDefaultDrawable(backgroundColorId = R.color.magic_button_default_translucent, radiusArray = floatArrayOf(backgroundRadio))
            // StateListDrawable uses the first state that matches, so the pressed drawable must be
            // added before the empty-state fallback, which matches every state.
            val bgList = StateListDrawable()
            bgList.addState(intArrayOf(android.R.attr.state_pressed), pressDrawable)
            bgList.addState(intArrayOf(), showDrawable1)
            root.background = bgList

            // The same rounded placeholder serves as both the loading and the error drawable.
            val iconPlaceHolder = DrawableUtils.createItemDefaultDrawable(
                backgroundColorId = R.color.magic_placeholder_inverse, radiusArray = floatArrayOf(itemRadio))

            val ivIcon = root.findViewById<HwImageView>(R.id.ivIcon)
            DrawableUtils.applyCornerRadius(ivIcon, iconRadio)
            ImageLoader3.loadImage(imageView = ivIcon,
                source = service.serviceIcon,
                errorDrawable = iconPlaceHolder,
                placeholderDrawable = iconPlaceHolder)
            root.setOnClickListener {
                LogUtils.i("AppSubServiceView", "onClick ${service.serviceName} at $index, page $pageId")
            }
        }
    }


    /**
     * Example: with a measured width of 300, items 100 wide and spacing 10, item 0 takes 100 and
     * item 1 takes 110, for a total of 210. Item 2 would need 320, so the space left is 300 - 10 -
     * 210 = 80. If minItemWidth is at most 80, item 2 is measured at exactly 80; otherwise it is
     * set to GONE.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var totalWidth = 0f // 当前累计宽度
        for (index in 0 until childCount) {
            val childView=this.getChildAt(index)
            if (childView==null){
                continue
            }
            //测量子控件自身宽高
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val params = childView.layoutParams as? LayoutParams
            // The size includes margins, so the start margin set in setServices counts toward the
            // row width.
            val childSize = childView.measuredWidth +(params?.marginStart ?:0)+ (params?.marginEnd ?:0)
            if (totalWidth + childSize <= measuredWidth) {
                childView.visibility = VISIBLE
                totalWidth += childSize
            } else if (measuredWidth - itemSpacing - totalWidth >= minItemWidth) {
                val newWidth = measuredWidth - itemSpacing - totalWidth

                childView.measure(MeasureSpec.makeMeasureSpec(newWidth.toInt(),MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED))

                totalWidth += newWidth
                childView.visibility = VISIBLE
            }else{
                childView.visibility=GONE
            }
        }
    }

    /**
     * Positions reported during the current binding, reset by setServices.
     */
    private val exposedPositions = ArrayList<Int>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Layout follows measurement, so the visibility set in onMeasure decides which items are
        // reported.
        super.onLayout(changed, l, t, r, b)
        children.forEachIndexed { index, view ->
            if (index in exposedPositions) {
                return@forEachIndexed
            }
            if (view.visibility != View.VISIBLE) {
                return@forEachIndexed
            }
            val service = services.getOrNull(index)
            if (service == null || service.exposureStatus) {
                return@forEachIndexed
            }
            // LinkedHashMap keeps the keys in insertion order, and sub_tp_id is added only when
            // subPageId is non-null.
            val tracker = Tracking.tracker
            val map = LinkedHashMap<String, String>()
            map["tp_id"] = pageId
            subPageId?.let { map["sub_tp_id"] = it }
            map["app_name"] = service.appName
            map["package_name"] = service.pkgName
            map["item_pos"] = index.toString()
            map["web_req_id"] = tracker.webReqId
            map["service_source"] = service.serviceSource
            map["service_id"] = service.serviceId
            map["service_name"] = service.serviceName
            map["material_id"] = service.materialId
            tracker.reportEvent("881301010056", map)
            // The item is marked in both places, so neither a later layout pass nor a rebind with
            // the same service objects reports it again.
            service.exposureStatus = true
            exposedPositions.add(index)
        }
    }
}
