/*
 * A FrameLayout that measures how long it is visible on screen and reports exposure start and end
 * events for the operation resource bound to it. It owns one DefaultViewExposureHelper, built
 * lazily with a DefaultEventChaneListener. It forwards attach, detach and window-visibility
 * changes to that helper. The helper reads this view's optResource and customData whenever it
 * builds an event. setOperationResource binds the resource; switching to one with a different
 * unique id makes the helper close the running exposure and open a new one.
 */
package com.hihonor.hos.api.operation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.helper.DefaultViewExposureHelper
import com.hihonor.hos.api.operation.views.listener.DefaultEventChaneListener
import com.hihonor.hos.api.operation.views.listener.ExpandEventChangeListener
import com.hihonor.hos.utils.logd
import com.hihonor.hos.api.operation.views.ExposureListener

/**
 * 运营位监测视图
 */
class MonitorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentRect: Rect by lazy(LazyThreadSafetyMode.NONE) { Rect() }

    private val debugLinePaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val eventListener: DefaultEventChaneListener by lazy {
        DefaultEventChaneListener()
    }

    private val viewExposureHelper: DefaultViewExposureHelper by lazy {
        DefaultViewExposureHelper(this, eventListener)
    }

    /**
     * 可以添加自定义数据做上报
     */
    var customData: String? = null

    /**
     * 当前视图关联的对象，主要用于外部传递数据，和事件回调
     */
    var optResource: OperationResource? = null
        private set

    /**
     * Wraps the caller's listener and stores it as the helper's single extension listener,
     * replacing any earlier one. When that listener returns true, the default listener is skipped
     * for that event.
     */
    fun agencyExposureEventListener(listener: ExposureListener) {
        viewExposureHelper.bindExposureListener(ExpandEventChangeListener(listener))
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
    }

    /**
     * Attaching registers the helper's scroll and layout observers; until then every visibility
     * check resolves to hidden.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewExposureHelper.onAttachedToWindow(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewExposureHelper.onDetachedFromWindow(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        viewExposureHelper.onWindowVisibilityChanged(visibility)
    }

    fun reportUserBehavior(behavior: Int) {
        logd("MonitorView->reportUserBehavior->behavior:%s is not supported temporarily", behavior)
    }

    fun setOperationResource(resource: OperationResource) {
        if (this.optResource == null) {
            // 第一次传运营位对象，取值处理
            this.optResource = resource
            return
        }
        // Ids are compared with TextUtils.equals, so two null ids count as equal and nothing
        // changes. resetAllEvent must run before optResource is replaced, because it ends the
        // running exposure against the still-current optResource.
        val baseId = optResource?.getBaseInfo()?.getUniqueId()
        if (!TextUtils.equals(baseId, resource.getBaseInfo()?.getUniqueId())) {
            // 运营位对象发生变化，做数据切换
            viewExposureHelper.resetAllEvent(resource)
            this.optResource = resource
        }
    }

    companion object {
        private const val TAG = "MonitorView"
        private const val HALF = 0.5F
        private const val STROKE_WIDTH = 4.0f
    }
}
