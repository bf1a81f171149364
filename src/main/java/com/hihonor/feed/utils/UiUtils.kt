/*
 * Computes shared layout metrics for the feed: fixed pixel sizes, horizontal padding that centres
 * content on an HwColumnSystem grid, the content width left between those margins, and theme,
 * dark-mode, blur and RTL launcher checks. getColumnPadding picks the width, height and
 * orientation to measure with according to device type and multi-window state, gets a column width
 * from the grid, and splits the leftover width into two equal margins. getMainContentWidth
 * subtracts both margins from a matching width. The non-lazy top-level values read
 * serviceCoreGlobalContext when they initialise, so that context must be ready before they are
 * first used.
 */
package com.hihonor.feed.utils

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import com.hihonor.feed.R
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.HnFrameworkUtils
import com.hihonor.servicecore.utils.ImageUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.dp2px
import com.hihonor.servicecore.utils.extension.getScreenHeight
import com.hihonor.servicecore.utils.extension.getScreenWidth
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import java.util.Locale

const val TAG = "UiUtils"

const val APP_NAME_LAUNCHER = "com.hihonor.android.launcher"

const val NORMAL_COLUMN_SETTING = "c4m24g24-c6m16g16-c8m16g16"

const val SPECIAL_COLUMN_SETTING = "c4m24g24-c6m24g24-c8m24g24"

const val PAD_COLUMN_WIDTH = 6

const val COMPENSATE_CONTENT_WIDTH = 8f

/**
 * safeSize for phone
 */
val safeSizePhone =
    serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_24_dip).toInt()
/**
 * Each dimension resource is truncated to whole pixels once, at initialisation, so later
 * configuration changes do not update these values.
 */
val dip_3 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_3_dip).toInt()
val dip_6 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_6_dip).toInt()
val dip_8 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_8_dip).toInt()
val dip_16 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_16_dip).toInt()
val dip_20 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
val dip_12 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_12_dip).toInt()
val dip_4 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_4_dip).toInt()
val dip_18 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_18_dip).toInt()
val dip_56 = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_56_dip).toInt()

fun getBooleanIsRefreshColumn(): Boolean {
    return DeviceUtils.isLandScapeDevice() || DeviceUtils.isPad()
}

/**
 * contextWith 0 means the screen width is used, and a null contextOrientation means the current
 * configuration decides. Both arguments only matter on the tablet or open-state branch without
 * multi-window.
 */
