/*
 * Wraps an engine class loaded by reflection that configures and draws highlight strokes and inner
 * shadows. init runs from the object initializer and can be called again; it resolves the class,
 * four Method handles and one instance built with the no-arg constructor. Each wrapper invokes its
 * method on that shared instance, logs exceptions instead of throwing, and does nothing when its
 * Method is null. Inner-shadow methods are resolved in a separate try so that stroke support
 * survives their absence. isInnerShadowsFunctionEnabled reports whether those methods were found.
 */
package com.hihonor.servicecore.utils.transparent

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.hihonor.servicecore.utils.Logger
import java.lang.reflect.Method
import java.util.ArrayList

object HighLightStrokeUtil {
    private const val TAG = "HighLightStrokeUtil"

    private const val CONFIG_HLS_EX_METHOD_NAME = "configHighLightStroke"

    private const val CONFIG_INNER_SHADOWS_EX_METHOD_NAME = "configInnerShadows"

    private const val DRAW_HLS_EX_METHOD_NAME = "drawHighLightStroke"

    private const val DRAW_INNER_SHADOWS_EX_METHOD_NAME = "drawInnerShadows"

    private const val HN_TRAN_SENSE_CLASS_NAME = "com.hihonor.android.vieweffect.HnMAGETransparencySenseEngine"

    private const val HN_INNER_SHADOW_PARAMETER_CLASS_NAME =
        "com.hihonor.android.vieweffect.HnMAGETransparencySenseEngine\$HnMAGEInnerShadowParameter"

    /**
     * The single engine object targeted by every config and draw call. It stays null if loading or
     * construction failed, and then instance-method invokes throw and are logged.
     */
    private var instance: Any? = null

    private var hnTransSenseEClass: Class<*>? = null

    private var configHLSMethod: Method? = null

    private var configInnerShadowsMethod: Method? = null

    private var drawHLSMethod: Method? = null

    private var drawInnerShadowsMethod: Method? = null

    /**
     * Runs on first access to the object, so callers need not call init themselves. A later init
     * replaces the instance, and subsequent calls target the new object.
     */
    init {
        init()
    }

    /**
     * 配置流光数据到引擎
     * @param view 要配置的View对象
     * @param lightMode 流光模式
     * @param highLightStrokeType 流光效果类型 仅在线性模式生效
     * @param mEdgeLightColors 渐变序列
     * @param mEdgeLightPositions 渐变点位
     */
    fun configHLS(
        view: View,
        lightMode: Int,
        highLightStrokeType: Int,
        mEdgeLightColors: LongArray,
        mEdgeLightPositions: FloatArray
    ) {
        try {
            // The centre is passed as half the view size; for example, a 200x100 view gives (100f,
            // 50f). Before layout the width and height are 0, which gives (0f, 0f).
            configHLSMethod?.invoke(
                instance, lightMode, highLightStrokeType,
                view.width / 2.0f, view.height / 2.0f,
                mEdgeLightColors, mEdgeLightPositions,
            )
        } catch (e: Exception) {
            Logger.e(TAG, "configHLS failed: ${e.message}")
        }
    }

    /**
     * 配置流光数据到引擎
     * @param rectF 要配置的矩形对象
     * @param lightMode 流光模式
     * @param highLightStrokeType 流光效果类型 仅在线性模式生效
     * @param mEdgeLightColors 渐变序列
     * @param mEdgeLightPositions 渐变点位
     */
    fun configHLS(
        rectF: RectF,
        lightMode: Int,
        highLightStrokeType: Int,
        mEdgeLightColors: LongArray,
        mEdgeLightPositions: FloatArray
    ) {
        try {
            // Only width() and height() are used, so RectF(10, 20, 110, 60) gives (50f, 20f)
            // whatever its left and top offsets are.
            configHLSMethod?.invoke(
                instance, lightMode, highLightStrokeType,
                rectF.width() / 2.0f, rectF.height() / 2.0f,
                mEdgeLightColors, mEdgeLightPositions,
            )
        } catch (e: Exception) {
            Logger.e(TAG, "configHLS failed: ${e.message}")
        }
    }

    /**
     * 配置内部阴影参数
     * @param parameters ArrayList<HnMAGEInnerShadowParameter>
     */
    fun configInnerShadows(parameters: ArrayList<Any>) {
        try {
            // The list type must stay ArrayList to match the signature resolved in init; its
            // elements are expected from getInnerShadowParameterInstance.
            configInnerShadowsMethod?.invoke(
                instance, parameters
            )
        } catch (e: Exception) {
            Logger.e(TAG, "configInnerShadows failed: ${e.message}")
        }
    }

    /**
     * 绘制流光
     * @param canvas Canvas
     * @param path Path
     */
    fun drawHLS(canvas: Canvas, path: Path) {
        try {
            drawHLSMethod?.invoke(instance, canvas, path)
        } catch (e: Exception) {
            Logger.e(TAG, "drawHLS failed: ${e.message}")
        }
    }

