/*
 * Answers questions about the running device and system build, such as brand, vendor, API level,
 * tablet or foldable form, display mode, notch and theme. Most answers come from system properties
 * read through HnFrameworkUtils or from reflection on vendor framework classes. Most values are
 * lazy properties computed once per process. Many fold and display checks first test
 * isLowMagicVersion and return false below API level 33 instead of asking the framework. EM_VENDOR
 * supplies the class names used for theme and notch reflection, and whatEquipment combines the
 * fold, flip and pad checks with the current orientation into one EQUIPMENTTYPE code.
 */
package com.hihonor.servicecore.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.hihonor.android.util.HwNotchSizeUtil
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.util.regex.Pattern

object DeviceUtils {

    const val EUI_VERSION_4_1 = "MagicUI_4.1.0"
    const val EUI_VERSION_4_2 = "MagicUI_4.2.0"
    const val EUI_VERSION_5 = "MagicUI_5.0.0"

    /**
     * Threshold for isLowMagicVersion: a magicApiLevel below 33 counts as low, so the fallback
     * level of 1 is always low.
     */
    const val SDK_VERSION = 33
    const val SDK_VERSION_5_1 = 32
    const val SDK_VERSION_5_0 = 31
    const val SDK_VERSION_4_2 = 30
    const val SDK_VERSION_4_1 = 29
    const val SDK_VERSION_4_0 = 26

    private const val LOG_TAG = "DeviceUtils"
    private const val THEME_TAG = "themeType"
    /**
     * Returned by getThemeType when reflection fails; it differs from
     * THEME_TYPE_INT_VALUE_DEFAULT_VALUE (-1), so two failed lookups never make isPerfectionTheme
     * true.
     */
    private const val CURRENT_THEME_TYPE_DEFAULT_VALUE = -2
    private const val THEME_TYPE_ZHIZHEN = "THEME_TYPE_ZHIZHEN"
    private const val THEME_TYPE_INT_VALUE_DEFAULT_VALUE = -1
    private const val METHOD_NAME_GETTHEMETYPE = "getThemeType"
    private const val MOCK_DATA_FILE = "MOCK_DATA"
    private const val MOCK_DATA_ADDRESS = "servicecenter.address"
    private const val MOCK_TRACK_FILE = "MOCK_TRACK"
    private const val MOCK_TRACK_ADDRESS = "servicecenter.trackEvent.address"
    /**
     * Fold screen type value that isFlipDevice matches and isLandScapeDevice excludes.
     */
    private const val VERTICAL_INWARD_FOLD = 2
    private const val TAG = "DeviceUtils"
    private const val DEVICE_CHARACTER = "ro.build.characteristics"
    private const val MAGIC_OS_9 = 40
    private const val DEVICE_BRAND = "BRAND"
    private const val DEVICE_VENDOR = "VENDOR"
    private const val DEVICE_ANDROID_EXT = "androidhwext"
    private const val DEVICE_STRING = "string"

    /**
     * Lazy because it needs EM_VENDOR, which reads app resources through the global context.
     */
    private val CLASS_NAME_RESOURCESEX by lazy { "com.$EM_VENDOR.android.content.res.ResourcesEx" }

    /**
     * Fixed at first access from isTablet; later changes of the property are not seen.
     */
    val DEVICE_TYPE by lazy {
        if (isTablet()) {
            "PAD"
        } else {
            "PHONE"
        }
    }

    /**
     * Address taken from a system property or, when that is unset, from a shared preference. A
     * non-empty property is also saved into the MOCK_DATA file, so later processes keep the value
     * after the property is cleared. When BuildConfigEx.isSSLSafe1() is true the result is always
     * empty and neither source is read.
     */
    val EV: String by lazy {
        if (BuildConfigEx.isSSLSafe1()) {
            ""
        } else {
            var systemPropertiesGet = HnFrameworkUtils.getSystemProperty(MOCK_DATA_ADDRESS, null)
            if (systemPropertiesGet == null) {
                systemPropertiesGet = ""
            }

            Logger.d(TAG, "$MOCK_DATA_ADDRESS systemPropertiesGet:$systemPropertiesGet")

            systemPropertiesGet =
                if (systemPropertiesGet!!.isEmpty()) {
                    SPUtils.getString(serviceCoreGlobalContext, MOCK_DATA_FILE, MOCK_DATA_ADDRESS, "") ?: ""
                } else {
                    SPUtils.save(serviceCoreGlobalContext, MOCK_DATA_FILE, MOCK_DATA_ADDRESS, systemPropertiesGet)
                    systemPropertiesGet
                }
            systemPropertiesGet
        }
    }

