/*
 * Extension helpers for view-based exposure tracking. HwTextView setters also fill the
 * accessibility description. An IProvideExposureData gets its ExposureDatas container created
 * lazily. View trees are searched for such providers, and the views after a view and after each of
 * its ancestors can be listed. A view's visible-area percentage is computed from its on-screen
 * rect minus a cover rect and the largest shading overlap.
 */
@file:JvmName("ExtKt")

package com.hihonor.search.widget.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.view.ExposureHwButton
import com.hihonor.search.widget.exposure.view.ExposureLinerLayoutAlpha
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import kotlin.math.max
import kotlin.math.min

fun HwTextView.textWithDescription(text: String?) {
    setText(text)
    // The content description is the text plus a trailing 。, so a null text yields just 。.
    contentDescription = "${text ?: ""}。"
}

fun HwTextView.textWithDescription(text: CharSequence?) {
    setText(text)
    contentDescription = (text ?: "").toString() + "。"
}

fun HwTextView.textWithDescription(text: String?, num: String?, des: String?) {
    setText(text)
    // The shown text is left out of the description, which is num and des each followed by 。; num
    // "3" with des null gives "3。。".
    contentDescription = "${num ?: ""}。${des ?: ""}。"
}

/**
 * 获取绑定的曝光map
 */
fun IProvideExposureData?.exposureBindMapUpdate(): LinkedHashMap<String, String>? =
    this.exposureData()?.getBindMap()



/**
 * 获取曝光数据，如果还没有设置过，那么就创建一个并设置进去
 */
fun IProvideExposureData?.exposureData(): IExposureDatas? {
    this ?: return null
    var esData: ExposureDatas? = null
    return try {
        // Creates and stores an ExposureDatas on first access, so later calls get the same
        // instance.
        esData = getEsData()
        if (esData == null) {
            esData = ExposureDatas()
            setEsData(esData)
        }
        esData
    }catch (error:Throwable){
        LogUtils.e("ExposureExt", "exposureData fail", error)
        // Any throwable is logged, not rethrown. The result is null if getEsData failed, or the
        // new but unstored instance if setEsData failed.
        esData
    }
}

/**
 * 绑定到视图上的曝光
 */
fun IProvideExposureData?.exposureView(eventId: String, mapData: IExposureMapData? = null): LinkedHashMap<String, String>? {
    // Binds slot one with no delay tag or ext, creating the container on first use; returns null
    // when no container could be obtained.
    return exposureData()?.bindExposureView(eventId, mapData)
}


/**
 * 查找设置曝光接口实现类视图
 */
fun View?.findExposureView():IProvideExposureData?{
  // The receiver is returned at once when it implements the interface; its subtree is searched
  // only otherwise.
  var result: IProvideExposureData? =  if(this is IProvideExposureData){
        this
    } else {
        null
    }
    // Only ViewGroup children are searched. A group that yields a view replaces result, so the
    // last such group in child order wins; one that yields null keeps it.
    if(result == null && this is ViewGroup && this.childCount > 0 ) {
       val its = sequence<View> {
            for(index in 0 until this@findExposureView.childCount){
                yield(getChildAt(index))
            }
        }
        its.forEach {
            if(it is ViewGroup){
                result = it.findExposureView() ?: result
            }
        }
    }

    return result
}

/**
 * 查找设置曝光接口实现类视图
 */
fun View?.findExposureViewById(itemId:Int):IProvideExposureData?{
    // A match needs both the interface and an id equal to itemId. Only ViewGroup children recurse,
    // and the last group in child order that yields a match wins.
    var result: IProvideExposureData? =  if(this is IProvideExposureData && this.id == itemId){
        this
    } else {
        null
    }
    if(result == null && this is ViewGroup && this.childCount > 0 ) {
        val its = sequence<View> {
            for(index in 0 until this@findExposureViewById.childCount){
                yield(getChildAt(index))
            }
        }
        its.forEach {
            if(it is ViewGroup){
                result = it.findExposureViewById(itemId) ?: result
            }
        }
    }

    return result
}

/**
 * 获取父视图的同级视图
 */
fun View?.getParentsBrotherLevelViewList(): List<View> {
    // Collects the siblings after this view in its parent, then recurses upward, appending each
    // ancestor's later siblings, nearest ancestor first. For parent P [A, this, B] inside G [P,
    // C], the list starts B, C. It stops at a parent that is not a ViewGroup.
    this@getParentsBrotherLevelViewList ?: return emptyList()
    val viewGroup: ViewGroup? = this@getParentsBrotherLevelViewList.parent as? ViewGroup
    viewGroup ?: return emptyList()
    val result = mutableListOf<View>()
    val index = viewGroup.indexOfChild(this@getParentsBrotherLevelViewList)
    (viewGroup.indexOfChild(this@getParentsBrotherLevelViewList) + 1 until viewGroup.childCount).forEach { position ->
        val nowView = viewGroup.getChildAt(position)
        if (nowView != this@getParentsBrotherLevelViewList) {
            result.add(nowView)
        }
    }
    val parentParents = viewGroup.getParentsBrotherLevelViewList()
    result.addAll(parentParents)
    return result
}


