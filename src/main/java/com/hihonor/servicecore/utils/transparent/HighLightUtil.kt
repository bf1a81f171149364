/*
 * Draws a highlight stroke, and optionally inner shadows, for a rectangle or a whole View by
 * building parameters and handing them to HighLightStrokeUtil. Each draw method reads the stroke
 * value and color array from a HighLightData. It configures the stroke with a fixed 45-degree
 * rotation and the shared edge-light stop positions, then draws onto the data's canvas along the
 * data's path. When the inner-shadow feature is enabled, three shadow layers are built from the
 * nested constant objects and the wallpaper type, then configured and drawn before the stroke.
 */
package com.hihonor.servicecore.utils.transparent

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.hihonor.servicecore.utils.Logger

/**
 * 高光描边工具类
 * 封装高光描边的创建、配置和更新逻辑，提供简洁的调用接口
 */
object HighLightUtil {
    private const val TAG = "HighLightUtil"
    private const val ROTATION_IN_DEG = 45
    private const val S_OVERLAY_COLOR: Int = 0x66CCCCCC
    private const val S_POSITION_0 = 0.01f
    private const val S_POSITION_1 = 0.12f
    private const val S_POSITION_2 = 0.22f
    private const val S_POSITION_3 = 0.5f
    private const val S_POSITION_4 = 0.62f
    private const val S_POSITION_5 = 0.72f
    private const val S_POSITION_6 = 1.0f

    /**
     * Seven ascending gradient stops from 0.01 to 1.0, built once on first access and passed as
     * the same array to every configHLS call.
     */
    val mEdgeLightPositions by lazy {
        floatArrayOf(
            S_POSITION_0,
            S_POSITION_1,
            S_POSITION_2,
            S_POSITION_3,
            S_POSITION_4,
            S_POSITION_5,
            S_POSITION_6
        )
    }

    /**
     * 配置并更新高光描边
     */
    fun configureAndUpdateHighlight(
        rectF: RectF,
        data: HighLightData
    ) {
        val stroke = data.highLightStroke
        val colorArray = data.highLightColorArray
        // Configuration comes before drawing; here the rectangle is passed only to configHLS,
        // because drawHLS receives just the canvas and path.
        HighLightStrokeUtil.configHLS(rectF, stroke, ROTATION_IN_DEG, colorArray, mEdgeLightPositions)
        Logger.d(TAG, "configureAndUpdateHighlight: ${colorArray.contentToString()}")
        HighLightStrokeUtil.drawHLS(data.canvas, data.path)
    }

    fun configureAndUpdateHighlight(
        view: View,
        data: HighLightData,
        outlineRect: ((RectF) -> Unit)? = null,
    ) {
        val stroke = data.highLightStroke
        val colorArray = data.highLightColorArray
        HighLightStrokeUtil.configHLS(view, stroke, ROTATION_IN_DEG, colorArray, mEdgeLightPositions)
        Logger.d(TAG, "configureAndUpdateHighlight: ${colorArray.contentToString()}")
        // The path is cleared before the callback, so its outline at draw time comes only from
        // outlineRect; with a null callback, drawHLS receives an empty path.
        data.path.reset()
        val rw = view.width.toFloat()
        val rh = view.height.toFloat()
        // The rectangle covers the View in its own coordinates, e.g. a 300x120 View gives RectF(0,
        // 0, 300, 120) whatever its position in the parent.
        val rectF = RectF(0f, 0f, rw, rh)
        //指定View整体描边，也可以指定再内部某个矩形处描边
        outlineRect?.invoke(rectF)
        HighLightStrokeUtil.drawHLS(data.canvas, data.path)
    }

    fun configureAndDrawHighlightAndInnerShadows(
        rectF: RectF,
        data: HighLightData
    ) {
        val stroke = data.highLightStroke
        val colorArray = data.highLightColorArray
        HighLightStrokeUtil.configHLS(rectF, stroke, ROTATION_IN_DEG, colorArray, mEdgeLightPositions)
        Logger.d(TAG, "configureAndDrawHighlightAndInnerShadows: ${colorArray.contentToString()}")
        //绘制内阴影
        if (HighLightStrokeUtil.isInnerShadowsFunctionEnabled()) {
            Logger.d(TAG, "configureAndDrawHighlightAndInnerShadows: drawInnerShadows")
            // Shadow gradients are sized from the rectangle's width and height only, not its
            // position.
            val params = getConfigInnerShadowParams(rectF, data.wallpaperType)
            HighLightStrokeUtil.configInnerShadows(params)
            val iRectF = Rect()
            // roundOut floors left and top and ceils right and bottom, e.g. RectF(0.5, 0, 100.2,
            // 50) becomes Rect(0, 0, 101, 50).
            rectF.roundOut(iRectF)
            HighLightStrokeUtil.drawInnerShadows(
                data.canvas,
                iRectF,
                data.path
            )
        }
        // Issued after the inner shadows, so the stroke is the last thing drawn on the canvas.
        HighLightStrokeUtil.drawHLS(data.canvas, data.path)
    }