@SuppressLint("LogDetector")
fun getColumnPadding(
  contextWith: Int = 0,
  contextOrientation: Int? = null,
  columnSetting: String = NORMAL_COLUMN_SETTING
): Int {
    var widthForMain = contextWith
    var orientation: Int
    var heightForMain: Int
    // The shorter and longer display sides give portrait-normalised sizes whatever the current
    // rotation.
    var screenWidth = minOf(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
    var screenHeight = maxOf(Resources.getSystem().displayMetrics.widthPixels,  Resources.getSystem().displayMetrics.heightPixels)
    val isMultiWindow = HnFrameworkUtils.isInMultiWindowMode()
    Logger.d(TAG, "isInMultiWindowMode：$isMultiWindow")
    // Only tablets or open-state devices outside multi-window measure real width and orientation.
    // Every other case measures as a portrait display, so the landscape tablet branch below cannot
    // run for them.
    if ((DeviceUtils.isTablet() || DeviceUtils.isTahitiAndOpenState()) && !isMultiWindow) {
        if (widthForMain == 0) {
            widthForMain = serviceCoreGlobalContext.getScreenWidth()
        }
        heightForMain = serviceCoreGlobalContext.getScreenHeight()
        Logger.i(TAG, "inflate_isTablet()/isTahitiAndOpenState()")
        // The orientation comes from the argument first, then from the configuration, and falls
        // back to ORIENTATION_UNDEFINED, which counts as non-landscape.
        orientation = contextOrientation ?: serviceCoreGlobalContext.resources?.configuration?.orientation ?: Configuration.ORIENTATION_UNDEFINED
    } else {
        widthForMain = screenWidth
        heightForMain = screenHeight
        orientation = Configuration.ORIENTATION_PORTRAIT
        Logger.i(TAG, "inflate_NOT Tablet/ NOT TahitiAndOpenState")
    }
    var padding: Int
    var displayColumnWidth: Int
    val density = Resources.getSystem().displayMetrics.density
    val hwColumnSystem = HwColumnSystem(serviceCoreGlobalContext, columnSetting, widthForMain, heightForMain, density)
    // A landscape tablet with the default setting sizes content by
    // getColumnWidth(PAD_COLUMN_WIDTH) instead of the grid's suggested width.
    if (DeviceUtils.isTablet() && orientation == Configuration.ORIENTATION_LANDSCAPE && columnSetting == NORMAL_COLUMN_SETTING) {
        Logger.i(TAG, "initColumn Pad Landscape")
        displayColumnWidth = hwColumnSystem.getColumnWidth(PAD_COLUMN_WIDTH).toInt()
        // For example, widthForMain 2560 with a column width of 1600 gives a padding of 480 on
        // each side.
        padding = (widthForMain - displayColumnWidth) / 2
        
    } else {
        displayColumnWidth = hwColumnSystem.getSuggestWidth()
        padding = (widthForMain - displayColumnWidth) / 2
        // If the suggested width exceeds the available width, the halved difference is negative.
        // On devices that are neither open-state nor pad, the padding is replaced with
        // safeSizePhone; on the others the negative value is kept.
        if (displayColumnWidth > widthForMain) {
            Logger.i(TAG, "initColumn System Problem of Grid!")
            if (!DeviceUtils.isOpenTahitiOrPad()) {
                padding = safeSizePhone
                Logger.i(TAG, "initColumn safeSizePhone：$padding, NOT_OpenTahitiOrPad")
            }
        }
    }
    Logger.i(
        TAG,
        "getColumnPadding padding=$padding, widthForMain=$widthForMain, heightForMain="
            + "$heightForMain, displayColumnWidth=$displayColumnWidth, totalColumnCount=${hwColumnSystem.getTotalColumnCount()}, density=$density"
    )
    return padding
}

/**
 * For example, with a width of 1080 and a padding of 48, the result is 1080 - 96 plus 8 dp in
 * pixels. The width test omits the multi-window check that getColumnPadding applies.
 */
fun getMainContentWidth(): Int {
    val widthForMain = if (!DeviceUtils.isTablet() && !DeviceUtils.isTahitiAndOpenState()) {
        minOf(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
    } else {
        serviceCoreGlobalContext.getScreenWidth()
    }
    return widthForMain - getColumnPadding() * 2 + serviceCoreGlobalContext.dp2px(COMPENSATE_CONTENT_WIDTH)
}

/**
 * Returns the raw height of the system display in pixels. No bar or inset is subtracted.
 */
fun getScreenAvailableHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

/**
 * Scans the configuration's toString() for "hwt:" followed by digits and returns only the digits,
 * so a configuration containing "hwt:3" gives "3". It returns null when there is no match or
 * resources are null.
 */
fun honorTheme(): String? {
    var configInfo: String? = null
    serviceCoreGlobalContext.resources?.configuration?.toString()?.let {
        "hwt:(\\d+)".toRegex().find(it)?.let {
            configInfo = it.groups[1]?.value
        }
    }
    return configInfo
}

/**
 * AndroidUtil.isDarkMode receives the raw system night flag before the isPerfectionTheme override.
 * It can therefore be false while this function returns true.
 */
fun isDarkMode(): Boolean {
    var isNightMode = false
    serviceCoreGlobalContext.resources?.configuration?.run {
        isNightMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    Logger.i(TAG, "com.hihonor.servicecardcenter.utils.isDarkMode: $isNightMode")
    AndroidUtil.isDarkMode = isNightMode

    isNightMode = if (DeviceUtils.isPerfectionTheme && !isNightMode) {
        Logger.d(
            TAG,
            "themeType is perfectionTheme cast isNightMode to true"
        )
        true
    } else {
        isNightMode
    }
    return isNightMode
}

/**
 * Evaluated once. Only NoSuchMethodError is turned into false; any other throwable propagates from
 * the first access.
 */
val isDeviceSupportBlur: Boolean by lazy {
    try {
        val isSupport = ImageUtils.getBlurFeatureEnabled()
        Logger.d(TAG, "isDeviceSupportBlur:$isSupport")
        isSupport
    }catch (e:NoSuchMethodError){
        Logger.e(TAG, "rom not support blur feature api")
        false
    }
}

/**
 * Reads the boolean meta-data "support_hiboard_rtl" from the launcher package once. A missing
 * package, missing meta-data or any throwable gives false.
 */
val isLauncherSupportSpecificFeature: Boolean by lazy {
    var result = false
    try {
        result = serviceCoreGlobalContext.packageManager?.getApplicationInfo(
                "com.hihonor.android.launcher", PackageManager.GET_META_DATA
            )?.metaData?.getBoolean(
                "support_hiboard_rtl", false
            ) ?: false
        Logger.d(
            "UiUtils",
            "com.hihonor.servicecardcenter.utils.isLauncherSupportSpecificFeature: isSupport: $result"
        )
    } catch (e: Throwable){
        Logger.e(
            "UiUtils",
            "com.hihonor.servicecardcenter.utils.isLauncherSupportSpecificFeature Exception"
        )
    }
    result
}


/**
 * True only when the default locale lays out right-to-left and the launcher meta-data flag is set.
 * Any throwable gives false.
 */
fun isRtlAndFixedLauncher() = try {
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL && isLauncherSupportSpecificFeature
}catch (e: Throwable){
    Logger.e("UiUtils","UiUtils",e)
    false
}
