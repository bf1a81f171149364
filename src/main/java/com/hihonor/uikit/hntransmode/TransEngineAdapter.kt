package com.hihonor.uikit.hntransmode

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import com.hihonor.uikit.hnlogger.widget.HnLogger
import com.hihonor.uikit.hntransmode.wrapper.HnMAGETransparencySenseEngineProxy
import java.util.ArrayList

/**
 * 通透引擎能力适配
 */
class TransEngineAdapter {

    /**
     * Created once in init; each config and draw path still guards against null.
     */
    private var engine: HnMAGETransparencySenseEngineProxy? = null
    var strokeWidthPx: Int = 0
        private set
    private var strokeRadius: Float = 0f
    private var strokeRotation: Int = 0
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    /**
     * 0 means no stroke geometry has been set, 1 the radius form from configHighLightStroke, and 2
     * the rotation form from configHighLightStrokeRotation.
     */
    private var strokeMode: Int = 0

    private var innerShadows: ArrayList<HnMAGETransparencySenseEngineProxy.HnMAGEInnerShadowParameter>? = null
    // Unscaled gradient start and end of each inner shadow, so every size change scales from these
    private var shadowGradients: List<Pair<FloatArray?, FloatArray?>>? = null
    /**
     * Colors and positions are kept as passed, without copying, and are sent to the engine on the
     * next apply.
     */
    private var strokeColors: LongArray? = null
    private var strokePositions: FloatArray? = null
    private var blendMode: BlendMode? = null

    // Track application state and last used bounds to avoid redundant configuration calls
    private var shadowsApplied = false
    private var strokeApplied = false
    private var lastBounds: Rect? = null

    init {
        engine = HnMAGETransparencySenseEngineProxy()
    }

    /**
     * Pushes pending settings to the engine just before drawing; each block runs when its flag was
     * cleared by a config call or when the size differs from lastBounds.
     */
    private fun updateWithBounds(bounds: Rect) {
        val transEngine = engine ?: return

        // 只有内阴影被赋值时才配置内阴影, 尺寸变化时重新配置
        if (!shadowsApplied || isSizeChanged(bounds, lastBounds)) {
            shadowsApplied = true
            innerShadows?.let { shadows ->
                // Scale inner shadow gradients to match the current bounds
                scaleInnerShadowGradients(shadows, bounds)
                transEngine.configInnerShadows(shadows)
            }
        }

        // 只有高光描边被赋值时才配置描边，尺寸变化时重新配置
        
        if (!strokeApplied || isSizeChanged(bounds, lastBounds)) {
            strokeApplied = true
            // In mode 0 no stroke geometry is sent, but the blend mode below still is.
            when (strokeMode) {
                1 -> {
                    transEngine.configHighLightStroke(strokeWidthPx, strokeRadius, bounds, strokeColors, strokePositions)
                }
                2 -> {
                    // Integer division comes first: a width of 101 gives 50, then 50.0f.
                    centerX = (bounds.width() / 2).toFloat()
                    centerY = (bounds.height() / 2).toFloat()
                    transEngine.configHighLightStroke(
                        strokeWidthPx,
                        strokeRotation,
                        centerX,
                        centerY,
                        strokeColors,
                        strokePositions)
                }
            }
            transEngine.configHighLightStrokeBlendMode(blendMode)
        }

        // Saved only after both checks, so the shadow and stroke blocks compare against the same
        // previous bounds.
        lastBounds = bounds
    }

    private fun isSizeChanged(current: Rect, last: Rect?): Boolean {
        if (last == null) return true
        // Only the size counts: moving (0,0,100,50) to (10,10,110,60) is not a change.
        return current.width() != last.width() || current.height() != last.height()
    }

    /**
     * Multiplies the x and y fractions by the bounds size; start (0.5, 1.0) on 200×80 becomes
     * (100, 80). Entries with no stored gradient, or arrays shorter than two, are left unchanged.
     */
    private fun scaleInnerShadowGradients(
        shadows: ArrayList<HnMAGETransparencySenseEngineProxy.HnMAGEInnerShadowParameter>?,
        bounds: Rect) {
        shadows?.forEachIndexed { index, param ->
            val (startFraction, endFraction) = shadowGradients?.getOrNull(index) ?: return@forEachIndexed
            startFraction?.copyOf()?.let { start ->
                if (start.size > 1) {
                    start[0] *= bounds.width().toFloat()
                    start[1] *= bounds.height().toFloat()
                    param.setGradientStart(start)
                }
            }
            endFraction?.copyOf()?.let { end ->
                if (end.size > 1) {
                    end[0] *= bounds.width().toFloat()
                    end[1] *= bounds.height().toFloat()
                    param.setGradientEnd(end)
                }
            }
        }
    }

    /**
     * engine configHighLightStroke
     *
     * @param strokeWidthPx 描边宽度
     * @param strokeRadius 描边半径
     * @param colors 描边颜色
     * @param positions 描边位置
     */
    fun configHighLightStroke(
        strokeWidthPx: Int, strokeRadius: Float, colors: LongArray, positions: FloatArray) {
        // Settings are stored only when the engine exists.
        HnLogger.debug(TAG, "configHighLightStroke $engine")
        engine?.let {
            this.strokeWidthPx = strokeWidthPx
            this.strokeRadius = strokeRadius
            this.strokeColors = colors
            this.strokePositions = positions
            this.strokeMode = 1
            strokeApplied = false
        }
    }

    /**
     * configHighLightStrokeBlendMode
     *
     * @param blendMode 描边混合模式
     */
    fun configHighLightStrokeBlendMode(blendMode: BlendMode?) {
        // Stored even without an engine; clearing strokeApplied makes the blend mode go out with
        // the next stroke apply.
        this.blendMode = blendMode
        strokeApplied = false
    }

    /**
     * configHighLightStrokeRotation
     *
     * @param strokeWidthPx 描边宽度
     * @param strokeRotation 描边旋转角度
     * @param colors 描边颜色
     * @param positions 描边位置
     */
    fun configHighLightStrokeRotation(
        strokeWidthPx: Int,
        strokeRotation: Int,
        colors: LongArray,
        positions: FloatArray,
    ) {
        HnLogger.debug(TAG, "configHighLightStrokeRotation $engine")
        engine?.let {
            this.strokeWidthPx = strokeWidthPx
            this.strokeRotation = strokeRotation
            this.strokeColors = colors
            this.strokePositions = positions
            this.strokeMode = 2
            strokeApplied = false
        }
    }

    /**
     * configInnerShadows
     *
     * @param innerShadows 内阴影
     */
    fun configInnerShadows(innerShadows:
                           ArrayList<HnMAGETransparencySenseEngineProxy.HnMAGEInnerShadowParameter>?) {
        this.innerShadows = innerShadows
        // Gradients are copied at config time, so later scaling of the parameters does not change
        // these values.
        shadowGradients = innerShadows?.map { Pair(it.getGradientStart()?.copyOf(), it.getGradientEnd()?.copyOf()) }
        shadowsApplied = false
    }

    /**
     * Settings are applied first; inner shadows are drawn only when a list is set, and the stroke
     * is then drawn over them.
     */
    fun drawHighLightStroke(canvas: Canvas?, path: Path?, bounds: Rect) {
        HnLogger.debug(TAG, "drawHighLightStroke " + strokeMode + ' ' + innerShadows?.size)
        updateWithBounds(bounds)
        innerShadows?.let {
            engine?.drawInnerShadows(canvas, bounds, path)
        }
        engine?.drawHighLightStroke(canvas, path)
    }

    companion object {
        private const val TAG = "TransEngineAdapter"
    }
}