    fun configureAndDrawHighlightAndInnerShadows(
        view: View,
        data: HighLightData,
        outlineRect: ((RectF) -> Unit)? = null,
    ) {
        val stroke = data.highLightStroke
        val colorArray = data.highLightColorArray
        HighLightStrokeUtil.configHLS(view, stroke, ROTATION_IN_DEG, colorArray, mEdgeLightPositions)
        Logger.d(TAG, "configureAndDrawHighlightAndInnerShadows: ${colorArray.contentToString()}")
        data.path.reset()
        val rw = view.width.toFloat()
        val rh = view.height.toFloat()
        val rectF = RectF(0f, 0f, rw, rh)
        //指定View整体描边，也可以指定再内部某个矩形处描边
        outlineRect?.invoke(rectF)
        //绘制内阴影
        if (HighLightStrokeUtil.isInnerShadowsFunctionEnabled()) {
            Logger.d(TAG, "configureAndDrawHighlightAndInnerShadows: drawInnerShadows")
            val params = getConfigInnerShadowParams(view, data.wallpaperType)
            HighLightStrokeUtil.configInnerShadows(params)
            val iRectF = Rect()
            // Rounded after the callback, so any change the callback makes to rectF sets the
            // shadow bounds, while the shadow gradients still come from the full View size.
            rectF.roundOut(iRectF)
            HighLightStrokeUtil.drawInnerShadows(
                data.canvas,
                iRectF,
                data.path
            )
        }
        HighLightStrokeUtil.drawHLS(data.canvas, data.path)
    }

    // 边缘光相关配置和渲染类
    object RenderOrder {
        /**
         * Passed as the first argument of each shadow layer, with a distinct value per layer.
         */
        const val BOTTOM = 0
        const val LEFT_TOP = 1
        const val RIGHT_BOTTOM = 2
    }

    object Gradient {
        /**
         * Multiplied by width and height to give the gradient line; for 200x100 it starts at (96,
         * 0) and ends at (104, 100), a nearly vertical line from top to bottom.
         */
        const val START_X_FACTOR = 0.48f
        const val START_Y_FACTOR = 0.00f
        const val END_X_FACTOR = 0.52f
        const val END_Y_FACTOR = 1.0f
        const val BLACK_OPAQUE = "#FF000000"
        const val BLACK_20_PERCENT = "#33000000"
        const val BLACK_TRANSPARENT = "#00000000"
        /**
         * Stops pair index by index with the color list below, so both stay at three entries.
         */
        val LEFT_TOP_STOPS = floatArrayOf(0.0f, 0.15f, 1.0f)
        val COLOR_POSITION_LEFT_TOP = longArrayOf(
            Color.parseColor(BLACK_OPAQUE).toLong(),
            Color.parseColor(BLACK_20_PERCENT).toLong(),
            Color.parseColor(BLACK_TRANSPARENT).toLong()
        )
        /**
         * Mirrors the left-top gradient: transparent at the start, the 20 percent color at 0.85
         * and opaque black at the end.
         */
        val RIGHT_BOTTOM_STOPS = floatArrayOf(0.0f, 0.85f, 1.0f)
        val COLOR_POSITION_RIGHT_BOTTOM = longArrayOf(
            Color.parseColor(BLACK_TRANSPARENT).toLong(),
            Color.parseColor(BLACK_20_PERCENT).toLong(),
            Color.parseColor(BLACK_OPAQUE).toLong()
        )
    }

    object Shadow {
        /**
         * Kept as #AARRGGBB strings and parsed with Color.parseColor each time a parameter list is
         * built.
         */
        const val COLOR_RIGHT_BOTTOM = "#2EFFFFFF"
        const val COLOR_LEFT_TOP = "#59FFFFFF"
        const val COLOR_BOTTOM = "#14FFFFFF"
        const val COLOR_LEFT_TOP_BRIGHT_MIN = "#33FFFFFF"
        const val COLOR_LEFT_TOP_BRIGHT_MAX = "#4DFFFFFF"
        const val COLOR_RIGHT_BOTTOM_BRIGHT_MIN = "#1FFFFFFF"
        const val COLOR_RIGHT_BOTTOM_BRIGHT_MAX = "#38FFFFFF"
        const val BLUR_LEFT_TOP = 8f
        const val BLUR_BOTTOM = 16f
        const val BLUR_RIGHT_BOTTOM = 8f
    }