    /**
     * Same lookup and persistence as EV, for the track event address, stored in the MOCK_TRACK
     * file.
     */
    val TEV: String by lazy {
        if (BuildConfigEx.isSSLSafe1()) {
            ""
        } else {
            var systemPropertiesGet = HnFrameworkUtils.getSystemProperty(MOCK_TRACK_ADDRESS, null)
            if (systemPropertiesGet == null) {
                systemPropertiesGet = ""
            }

            Logger.d(TAG, "$MOCK_TRACK_ADDRESS systemPropertiesGet:$systemPropertiesGet")

            systemPropertiesGet =
                if (systemPropertiesGet!!.isEmpty()) {
                    SPUtils.getString(
                        serviceCoreGlobalContext,
                        MOCK_TRACK_FILE,
                        MOCK_TRACK_ADDRESS,
                        ""
                    ) ?: ""
                } else {
                    SPUtils.save(
                        serviceCoreGlobalContext,
                        MOCK_TRACK_FILE,
                        MOCK_TRACK_ADDRESS,
                        systemPropertiesGet
                    )
                    systemPropertiesGet
                }
            systemPropertiesGet
        }
    }

    /**
     * Falls back to Build.BRAND only on low API levels; on higher levels a missing or empty
     * property yields an empty string.
     */
    val BRAND by lazy {
        var brandStr: String? = HnFrameworkUtils.getSystemProperty("ro.product.brand")
        if (brandStr == null) {
            brandStr = ""
        }
        if (isLowMagicVersion && brandStr.isEmpty()) {
            Build.BRAND
        } else {
            brandStr
        }
    }

    val MODEL by lazy { Build.MODEL ?: "" }

    /**
     * Keeps only the lowercase ASCII letters of the literal; the result is inserted into
     * EUI_VERSION_4_0.
     */
    private val OTHER_M by lazy {
        val pattern = Pattern.compile("[^a-z]")
        val matcher = pattern.matcher("&&--##E--m@@--^o^--&t&")
        "${matcher.replaceAll("")}"
    }
    /**
     * Built the same way as OTHER_M; it becomes part of the property names read by
     * ROM_BUILD_VERSION and EUI_API_VERSION.
     */
    private val OTHER_E by lazy {
        val pattern = Pattern.compile("[^a-z]")
        val matcher = pattern.matcher("&&--##e--m@@u--^^i--&&")
        "${matcher.replaceAll("")}"
    }

    val MAGIC_UI_VERSION by lazy { Build.DISPLAY ?: "" }

    /**
     * The property name depends on isLowMagicVersion; a missing property gives an empty string.
     */
    val ROM_BUILD_VERSION by lazy {
        if (isLowMagicVersion) {
            HnFrameworkUtils.getSystemProperty("ro.build.version.${OTHER_E}") ?: ""
        } else {
            HnFrameworkUtils.getSystemProperty("ro.build.version.magic") ?: ""
        }
    }

    val EM_BRAND by lazy { initBrandEx() }

    val EM_VENDOR by lazy { initVendorEx() }

    /** The names the framework helpers read the brand and vendor under. */
    val brandName: String get() = EM_BRAND
    val vendor: String get() = EM_VENDOR

    /** Appends the vendor and then [suffix] to [builder]; BarUtils builds its class names so. */
    fun appendVendor(builder: StringBuilder, suffix: String): StringBuilder = builder.append(EM_VENDOR).append(suffix)

    /**
     * Initialized eagerly with the object, so OTHER_M is computed as soon as DeviceUtils is first
     * touched.
     */
    val EUI_VERSION_4_0 = "${OTHER_M}ionUI_11.0.1"

    val EUI_API_VERSION by lazy {
        HnFrameworkUtils.getSystemProperty("ro.build.hw_${OTHER_E}_api_level", "") ?: ""
    }

