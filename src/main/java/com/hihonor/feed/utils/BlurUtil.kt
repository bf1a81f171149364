/*
 * Decides once per process whether real-time view blur can be used and, if so, loads the
 * platform's blur class, its methods, its parameter constructor and a card style through
 * reflection into private fields. setGaussBlurParameters reuses those fields, so it only has an
 * effect after isSupportRealTimeBlur has been read and reached its reflection step. Until then the
 * fields are null and the null-checked calls in setGaussBlurParameters do nothing.
 * isWindowSupportRealTimeBlur is a separate cached check that reads only the ImageUtils blur
 * feature flag.
 */
package com.hihonor.feed.utils

import android.graphics.Bitmap
import android.view.View
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.FrameworkUtils
import com.hihonor.servicecore.utils.ImageUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import java.lang.reflect.Constructor
import java.lang.reflect.Method

object BlurUtil {
    private const val TAG = "BlurUtil"
    private const val SYSTEM_BLUR_FLAG = "sf.hwui.viewBlurBackground"

    const val isSupportTest = true

    /** 获取当前系统版本是否支持实时模糊，默认为不支持 **/
    val isSupportRealTimeBlur:Boolean by lazy {
        // The checks run in order and the first one that fails ends the evaluation: magic version,
        // the system property, the device blur ability, the app config, and then the reflection
        // lookups. Because the value is lazy, the result is computed once and kept even if any of
        // these conditions later change.
        return@lazy when {
            DeviceUtils.isLowMagicVersion -> {
                Logger.i(TAG, "isSupportRealTimeBlur=false, system is low magicVersion")
                false
            }

            !FrameworkUtils.getSystemPropertyBoolean(SYSTEM_BLUR_FLAG, false) -> {
                Logger.i(TAG, "isSupportRealTimeBlur=false, system not support")
                false
            }

            !HnBlurSwitch.isDeviceBlurAbilityOn(serviceCoreGlobalContext) -> {
                Logger.i(TAG, "isSupportRealTimeBlur=false, device not support")
                false
            }

            else -> {
                val enableBlur = HiFeedManager.getEnableBlur()
                Logger.i(TAG, "isSupportRealTimeBlur enableBlur=%s", enableBlur)
                if (!enableBlur) {
                    Logger.i(TAG, "isSupportRealTimeBlur=false, appConfig not support")
                    return@lazy false
                }
                // Any missing class, method or field throws here and yields false, but fields
                // already assigned before the failure keep their values.
                try {
                    /**初始化反射资源**/
                    paramExClass =
                        Class.forName("com.hihonor.android.view.HnBlurParametersEx")
                    viewExClass = Class.forName("com.hihonor.android.view.ViewEx")
                    setHnBlurParamMethod = viewExClass?.getDeclaredMethod(
                        PARAM_METHOD_NAME,
                        View::class.java,
                        paramExClass
                    )
                    setBluredBackground = viewExClass?.getDeclaredMethod(
                        SET_BLURED_BACKGROUND,
                        View::class.java,
                        Bitmap::class.java
                    )
                    setLayerBlur = viewExClass?.getDeclaredMethod(
                        SET_LAYER_BLUR,
                        View::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // The blur parameter object is built from a single int, which is the style
                    // constant read below.
                    constructor = paramExClass?.getConstructor(Int::class.javaPrimitiveType)

                    var styleType: String? = null

                    styleType =
                        if (isDarkMode()) STYLE_CARD_DARK else STYLE_CARD_LIGHT
                    // The style is a static int field on the parameter class, picked by dark mode
                    // when this check first runs.
                    style = paramExClass?.getDeclaredField(styleType)?.getInt(null)

                    Logger.i(TAG, "isSupportRealTimeBlur=true, style=$style")
                    true
                } catch (e: Exception) {
                    Logger.i(TAG, "isSupportRealTimeBlur=false ,error=${e.message}")
                    false
                }
            }
        }
    }

    private const val VIEW_CLASS_NAME = "com.hihonor.android.view.ViewEx"
    private const val PARAM_CLASS_NAME = "com.hihonor.android.view.HnBlurParametersEx"
    private const val PARAM_METHOD_NAME = "setHnBlurParameters"
    private const val SET_BLURED_BACKGROUND = "setBluredBackground"
    private const val SET_LAYER_BLUR = "setLayerBlur"
    private const val STYLE_CARD_DARK = "STYLE_CARD_DARK"
    private const val STYLE_CARD_LIGHT = "STYLE_CARD_LIGHT"
    /**
     * These stay null until isSupportRealTimeBlur gets through its app-config check and into the
     * reflection step.
     */
    private var viewExClass: Class<*>? = null
    private var paramExClass: Class<*>? = null
    private var setHnBlurParamMethod: Method? = null
    private var setBluredBackground: Method? = null
    //开启融合虚化能力
    private var setLayerBlur: Method? = null
    private var constructor: Constructor<*>? = null
    private var style: Int? = null


    /**检测是否开启模糊功能**/
    val isWindowSupportRealTimeBlur: Boolean by lazy {
        // Independent of the reflective setup above, and cached after the first read.
        if (!ImageUtils.getBlurFeatureEnabled()) {
            Logger.i(TAG, "Blur is not enable!")
            return@lazy false
        }
        Logger.i(TAG, "Blur is enable!")
        true
    }

    /**
     * 设置模糊参数
     */
    fun setGaussBlurParameters(view: View) {
        // The style is read again on each call, so a switch between dark and light mode after the
        // first check is followed.
        runCatching {
            var styleType: String?
            styleType = if (isDarkMode()) STYLE_CARD_DARK else STYLE_CARD_LIGHT
            style = paramExClass?.getDeclaredField(styleType)?.getInt(null)
            val paramInstance = constructor?.newInstance(style)
            // The blur setter is static, so it is invoked with a null receiver and takes the view
            // and the parameter object as arguments.
            setHnBlurParamMethod?.invoke(null, view, paramInstance)
            Logger.d(TAG, "setGaussBlurParameters style=%s", paramInstance)
        }.exceptionOrNull()?.let {
            Logger.e("setHnBlurStyleParametersWithStyle error=$it")
        }
    }
}