    object Offset {
        /**
         * The left-top and right-bottom layers shift by one unit in opposite directions, while the
         * bottom layer shifts only downward by 4.
         */
        const val X_LEFT_TOP = 1f
        const val Y_LEFT_TOP = 1f
        const val X_BOTTOM = 0f
        const val Y_BOTTOM = 4f
        const val X_RIGHT_BOTTOM = -1f
        const val Y_RIGHT_BOTTOM = -1f
    }

    fun getConfigInnerShadowParams(rectF: RectF, wallpaperType: Int): ArrayList<Any> {
        return getConfigInnerShadowParams(wallpaperType, rectF.width(), rectF.height())
    }

    fun getConfigInnerShadowParams(view: View, wallpaperType: Int): ArrayList<Any> {
        return getConfigInnerShadowParams(wallpaperType, view.width.toFloat(), view.height.toFloat())
    }

    fun getConfigInnerShadowParams(
        wallpaperType: Int,
        width: Float,
        height: Float
    ): ArrayList<Any> {
        // Holds up to three layers; any null from getInnerShadowParameterInstance is skipped, so
        // the list may be shorter or empty.
        val list = ArrayList<Any>()
        HighLightStrokeUtil.getInnerShadowParameterInstance(
            RenderOrder.BOTTOM,
            Offset.X_BOTTOM,
            Offset.Y_BOTTOM,
            Shadow.BLUR_BOTTOM,
            Color.parseColor(Shadow.COLOR_BOTTOM),
            BlendMode.SRC_OVER
        )?.let { list.add(it) }
        // 按壁纸类型选择内阴影颜色
        val pair = when (wallpaperType) {
            // Type 6 picks the MAX pair and type 7 the MIN pair; any other value, e.g. the default
            // 0, uses the plain pair.
            6 -> Shadow.COLOR_LEFT_TOP_BRIGHT_MAX to Shadow.COLOR_RIGHT_BOTTOM_BRIGHT_MAX
            7 -> Shadow.COLOR_LEFT_TOP_BRIGHT_MIN to Shadow.COLOR_RIGHT_BOTTOM_BRIGHT_MIN
            else -> Shadow.COLOR_LEFT_TOP to Shadow.COLOR_RIGHT_BOTTOM
        }
        // Blends with PLUS, unlike the SRC_OVER bottom layer, and shares its gradient line with
        // the right-bottom layer; only the colors and stops differ.
        HighLightStrokeUtil.getInnerShadowParameterInstance(
            RenderOrder.LEFT_TOP,
            Offset.X_LEFT_TOP,
            Offset.Y_LEFT_TOP,
            Shadow.BLUR_LEFT_TOP,
            Color.parseColor(pair.first),
            BlendMode.PLUS,
            floatArrayOf(width * Gradient.START_X_FACTOR, height * Gradient.START_Y_FACTOR),
            floatArrayOf(width * Gradient.END_X_FACTOR, height * Gradient.END_Y_FACTOR),
            Gradient.COLOR_POSITION_LEFT_TOP,
            Gradient.LEFT_TOP_STOPS
        )?.let { list.add(it) }
        HighLightStrokeUtil.getInnerShadowParameterInstance(
            RenderOrder.RIGHT_BOTTOM,
            Offset.X_RIGHT_BOTTOM,
            Offset.Y_RIGHT_BOTTOM,
            Shadow.BLUR_RIGHT_BOTTOM,
            Color.parseColor(pair.second),
            BlendMode.PLUS,
            floatArrayOf(width * Gradient.START_X_FACTOR, height * Gradient.START_Y_FACTOR),
            floatArrayOf(width * Gradient.END_X_FACTOR, height * Gradient.END_Y_FACTOR),
            Gradient.COLOR_POSITION_RIGHT_BOTTOM,
            Gradient.RIGHT_BOTTOM_STOPS
        )?.let { list.add(it) }
        return list
    }

    /**
     * 配置参数类
     */
    data class HighLightData(
        val path: Path,
        val canvas: Canvas,
        val isSupportFullColor: Boolean,
        val isSupportTransparent: Boolean,
        val isDarkMode: Boolean = false,
        val highLightStroke: Int,
        val highLightColorArray: LongArray,
        val wallpaperType: Int = 0,
    )
}