    val MAGIC_API_VERSION by lazy {
        HnFrameworkUtils.getSystemProperty("ro.build.magic_api_level", "") ?: ""
    }

    /**
     * True only on non-low levels when the current theme type equals the integer constant named
     * THEME_TYPE_ZHIZHEN on the resources class. It is computed once, so a theme change during the
     * process is not reflected.
     */
    val isPerfectionTheme by lazy {
        !isLowMagicVersion && getThemeType() == getThemeTypeIntValue(THEME_TYPE_ZHIZHEN)
    }

    /**
     * Fallback returned by getNotchSize on failure; the same instance is handed out each time.
     */
    private val notchSizeArray = intArrayOf(0, 0)

    /**
     * getIdentifier yields 0 for a missing resource, and getString(0) then throws, which the catch
     * turns into an empty brand.
     */
    private fun initBrandEx(): String {
        return try {
            val brandIdentifier = serviceCoreGlobalContext.resources.getIdentifier(DEVICE_BRAND, DEVICE_STRING, DEVICE_ANDROID_EXT)
            val brandStr = serviceCoreGlobalContext.resources.getString(brandIdentifier)
            Log.i("initBrandEx", "initBrand ,brandStr = $brandStr")
            "$brandStr"
        } catch (th: Throwable) {
            Log.w("initBrandEx", "initBrand error" + th.message)
            ""
        }
    }

    /**
     * Same resource lookup as initBrandEx, but a failure returns a fixed vendor string instead of
     * an empty one, so reflection class names still get a vendor segment.
     */
    private fun initVendorEx(): String {
        return try {
            val vendorIdentifier = serviceCoreGlobalContext.resources.getIdentifier(DEVICE_VENDOR, DEVICE_STRING, DEVICE_ANDROID_EXT)
            val vendorStr = serviceCoreGlobalContext.resources.getString(vendorIdentifier)
            Log.i("initVendorEx", "initVendor,vendorStr = $vendorStr")
            "$vendorStr"
        } catch (th: Throwable) {
            Log.w("initVendorEx", "initVendor error" + th.message)
            "hihonor"
        }
    }

    /**
     * Example: a property value of 35 gives level 35 and false; an absent or non-numeric value
     * gives level 1 and true.
     */
    val isLowMagicVersion by lazy { magicApiLevel < SDK_VERSION }

    /**
     * A getter, but magicApiLevel is lazy, so the answer does not change within a process.
     */
    val isMagicOsBelowNine get() = magicApiLevel < MAGIC_OS_9

    /**
     * Compares the current display mode with the framework's full-mode constant on every call;
     * nothing is cached.
     */
    fun isFullDisplayMode(): Boolean {
        return if (isLowMagicVersion) {
            false
        } else {
            HnFrameworkUtils.getDisplayMode() ==
                HnFrameworkUtils.getDisplayModeFull()
        }
    }

    fun isFlipDevice(): Boolean {
        return if (isLowMagicVersion) {
            false
        } else {
            (HnFrameworkUtils.getFoldScreenType() == VERTICAL_INWARD_FOLD)
        }
    }

    /**
     * True for a foldable whose fold screen type is anything other than the vertical inward fold.
     */
    fun isLandScapeDevice(): Boolean {
        return if (isLowMagicVersion) {
            false
        } else {
            (
                HnFrameworkUtils.isFoldable() &&
                    (HnFrameworkUtils.getFoldScreenType() != VERTICAL_INWARD_FOLD)
                )
        }
    }

    // 判断是否为二维折叠屏并且处于折叠状态
    fun isLandScapeDeviceScreenFold(): Boolean {
        // Relies on isLandScapeDevice for the low-level check: isFullDisplayMode alone returns
        // false there, and its negation would otherwise be true.
        return isLandScapeDevice() && !isFullDisplayMode()
    }

    fun isFoldingScreenFull(): Boolean {
        return if (isLowMagicVersion) {
            false
        } else {
            (isLandScapeDevice() && isFullDisplayMode())
        }
    }

    /**
     * Computes exactly what isInnerFoldingScreenFull computes; whatEquipment uses this one.
     */
    fun isFlipDeviceScreenFull(): Boolean {
        return (isFlipDevice() && isFullDisplayMode())
    }

