package com.hihonor.uikit.hntransmode.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.hihonor.uikit.hntransmode.TransEngineAdapter
import com.hihonor.uikit.hntransmode.wrapper.HnMAGETransparencySenseEngineProxy
import java.util.ArrayList

/**
 * 具有高光描边和内阴影能力的 LinearLayout 子类。
 * Subclass of [LinearLayout] with high-light stroke and inner-shadow capabilities.
 */
class LightStrokeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr), ILightStrokeView {
    /** 通透引擎适配器实例，用于绘制高光描边与内阴影。 */
    /** Transparent engine adapter instance for drawing high-light stroke and inner shadows. */
    private var engineAdapter: TransEngineAdapter? = null
    /** 高光描边的线宽（单位：像素）。 */
    /** Stroke width in pixels for the high-light stroke. */
    var strokeWidthPx: Int = 0
    /** 是否启用高光描边（默认关闭）。 */
    /** Whether the high-light stroke is enabled (disabled by default). */
    var isHighLightStrokeEnable: Boolean = false
    /** 圆角横向半径（单位：像素）。 */
    /** Corner radius X in pixels. */
    var radiusX: Float = 0f
    /** 圆角纵向半径（单位：像素）。 */
    /** Corner radius Y in pixels. */
    var radiusY: Float = 0f

    /**
     * Reused and reset on each draw to avoid allocating a Path every frame.
     */
    private val path by lazy { Path() }

    /**
     * 配置内阴影效果的参数集合。
     * Configures inner shadow parameters for drawing inner shadow effects.
     *
     * @param innerShadows 内阴影参数列表，传入 null 可清除内阴影效果。
     * @param innerShadows List of inner shadow parameters; pass null to clear inner shadows.
     */
    override fun configInnerShadows(
        innerShadows: ArrayList<HnMAGETransparencySenseEngineProxy.HnMAGEInnerShadowParameter>?,
    ) {
        // Created lazily so that shadows can be configured before any adapter is registered.
        if (engineAdapter == null) {
            engineAdapter = TransEngineAdapter()
        }
        engineAdapter?.configInnerShadows(innerShadows)
    }

    /**
     * 绘制高光描边。
     * Draws the high-light stroke on the canvas.
     *
     * @param canvas 画布实例。
     * @param canvas The Canvas to draw on.
     */
    override fun draw(canvas: Canvas) {
        // The content is drawn first, so the stroke and shadows are painted over the children.
        super.draw(canvas)
        // Inner shadows alone are never drawn; they depend on the stroke being enabled.
        if (!isHighLightStrokeEnable) {
            return
        }

        // 根据 StrokeWidth 内缩 Path，确保描边在视图内部
        // Inset the path by strokeWidth / 2 to ensure the stroke stays within the view bounds
        val strokeHalfWidth = strokeWidthPx / 2f

        path.reset()
        // 调整矩形范围以适应描边边距
        // Adjust the rectangle dimensions to accommodate the stroke margin
        val left = strokeHalfWidth
        val top = strokeHalfWidth
        // Insetting by half the stroke width keeps the whole stroke inside the view; for example
        // with a width of 100 and a stroke of 4, the path spans 2 to 98.
        val right = width - strokeHalfWidth
        val bottom = height - strokeHalfWidth

        path.addRoundRect(
            RectF(left, top, right, bottom),
            radiusX,
            radiusY, Path.Direction.CW)
        // The bounds are the full view size even though the path is inset, so shadow gradients
        // scale to the whole view.
        engineAdapter?.drawHighLightStroke(canvas, path, Rect(0, 0, width, height))
    }

    /**
     * 设置高光描边的渐变色与位置，并启用描边效果。
     * Sets the gradient colors and positions for high-light stroke and enables it.
     *
     * @param strokeWidthPx 描边线宽（像素）。
     * @param strokeWidthPx Stroke width in pixels.
     * @param strokeRotation 描边旋转角度。
     * @param strokeRotation Stroke rotation.
     * @param strokePositions 每个颜色停靠点的位置数组；长度需与 [strokeColors] 一致。
     * @param strokePositions Position list for each color stop; must match [strokeColors] length.
     * @param strokeColors 渐变颜色数组（ARGB 打包的 Long）。
     * @param strokeColors Gradient color array (ARGB packed as Long).
     * @param radiusX X 方向圆角半径。
     * @param radiusX X-axis corner radius.
     * @param radiusY Y 方向圆角半径。
     * @param radiusY Y-axis corner radius.
     */
    fun setHighLightStrokeConfig(
        strokeWidthPx: Int,
        strokeRotation: Int,
        strokePositions: FloatArray,
        strokeColors: LongArray,
        radiusX: Float,
        radiusY: Float) {
        // Reuses an adapter that is already registered, so earlier shadow configuration is kept.
        if (engineAdapter == null) {
            engineAdapter = TransEngineAdapter()
        }
        engineAdapter?.configHighLightStrokeRotation(
            strokeWidthPx,
            strokeRotation,
            strokeColors,
            strokePositions)
        this.strokeWidthPx = strokeWidthPx
        // Enabling here without an invalidate means the stroke shows only on the next redraw.
        isHighLightStrokeEnable = true
        this.radiusX = radiusX
        this.radiusY = radiusY
    }

    /**
     * 注册通透引擎适配器实例，用于绘制高光描边与内阴影。
     * Registers the transparent engine adapter instance for drawing effects.
     *
     * @param adapter 通透引擎适配器实例。
     * @param adapter The TransEngineAdapter instance.
     */
    override fun registerEngineAdapter(
        adapter: TransEngineAdapter,
    ) {
        // Replaces any adapter created internally, so configuration already made on the old one is
        // lost.
        engineAdapter = adapter
    }

    /**
     * 解绑并清理通透引擎适配器，取消所有通透效果绘制。
     * Unbinds and cleans up the transparent engine adapter, canceling all effect drawing.
     */
    override fun unRegisterEngineAdapter() {
        isHighLightStrokeEnable = false
        // Dropping the adapter discards its stroke and shadow configuration; later setters create
        // a fresh one.
        engineAdapter = null
        invalidate()
    }
}