    /**
     * 绘制内部阴影
     * @param canvas Canvas
     * @param path Path
     */
    fun drawInnerShadows(canvas: Canvas, viewRect: Rect, path: Path) {
        try {
            drawInnerShadowsMethod?.invoke(instance, canvas, viewRect, path)
        } catch (e: Exception) {
            Logger.e(TAG, "drawInnerShadows failed: ${e.message}")
        }
    }

    /**
     * 获取 InnerShadowParameter 实例
     * @param renderOrder 渲染顺序
     * @param offsetX X轴偏移
     * @param offsetY Y轴偏移
     * @param shadowBlurRadius 阴影模糊半径
     * @param shadowColor 阴影颜色
     * @param blendMode 混合模式
     * @param gradientStart 渐变起始点
     * @param gradientEnd 渐变结束点
     * @param gradientColors 渐变颜色
     * @param gradientPositions 渐变点位
     * @return InnerShadowParameter 实例
     */
    fun getInnerShadowParameterInstance(
        renderOrder: Int,
        offsetX: Float,
        offsetY: Float,
        shadowBlurRadius: Float,
        shadowColor: Int,
        blendMode: BlendMode,
        gradientStart: FloatArray? = null,
        gradientEnd: FloatArray? = null,
        gradientColors: LongArray? = null,
        gradientPositions: FloatArray? = null
    ): Any? {
        // The parameter class is looked up on every call, and null is returned if it or the chosen
        // constructor is missing.
        return try {
            val innerShadowClass =
                Class.forName(HN_INNER_SHADOW_PARAMETER_CLASS_NAME)
            // All four gradient arrays must be non-null to use the ten-argument constructor. If
            // any one is null, every gradient argument is dropped and the six-argument form is
            // used.
            if (gradientStart != null && gradientEnd != null && gradientColors != null && gradientPositions != null) {
                // In Kotlin, Int::class.java and Float::class.java are the primitive int and float
                // classes, so this signature matches primitive constructor parameters.
                innerShadowClass.getConstructor(
                    Int::class.java, Float::class.java, Float::class.java, Float::class.java,
                    Int::class.java, BlendMode::class.java, FloatArray::class.java,
                    FloatArray::class.java, LongArray::class.java, FloatArray::class.java
                ).newInstance(
                    renderOrder,
                    offsetX, offsetY, shadowBlurRadius, shadowColor, blendMode,
                    gradientStart, gradientEnd, gradientColors, gradientPositions
                )
            } else {
                innerShadowClass.getConstructor(
                    Int::class.java, Float::class.java, Float::class.java, Float::class.java,
                    Int::class.java, BlendMode::class.java
                ).newInstance(renderOrder, offsetX, offsetY, shadowBlurRadius, shadowColor, blendMode)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "getInnerShadowParameterInstance failed: ${e.message}")
            null
        }
    }

    /**
     * 初始化方法
     */
    fun init() {
        // A failure at any step in this try leaves the later assignments in it undone, so
        // configHLSMethod can be set while drawHLSMethod or instance is not.
        try {
            hnTransSenseEClass =
                Class.forName(HN_TRAN_SENSE_CLASS_NAME)
            val hnTransparencySenseEngineClass = hnTransSenseEClass
            configHLSMethod =
                hnTransparencySenseEngineClass?.getMethod(
                    CONFIG_HLS_EX_METHOD_NAME,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    LongArray::class.java,
                    FloatArray::class.java
                )
            drawHLSMethod = hnTransSenseEClass?.getMethod(
                DRAW_HLS_EX_METHOD_NAME,
                Canvas::class.java,
                Path::class.java
            )

            // The engine must expose a public no-arg constructor, which getConstructor requires.
            val constructor =
                hnTransSenseEClass?.getConstructor()
            instance = constructor?.newInstance()
        } catch (e: Exception) {
            Logger.e(TAG, "init failed: ${e.message}")
        }
        // This runs even if the first block failed. With hnTransSenseEClass null, the safe calls
        // leave both inner-shadow methods null without throwing.
        try {
            configInnerShadowsMethod = hnTransSenseEClass?.getMethod(
                CONFIG_INNER_SHADOWS_EX_METHOD_NAME, ArrayList::class.java
            )

            drawInnerShadowsMethod = hnTransSenseEClass?.getMethod(
                DRAW_INNER_SHADOWS_EX_METHOD_NAME, Canvas::class.java, Rect::class.java, Path::class.java
            )
        } catch (e: Exception) {
            Logger.e(TAG, "init  inner shadows failed: ${e.message}")
        }
    }

    fun isInnerShadowsFunctionEnabled(): Boolean {
        // True only when both inner-shadow methods resolved. instance is not checked, so calls can
        // still fail and be logged if construction failed.
        return configInnerShadowsMethod != null && drawInnerShadowsMethod != null
    }
}