    // 判断是否为竖向内折屏并且处于展开状态
    fun isInnerFoldingScreenFull(): Boolean {
        return (isFlipDevice() && isFullDisplayMode())
    }

    /**
     * Equivalent to isFoldingScreenFull, which already returns false on low levels.
     */
    fun isTahitiAndOpenState(): Boolean {
        return if (isLowMagicVersion) {
            false
        } else {
            isFoldingScreenFull()
        }
    }

    /**
     * Reads the characteristics property uncached through isTablet, unlike
     * isTahitiAndOpenStateOrPadVertical, which uses the cached isPad.
     */
    fun isOpenTahitiOrPad(): Boolean {
        if (isTablet()) { return true }
        return isTahitiAndOpenState()
    }

    fun isTahitiAndOpenStateOrPadVertical(context: Context): Boolean {
        if (isTahitiAndOpenState()) return true
        return (isPad() && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Cache for isPad; a null property result is not cached and is read again on the next call.
     */
    private var padInfo: String? = null
    fun isPad(): Boolean {
        if (padInfo == null) {
            padInfo = HnFrameworkUtils.getSystemProperty(DEVICE_CHARACTER)
        }
        return "tablet" == padInfo
    }

    fun isTablet(): Boolean {
        return (
            "tablet" ==
                HnFrameworkUtils.getSystemProperty(DEVICE_CHARACTER, "")
            )
    }

    fun isFoldable(): Boolean {
        if (isLowMagicVersion) {
            return false
        } else {
            return HnFrameworkUtils.isFoldable()
        }
    }

    /**
     * Codes returned by whatEquipment; PHONE_V is 0, which is also the result for a null context.
     */
    object EQUIPMENTTYPE {
        const val PHONE_V = 0
        const val PAID_V = 0x44 // 68
        const val PAID_H = 0x55 // 85

        const val PHONE_H = 0x11 // 17
        const val FOLDSCREEN_V = 0x22 // 34
        const val FOLDSCREEN_H = 0x33 // 51
        const val FLIPSCREEN_V = 0x66 // 102
        const val FLIPSCREEN_H = 0x77 // 119
    }

    /**
     * Checks run in a fixed order and the first match wins. A flip device in full display mode, or
     * a landscape-type foldable that is not full, reports as a phone before the fold checks are
     * reached. Example on a high level: an unfolded landscape-type foldable in portrait fails the
     * first two branches and returns FOLDSCREEN_V (34). An orientation that matches no branch
     * falls through to PHONE_H.
     */
    fun whatEquipment(context: Context?): Int {
        context?.let {
            // Low levels only tell pad from phone; a non-pad in landscape drops to PHONE_H below.
            if (isLowMagicVersion) {
                if (isPad() &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    return EQUIPMENTTYPE.PAID_V
                } else if (isPad() &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    return EQUIPMENTTYPE.PAID_H
                } else if (it.resources
                    .configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    return EQUIPMENTTYPE.PHONE_V
                }
            } else {
                if ((isFlipDeviceScreenFull() || isLandScapeDeviceScreenFold()) &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    return EQUIPMENTTYPE.PHONE_V
                } else if ((isFlipDeviceScreenFull() || isLandScapeDeviceScreenFold()) &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    return EQUIPMENTTYPE.PHONE_H
                } else if (isLandScapeDevice() &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    return EQUIPMENTTYPE.FOLDSCREEN_V
                } else if (isLandScapeDevice() &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    return EQUIPMENTTYPE.FOLDSCREEN_H
                } else if (isFlipDevice() &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    return EQUIPMENTTYPE.FLIPSCREEN_V
                } else if (isFlipDevice() &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    return EQUIPMENTTYPE.FLIPSCREEN_H
                } else if (isPad() &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    return EQUIPMENTTYPE.PAID_V
                } else if (isPad() &&
                    it.resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    return EQUIPMENTTYPE.PAID_H
                } else if (it.resources
                    .configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    return EQUIPMENTTYPE.PHONE_V
                }
            }

            // Reached when a context is present but no branch matched.
            return EQUIPMENTTYPE.PHONE_H
        } ?: run {
            return EQUIPMENTTYPE.PHONE_V
        }
    }

    /**
     * Calls the static getThemeType on the vendor resources class by reflection. Any failure,
     * including a null or non-Int result failing the cast, is caught and leaves -2.
     */
    fun getThemeType(): Int {
        var themeType = CURRENT_THEME_TYPE_DEFAULT_VALUE
        try {
            val className = CLASS_NAME_RESOURCESEX
            val startTime = System.currentTimeMillis()
            themeType = invokeStaticFun(
                className, METHOD_NAME_GETTHEMETYPE, arrayOf<Class<*>>(),
                arrayOf<Any?>()
            ) as Int
            Log.d(THEME_TAG, "getThemeType themeType = $themeType, time = ${System.currentTimeMillis() - startTime}")
        } catch (e: Throwable) {
            Log.e(THEME_TAG, "getThemeType Error: $e")
        }
        return themeType
    }

    /**
     * Reads the static int field named by themeType from the same class; if the read throws, -1 is
     * returned.
     */
    fun getThemeTypeIntValue(themeType: String): Int {
        var value = THEME_TYPE_INT_VALUE_DEFAULT_VALUE
        try {
            val className = CLASS_NAME_RESOURCESEX
            val startTime = System.currentTimeMillis()
            value = getIntFiled(
                className, themeType,
                THEME_TYPE_INT_VALUE_DEFAULT_VALUE
            )
            Log.d(THEME_TAG, "getThemeTypeIntValue value = $value, time = ${System.currentTimeMillis() - startTime}")
        } catch (e: Throwable) {
            Log.e(THEME_TAG, "getThemeTypeIntValue Error: $e")
        }
        return value
    }

    /**
     * Reflection failures are not caught here and propagate to whoever reads isNotch.
     */
    private fun hasNotchInScreen(): Boolean {
        val clazz = Class.forName("com.$EM_VENDOR.android.util.HwNotchSizeUtil")
        val implInstance = clazz.newInstance()
        val getNotchSize = clazz.getMethod("hasNotchInScreen")
        return getNotchSize.invoke(implInstance) as Boolean
    }

    /**
     * When EM_VENDOR equals the fixed vendor string, the int overload receives displayId;
     * otherwise the no-argument method is used and displayId is ignored. Any exception returns the
     * shared zero array.
     */
    fun getNotchSize(displayId: Int): IntArray {
        try {
            val clazz = Class.forName("com.$EM_VENDOR.android.util.HwNotchSizeUtil")
            val implInstance = clazz.newInstance()

            if ("hihonor" == EM_VENDOR) {
                val getNotchSize = clazz.getMethod("getNotchSize", Int::class.java)
                return getNotchSize.invoke(implInstance, displayId) as IntArray
            } else {
                var getNotchSize = clazz.getMethod("getNotchSize")
                return getNotchSize.invoke(implInstance) as IntArray
            }
        } catch (e: Exception) {
            return notchSizeArray
        }
    }

    /**
     * Example: "40" gives 40; "abc" makes toIntOrNull return null, so the level stays 1.
     */
    val magicApiLevel by lazy {
        var apiLevel = 1
        try {
            Log.i(LOG_TAG, "APIlevel : $MAGIC_API_VERSION ")
            if (!TextUtils.isEmpty(MAGIC_API_VERSION)) {
                apiLevel =
                    MAGIC_API_VERSION.toIntOrNull() ?: 1
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "DeviceUtils get magicApiVersion error " + e.message)
        }
        apiLevel
    }

    /**
     * Same parsing as magicApiLevel, applied to the property whose name is built with OTHER_E.
     */
    val euiApiLevel by lazy {
        var euiLevel = 1
        try {
            Log.i(LOG_TAG, "euiLevel : $EUI_API_VERSION ")
            if (!TextUtils.isEmpty(EUI_API_VERSION)) {
                euiLevel =
                    EUI_API_VERSION.toIntOrNull() ?: 1
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "DeviceUtils get euiApiLevel error " + e.message)
        }
        euiLevel
    }

    /**
     * Re-evaluated on every read. Low levels reach the vendor class by name through reflection;
     * higher levels call the imported HwNotchSizeUtil directly.
     */
    val isNotch get() = if (isLowMagicVersion) hasNotchInScreen() else HwNotchSizeUtil.hasNotchInScreen()
}
