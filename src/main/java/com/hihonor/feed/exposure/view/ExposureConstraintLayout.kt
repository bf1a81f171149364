/*
 * A constraint layout that stores the exposure fields required by IProvideExposureData and returns
 * the bound object as its exposure data. It logs touch down and up events before passing them on
 * unchanged.
 */
package com.hihonor.feed.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.hihonor.feed.exposure.IProvideExposureData
import com.hihonor.servicecore.utils.Logger

/**
 * 自定义的layout
 */
open class ExposureConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IProvideExposureData {
    /**
     * 视图的可见区域
     */
    override var visiblePercent: Int = 0

    /**
     * 曝光方向 0 竖直向上,1.竖直向下
     */
    override var visibilityFromDirection: Int = 0

    /**
     * 类型
     */

    override var itemType: String? = null

    /**
     * 位置
     */
    override var position: Int = 0


    /**
     * 曝光时间
     */
    override var exposureTime: Long = 0L

    /**
     * 开始曝光时间
     */
    override var exposureStartTime: Long = 0L



    /**
     * Assigning a value also sets the view tag to exposureTag, so the tag is set on every bind,
     * even a null one.
     */
    var exposureBindData: Any? = null
        set(value) {
            tag = exposureTag
            field = value
        }



    override var exposurePercent: Int? = null



    /**
     * 是否允许更新数据
     */
    private var isAllowUpdateData: Any? = null



    /**
     * Returns whatever was last bound through exposureBindData, or null before any bind.
     */
    override fun provideData(): Any? = exposureBindData



    override fun isAllowedUpdateData(): Any? {
        return isAllowUpdateData
    }


  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            Logger.d(TAG,"dispatchTouchEvent:%s","actionDown")
        } else if (event.action == MotionEvent.ACTION_UP) {
            Logger.d(TAG,"dispatchTouchEvent:%s","actionUP")
        }
        // Logging only. The result from ConstraintLayout is returned as is, so touch handling and
        // child dispatch are unchanged.
        return super.dispatchTouchEvent(event)

    }



    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            Logger.d(TAG,"onTouchEvent:%s","actionDown")

        } else if (event?.action == MotionEvent.ACTION_UP) {
            Logger.d(TAG,"onTouchEvent:%s","actionUP")

        }
        // The event may be null here. The safe call skips logging, and the parent still gets the
        // event.
        return super.onTouchEvent(event)
    }



    companion object{
        const val  TAG = "ExposureConstraintLayout"
    }
}