/**
 * 获取视图的可见面积百分比
 * 视图需要挂在窗口上并且可见，再通过getGlobalVisibleRect获取全局可见区域，
 * 减去和阻挡区域的相交面积，以及遮挡视图中最大的相交面积
 * @param coverRect 一般为之前的视图组件
 * @param shadedViewList  一般为遮挡视图组件的view
 * @param savedRect 用于缓存当前view的可见区域范围和阻挡的区域范围
 */

fun View?.getVisibleAreaPercent(
    coverRect: Rect? = null,
    shadedViewList: List<View>? = null,
    savedRect: SavedExposureRect? = null
): Int {
    // Each early return gives 0: a null receiver, a detached view, a view not VISIBLE, a partly
    // transparent ExposureHwButton or ExposureLinerLayoutAlpha, or no on-screen area.
    val view = this@getVisibleAreaPercent ?: return 0

    if (!view.isAttachedToWindow) {
        return 0
    }

    if (view.visibility != View.VISIBLE) {
        return 0
    }

    if (view is ExposureHwButton && view.alpha != 1.0f) {
        return 0
    }

    if (view is ExposureLinerLayoutAlpha && view.alpha != 1.0f) {
        return 0
    }

    val selfRect = Rect()
    val selfIsVisible = view.getGlobalVisibleRect(selfRect)
    if (!selfIsVisible) {
        return 0
    }

    var selfInvisibleSquare = (coverRect?.let { overlapSquare(it, selfRect) } ?: 0)
    var selfVisibleSquare = selfRect.square() - selfInvisibleSquare

    //保存自己的vis区域和被遮挡区域
    savedRect?.apply {
        visibleRect = selfRect
        this.coverRect = coverRect
    }

    var countShadedSquare = 0
    // Only the largest single overlap among VISIBLE shading views is subtracted, not their sum;
    // shades of 300 and 500 px² remove 500.
    shadedViewList?.asSequence()?.filter { it.visibility == View.VISIBLE }?.forEach {
        val rect = Rect()
        //获取遮挡视图的全局区域
        it.getGlobalVisibleRect(rect)
        var nowShadeSquare: Int = 0
        if (Rect.intersects(selfRect, rect)) {
            if (rect.left < selfRect.left) {
                rect.left = selfRect.left
            }
            if (rect.top < selfRect.top) {
                rect.top = selfRect.top
            }

            if (rect.right > selfRect.right) {
                rect.right = selfRect.right
            }

            if (rect.bottom > selfRect.bottom) {
                rect.bottom = selfRect.bottom
            }
            nowShadeSquare = (rect.right - rect.left) * (rect.bottom - rect.top)
        }
        if (countShadedSquare < nowShadeSquare) {
            countShadedSquare = nowShadeSquare
        }
    }

    // Divides by the full layout size, not the on-screen rect, so parts clipped off screen lower
    // the percent; a zero size returns 0 before dividing.
    val selfSquare = view.width * view.height
    if (selfSquare == 0) {
        return 0
    }
    val percent = (selfVisibleSquare - countShadedSquare) * 1f / selfSquare * 100
    // A 100x200 view with 100x100 on screen, 2000 covered and a largest shade of 1000 gives
    // (10000-2000-1000)/20000*100 = 35. Values between 0 and 1 become 1, so a sliver still
    // registers; other values are truncated.
    return if (percent > 0 && percent < 1) {
        1
    } else {
        percent.toInt()
    }
}

/**
 * 判断两个矩形的相交的大小
 */
fun overlapSquare(xyRect: Rect, abRect: Rect): Int {
    //判断两个矩形是否相交(根据两个矩形距离判断)
    if (xyRect.top > abRect.bottom || abRect.top > xyRect.bottom ||
        xyRect.left > abRect.right || abRect.left > xyRect.right
    ) {
        return 0
    }
    // Rects that only touch at an edge pass the test with zero width or height, giving 0;
    // (0,0,10,10) and (5,5,20,20) give 5*5 = 25.
    val width = min(xyRect.right, abRect.right) - max(xyRect.left, abRect.left)
    val height = min(xyRect.bottom, abRect.bottom) - max(xyRect.top, abRect.top)
    return width * height
}

fun Rect.square(): Int = (bottom - top) * (right - left)
