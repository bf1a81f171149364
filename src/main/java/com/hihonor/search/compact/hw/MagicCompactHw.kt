/*
 * Implements CompactHnFeatureApi for a vendor framework. Calls go either to the
 * com.hihonor.android *Ex helpers or, by reflection, to classes whose names are built from
 * BrandNames.vendor. Nearly every framework call is wrapped in try/catch or runCatching, which
 * logs the failure and returns a caller-supplied default, a fixed fallback or null, so a missing
 * framework class does not crash the caller. Several members return fixed values without touching
 * the framework. Shared state lives in lazily computed fields (the fold check and the key store
 * provider), in the FrameworkClassNames instance built when the object initializes, and in
 * deviceDisplayMode, which is refreshed on each display-mode query.
 */
package com.hihonor.search.compact.hw

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.UserHandle
import android.os.UserManager
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.Toolbar

import androidx.annotation.Keep

import com.hihonor.android.app.ActivityManagerEx
import com.hihonor.android.app.PackageManagerEx
import com.hihonor.android.content.ContextEx
import com.hihonor.android.content.IntentExEx
import com.hihonor.android.fsm.HwFoldScreenManagerEx
import com.hihonor.android.os.SystemPropertiesEx
import com.hihonor.android.os.UserHandleEx
import com.hihonor.android.os.UserManagerEx
import com.hihonor.android.provider.SettingsEx
import com.hihonor.android.util.HwNotchSizeUtil
import com.hihonor.android.view.WindowManagerEx

import java.security.Provider

import unnamed.BrandNames
import unnamed.ByteChunkReader
import unnamed.CompactHnFeatureApi
import unnamed.FrameworkClassNames
import unnamed.FrameworkHandle
import unnamed.LongKeyKvStore2
import com.hihonor.search.utils.LogUtils
import unnamed.UserInfoWrapper2
import unnamed.UserProfileInfo
import unnamed.VerificationLog
import unnamed.VerificationRequest

@Keep
object MagicCompactHw : CompactHnFeatureApi {

    private const val TAG = "MagicCompactHw"

    override fun isAbove9Rom(): Boolean = false

    override fun isAbove10Rom(): Boolean = false

    override fun enableG2RoundCorner(drawable: GradientDrawable) {
    }

    override fun setThreadPrioity(tid: Int, priority: Boolean) {
    }

    /**
     * A null or blank name falls back to "Theme." plus BrandNames.osName, and a null or blank pkg
     * falls back to STYLE_THEME_PKG_H. The pair is resolved with Resources.getIdentifier as type
     * "style", which returns 0 when no such style exists. Example: name = "  " and pkg = null
     * looks up style "Theme.<osName>" in package "androidhwext".
     */
    override fun getThemeStyleIdentifier(context: Context, name: String?, pkg: String?): Int {
        val valueName = if (name.isNullOrBlank()) {
            STYLE_THEME_VALUE_H_NAME_PREFIX
        } else {
            name
        }
        val pkgName = if (pkg.isNullOrBlank()) STYLE_THEME_PKG_H else pkg
        return context.resources.getIdentifier(valueName, "style", pkgName)
    }

    override fun getThemeIconRadiusIdentifier(context: Context, defaultValue: String): String {
        return ""
    }

    override fun getThemeIconColorIdentifier(context: Context, type: Int): Int {
        return -1
    }

    /**
     * The service type is checked before the cast, so a missing or different service returns false
     * instead of throwing. The vendor ConnectivityManagerEx is found by name and
     * isNetworkSupported(int, ConnectivityManager) is invoked reflectively. Any failure, including
     * a null or non-Boolean result that breaks the cast, is logged and yields false.
     */
    override fun isWifiOnly(context: Context): Boolean {
        return try {
            if (context.getSystemService(Context.CONNECTIVITY_SERVICE) is ConnectivityManager) {
                val system = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val managerExClass =
                    Class.forName("com.${BrandNames.vendor}.android.net.ConnectivityManagerEx")
                val isNetworkSupported = managerExClass.getDeclaredMethod(
                    "isNetworkSupported",
                    Int::class.javaPrimitiveType,
                    ConnectivityManager::class.java
                )
                // Lets the reflective call go through even when the declared method is not public.
                isNetworkSupported.isAccessible = true
                // A device without support for network type 0 (mobile) is Wi-Fi only
                return !(isNetworkSupported.invoke(managerExClass, 0, system) as Boolean)
            }
            false
        } catch (e: Exception) {
            VerificationLog.logInfo(TAG, "isWifiOnly : ${e.message}")
            false
        }
    }

    /**
     * Catches Throwable rather than Exception, so an Error such as NoClassDefFoundError from a
     * missing SystemPropertiesEx also falls back to defaultValue. The int, long and boolean
     * getters below follow the same pattern.
     */
    override fun getProperties(key: String, defaultValue: String?): String? {
        return try {
            SystemPropertiesEx.get(key, defaultValue)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            defaultValue
        }
    }

    override fun getPropertiesInt(key: String, defaultValue: Int): Int {
        return try {
            SystemPropertiesEx.getInt(key, defaultValue)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            defaultValue
        }
    }

    /**
     * Declared without override, so it is not part of CompactHnFeatureApi and can only be reached
     * through MagicCompactHw directly.
     */
    fun getPropertiesLong(key: String, defaultValue: Long): Long {
        return try {
            SystemPropertiesEx.getLong(key, defaultValue)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            defaultValue
        }
    }

    override fun getPropertiesBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            SystemPropertiesEx.getBoolean(key, defaultValue)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            defaultValue
        }
    }

    /**
     * Any throwable from the notch query, including a missing class, is reported as no notch.
     */
    override fun isNotch(): Boolean {
        return try {
            HwNotchSizeUtil.hasNotchInScreen()
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            false
        }
    }

    /**
     * Builds the settings key from the OS name, lowercased with the default locale; for example,
     * an osName of "Abc" gives "use_abc_ui".
     */
    override fun settingUiThemeExtraName(): String {
        return "use_${BrandNames.osName.lowercase(java.util.Locale.getDefault())}_ui"
    }

    /**
     * Reads the System setting "simpleui_mode" for the context's user, with 1 as the default when
     * unset. -1 is returned only when the read throws.
     */
    override fun getLauncherType(context: Context): Int {
        return try {
            SettingsEx.System.getIntForUser(
                context.contentResolver,
                "simpleui_mode", 1, ContextEx.getUserId(context)
            )
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            -1
        }
    }

    /**
     * The ?. skips the call when the lazily created provider is null. runCatching then swallows a
     * missing or failing install method without logging.
     */
    override fun hwKeyStoreProviderInstall() {
        hwKeyStoreProviderInstance?.runCatching {
            this.javaClass.getDeclaredMethod("install").invoke(this)
        }
    }

    /**
     * The first access triggers initKeyStoreProvider. Later calls return the same cached instance,
     * or the cached null if creation failed.
     */
    override fun newHwKeyStoreProviderInstance(): Provider? {
        return hwKeyStoreProviderInstance
    }

    /**
     * Reads the "hwc-theme" meta-data from the application entry, or from this activity's own
     * manifest entry when given an Activity. Other Context types and absent meta-data end the call
     * early. When the value starts with "androidhnext:style/Theme.Magic", that text is replaced
     * with "Theme.<osName>" and the resulting style is applied with setTheme. For example,
     * "androidhnext:style/Theme.Magic.Light" becomes "Theme.<osName>.Light", looked up in
     * "androidhwext". Any other value leaves the theme unchanged.
     */
    override fun changeHwcTheme(context: Context) {
        runCatching {
            LogUtils.i(TAG, "STYLE_THEME_VALUE_HW_NAME_PREFIX:$STYLE_THEME_VALUE_H_NAME_PREFIX")
            val bundle = when (context) {
                is Application -> {
                    context.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                        .metaData
                }

                is Activity -> {
                    context.packageManager.getActivityInfo(
                        ComponentName(context, context.javaClass),
                        PackageManager.GET_META_DATA
                    ).metaData
                }

                else -> return
            }
            // Because runCatching is inline, this return and the else branch's return leave
            // changeHwcTheme itself, not just the lambda.
            val themeConfig = bundle?.getString(STYLE_THEME_KEY) ?: return
            if (themeConfig.startsWith("androidhnext:style/Theme.Magic")) {
                val currentTheme = themeConfig.replace("androidhnext:style/Theme.Magic", STYLE_THEME_VALUE_H_NAME_PREFIX)
                // The inner runCatching logs lookup or setTheme failures as warnings. Failures in
                // the outer block, such as a NameNotFoundException from the package manager, are
                // swallowed without logging.
                runCatching {
                    val styleId = getThemeStyleIdentifier(context, currentTheme, STYLE_THEME_PKG_H)
                    context.setTheme(styleId)
                    LogUtils.d(TAG, "Changed style $themeConfig $currentTheme $styleId")
                }.onFailure {
                    LogUtils.w(TAG, it)
                }
            }
        }
    }

    /**
     * Returns a new LongKeyKvStore2 for the given path on every call, typed as ByteChunkReader.
     */
    override fun newKVDatabase(context: Context, path: String): ByteChunkReader {
        return LongKeyKvStore2(context, path)
    }

    /**
     * Builds the vendor VibratorEx through its no-arg constructor and reads its static constants
     * with get(null). setHwVibrator is called with the scroll-time constant only when
     * isSupportHwVibrator reports true for the slide type. A null or non-Boolean support result
     * counts as unsupported. The field names are string literals and must match the vendor class
     * exactly; any reflection failure is logged and nothing is played.
     */
    override fun startVibrator() {
        try {
            val vibrator = Class.forName(VIBRATOR_H).getConstructor().newInstance()
            val modeSlide = Class.forName(VIBRATOR_H)
                .getDeclaredField("HW_VIBRATOR_TYPE_SLIDE_TYPE1").get(null)
            val vibratorAnim = Class.forName(VIBRATOR_H)
                .getDeclaredMethod("isSupportHwVibrator", String::class.java)
                .invoke(vibrator, modeSlide) as? Boolean
            LogUtils.i(TAG, "startVibrator VibratorAnim:$vibratorAnim")
            if (vibratorAnim == true) {
                val slideT = Class.forName(VIBRATOR_H)
                    .getDeclaredField("HW_VIBRATOR_TPYE_CONTROL_TIME_SCROLL").get(null)
                Class.forName(VIBRATOR_H)
                    .getDeclaredMethod("setHwVibrator", String::class.java)
                    .invoke(vibrator, slideT)
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, "VibratorAnim isSupportHwVibrator", e)
        }
    }

    override fun isJudgeFolded(): Boolean {
        return false
    }

    override fun isFoldingScreenFullAndPortrait(context: Context): Boolean {
        return false
    }

    /**
     * Fixed integers returned as they stand; nothing in this object resolves or checks them. The
     * two dialog animation getters return -1.
     */
    override fun getActivityOpenEnter(): Int = 34209800
    override fun getActivityOpenExit(): Int = 34209808
    override fun getActivityCloseEnter(): Int = 34209803
    override fun getActivityCloseExit(): Int = 34209805
    override fun getWallPaperCloseEnter(): Int = 34209866
    override fun getWallpaperOpenExit(): Int = 34209868
    override fun getWallpaperCloseExit(): Int = 34209873
    override fun getDialogEnterAnim(): Int = -1
    override fun getDialogExitAnim(): Int = -1
    override fun getDialogThemeIdentifier(): Int = 33948078

    /**
     * Wraps the window's attributes in LayoutParamsEx and adds private flag 0x00000008. A null
     * window or null attributes does nothing, and failures are only logged.
     */
    override fun addWindowCenterRadioAnim(window: Window?) {
        runCatching {
            window?.attributes?.let { WindowManagerEx.LayoutParamsEx(it).addPrivateFlags(0x00000008) }
        }.onFailure {
            LogUtils.e(TAG, it)
        }
    }

    /**
     * On failure this returns null rather than the unmodified intent, so callers must handle null.
     */
    override fun addIntentFlags(intent: Intent, flag: Int): Intent? {
        return try {
            IntentExEx.addHwFlags(intent, flag)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            null
        }
    }

    /**
     * Both blur overloads return the input bitmap object itself, unmodified.
     */
    override fun blurBitmap(input: Bitmap, iterations: Int): Bitmap {
        return input
    }

    override fun blurBitmap(
        input: Bitmap,
        iterations: Int, scale: Float, down: Int,
    ): Bitmap {
        return input
    }

    override fun setBluredBackground(
        view: View?,
        bitmap: Bitmap,
    ) {
    }

    override fun setHnBlurParameters(
        itemView: View,
        cornerRadius: Float, blurRadius: Float, color: Boolean,
    ) {
    }

    fun getHnBlurHomeBitmap(
        itemView: View,
        padding: Int, cornerRadius: Float, dimAlpha: Float, darkLevel: Int, nightDarkLevel: Int,
    ): Bitmap? {
        return null
    }

    /**
     * Returns null when the framework call fails, which keeps a failure distinct from user 0.
     */
    override fun myUserId(): Int? {
        return runCatching {
            UserHandleEx.myUserId()
        }.onFailure {
            LogUtils.e(TAG, it)
        }.getOrNull()
    }

    /**
     * Tries the vendor toolbar class through its (Context) constructor. It falls back to a plain
     * android.widget.Toolbar on any failure, including a ClassCastException when the loaded class
     * is not a Toolbar. The chosen toolbar is attached to parent, when given, at full width and
     * wrap-content height, and that same instance is returned.
     */
    fun newToolbar(context: Context, parent: FrameLayout?): Toolbar {
        val toolbar = runCatching {
            Class.forName(TOOLBAR_H).getConstructor(Context::class.java).newInstance(context) as Toolbar
        }.onFailure {
            LogUtils.e(TAG, "newToolbar", it)
        }.getOrElse { Toolbar(context) }
        parent?.addView(toolbar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        return toolbar
    }

    /**
     * Int::class.java and Boolean::class.java resolve to the primitive int and boolean classes, so
     * the lookup only matches a (View, int, int, boolean) constructor. Any failure falls back to
     * the platform PopupWindow with the same arguments.
     */
    override fun newPopupWindow(
        parent: View, blurredView: View?, focusable: Boolean, isBlurEnable: Boolean, isDarkMode: Boolean,
        width: Int, height: Int,
    ): PopupWindow {
        // The vendor popup and the fallback are both built with the focusable argument.
        return runCatching {
            Class.forName(POPUP_WINDOW_H)
                .getConstructor(View::class.java, Int::class.java, Int::class.java, Boolean::class.java)
                .newInstance(parent, width, height, focusable) as PopupWindow
        }.onFailure {
            LogUtils.e(TAG, "newPopupWindow", it)
        }.getOrElse { PopupWindow(parent, width, height, focusable) }
    }

    override fun isTahitiAndCloseState(): Boolean {
        // The && short-circuits, so getDeviceDisplayMode, with its logging and field update, runs
        // only when the cached fold check is true.
        var z = false
        try {
            // True only on a foldable device whose current display mode is 2; any error while
            // querying leaves the result false.
            if (IS_FOLD_DEVICE && getDeviceDisplayMode() == 2) {
                z = true
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
        }
        return z
    }

    override fun fileProviderUri(): String {
        val query = "com"
        val other = "."
        return "content://" + query +
            other + BrandNames.vendor +
            other + "searchservice.fileprovider/root"
    }

    /**
     * Uses sIsFoldScreenDevice, a cached result of the foldable check, and reads
     * HwFoldScreenManagerEx.getDisplayMode directly on every call. Only mode 1 returns true, and
     * any error yields false.
     */
    override fun isFoldingScreenFull(): Boolean {
        var z = false
        try {
            if (sIsFoldScreenDevice && HwFoldScreenManagerEx.getDisplayMode() == 1) {
                z = true
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
        }
        return z
    }

    override fun isFoldingScreenFold(): Boolean {
        return false
    }

    /**
     * Wraps each profile of the context's user in UserInfoWrapper2. A null profile list gives an
     * empty list. Because the list is created outside runCatching, a failure partway through keeps
     * the entries already added.
     */
    override fun getUserProfile(context: Context): List<UserProfileInfo> {
        val list = ArrayList<UserProfileInfo>()
        runCatching {
            UserManagerEx.getProfiles(
                context.getSystemService(Context.USER_SERVICE) as UserManager,
                ContextEx.getUserId(context)
            )?.forEach { list.add(UserInfoWrapper2(it)) }
        }.onFailure {
            LogUtils.e(TAG, it)
        }
        return list
    }

    /**
     * Returns the ro.boot.hardware property, or "" when it is unset or the read fails.
     */
    fun getPlatformDetail(): String {
        return runCatching {
            SystemPropertiesEx.get("ro.boot.hardware", "")
        }.onFailure {
            LogUtils.e(TAG, it)
        }.getOrDefault("")
    }

    override fun getActivityWindowMode(activity: Activity): Int {
        return 0
    }

    override fun registerSpiltInit(callback: (() -> Unit)?): Any? {
        return null
    }

    override fun getUserHandle(userId: Int): UserHandle? {
        return runCatching {
            UserHandleEx.getUserHandle(userId)
        }.onFailure {
            LogUtils.e(TAG, it)
        }.getOrNull()
    }

    override fun unRegisterSpiltInit(value: Any?) {
    }

    override fun setMultiSplitScreenMode(activity: Activity, paramInt: Int, source: String): Boolean {
        return false
    }

    override fun setMultiFreeformMode(activity: Activity, mode: Int, source: String): Boolean {
        return false
    }

    override fun getRenderThreadTid(): Int = 0

    override fun getFoldableStateListener(callback: (() -> Unit)?): Any? {
        return null
    }

    override fun registerFoldableState(value: Any?) {
    }

    override fun unregisterFoldableState(value: Any?) {
    }

    /**
     * Queries the framework on every call, whereas sIsFoldScreenDevice and IS_FOLD_DEVICE cache
     * the same check after their first use.
     */
    override fun judgeIsFoldScreen(): Boolean {
        return runCatching {
            HwFoldScreenManagerEx.isFoldable()
        }.onFailure {
            LogUtils.e(TAG, it)
        }.getOrDefault(false)
    }

    override fun judgeIsVerticalFoldScreen(): Boolean {
        return false
    }

    override fun getGestureNavigation(context: Context): Int {
        return -1
    }

    override fun dataPrivacyActivityName(): String {
        return "com.${BrandNames.vendor}.dataprivacycenter.MainActivity"
    }

    override fun requestVerification(
        context: Context, params: VerificationRequest, callback: (Boolean) -> Unit,
    ) {
    }

    override fun setLaunchWindowingMode(context: Context): ActivityOptions? {
        return null
    }

    override fun statusBarClickAction(): String {
        return "com.${BrandNames.vendor}.intent.action.CLICK_STATUSBAR"
    }

    override fun statusBarClickPermission(): String {
        return "${BrandNames.vendor}.permission.CLICK_STATUSBAR_BROADCAST"
    }

    /**
     * Reads the Secure setting for the current foreground user from
     * ActivityManagerEx.getCurrentUser, not the context's user as in getLauncherType. Returns 0
     * when the setting is unset and -1 when the read fails.
     */
    override fun getScreenReaderStatus(context: Context): Int {
        return runCatching {
            SettingsEx.Secure.getIntForUser(
                context.contentResolver,
                "accessibility_screenreader_enabled",
                0,
                ActivityManagerEx.getCurrentUser()
            )
        }.onFailure {
            LogUtils.e(TAG, "getScreenReaderStatus", it)
        }.getOrDefault(-1)
    }

    override fun getFileSuggestPackageName(): String = "com.${BrandNames.vendor}.searchservice"

    override fun scannerPkg(): String {
        return "com.${BrandNames.vendor}.scanner"
    }

    /**
     * A failure returns false, the same value as a reported unsuccessful scan.
     */
    override fun scanInstallApk(apkPath: String): Boolean {
        return runCatching {
            PackageManagerEx.scanInstallApk(apkPath)
        }.onFailure {
            LogUtils.e(TAG, it)
        }.getOrDefault(false)
    }

    fun marketPkgName(): String {
        return "com.${BrandNames.vendor}.appmarket"
    }

    /**
     * Any failure is logged and yields an empty list.
     */
    fun getScanInstallList(): List<String> {
        return runCatching {
            PackageManagerEx.getScanInstallList()
        }.onFailure {
            LogUtils.e(TAG, it)
        }.getOrDefault(emptyList())
    }

    override fun galleryDetailActivityName(): String {
        return "com.${BrandNames.vendor}.gallery.app.SinglePhotoActivity"
    }

    override fun galleryHomeActivityName(): String {
        return "com.${BrandNames.vendor}.gallery.app.SearchMainActivity"
    }

    override fun fluencyDetectorBegin(type: Int, view: View, tag: String,
        adapterVersionCode: Long, versionCode: Int) {
    }

    override fun fluencyDetectorEnd(type: Int) {
    }

    /**
     * Computed once on first access. Kotlin's default lazy is synchronized, so concurrent first
     * calls still run judgeIsFoldScreen only once.
     */
    private val sIsFoldScreenDevice: Boolean by lazy {
        judgeIsFoldScreen()
    }

    /**
     * A failed creation caches null, and lazy never retries it.
     */
    private val hwKeyStoreProviderInstance: Provider? by lazy {
        initKeyStoreProvider()
    }

    /**
     * Built when the object initializes, with each vendor class name filled in through also before
     * the handle is stored.
     */
    private val frameworkClassNames: FrameworkHandle = FrameworkClassNames().also {
        it.frameworkPackage = "com.${BrandNames.vendor}.android"
        it.buildExClass = "com.${BrandNames.vendor}.android.os.BuildEx"
        it.windowManagerExClass = "com.${BrandNames.vendor}.android.view.WindowManagerEx"
        it.displaySideRegionExClass = "com.${BrandNames.vendor}.android.view.DisplaySideRegionEx"
        it.averageNoisesClass = "com.${BrandNames.vendor}.android.hwpicaveragenoises.HwPicAverageNoises"
        it.wallpaperManagerExClass = "com.${BrandNames.vendor}.android.app.WallpaperManagerEx"
        it.foldScreenManagerExClass = "com.${BrandNames.vendor}.android.fsm.HwFoldScreenManagerEx"
    }

    override fun getFrameworkInstance(): FrameworkHandle = frameworkClassNames

    /**
     * Joins with "$" because Class.forName expects nested classes as Outer$Inner; a
     * windowManagerClass of "X" gives "X$LayoutParamsEx".
     */
    override fun getCLASS_NAME_LAYOUTPARAMSEX(): String = "${frameworkClassNames.windowManagerClass}\$LayoutParamsEx"

    /**
     * Appends ".view.DisplaySideRegionEx" to the handle's basePackage.
     */
    override fun getCLASS_NAME_DISPLAYSIDEREGION(): String =
        "${frameworkClassNames.basePackage}" + ".view.DisplaySideRegionEx"

    /**
     * Object properties initialize in textual order, so this read depends on frameworkClassNames
     * being declared above it. The value is then fixed for the process.
     */
    private val magicSdkInt = frameworkClassNames.sdkVersion

    override fun getMAGIC_SDK_INT(): Int = magicSdkInt

    /**
     * Cached the same way as sIsFoldScreenDevice; an error during the first query is logged and
     * caches false.
     */
    private val IS_FOLD_DEVICE: Boolean by lazy {
        runCatching {
            HwFoldScreenManagerEx.isFoldable()
        }.onFailure {
            LogUtils.e(TAG, it)
        }.getOrDefault(false)
    }

    /**
     * Stores the result in deviceDisplayMode as well as returning it, so the field always holds
     * the last queried mode.
     */
    private fun getDeviceDisplayMode(): Int {
        // The display mode is read on every call so later fold or unfold changes are followed.
        deviceDisplayMode = getDisplayMode()
        LogUtils.d(TAG, "current device display mode is $deviceDisplayMode")
        return deviceDisplayMode
    }

    /**
     * Returns true for any value other than 1. An unset property reads 0 and gives true, while a
     * failed read defaults to 1 and gives false.
     */
    fun shaderConfigClosed(): Boolean {
        return runCatching {
            SystemPropertiesEx.getInt("ro.vendor.display.precompile_skshader_config", 0)
        }.onFailure {
            LogUtils.e(TAG, it)
        }.getOrDefault(1) != 1
    }

    /**
     * Class.newInstance needs an accessible no-arg constructor. Any failure, including a
     * ClassCastException for a non-Provider class, returns null without logging.
     */
    private fun initKeyStoreProvider(): Provider? {
        return runCatching {
            Class.forName("com.${BrandNames.vendor}.security.keystore.HwUniversalKeyStoreProvider")
                .newInstance() as Provider
        }.getOrNull()
    }

    private const val DISPLAY_MODE_NONE = -1

    private val STYLE_THEME_VALUE_H_NAME_PREFIX = "Theme." + BrandNames.osName

    private const val STYLE_THEME_KEY = "hwc-theme"

    /**
     * Used as the default package in getThemeStyleIdentifier and passed explicitly by
     * changeHwcTheme.
     */
    private const val STYLE_THEME_PKG_H = "androidhwext"

    private val TOOLBAR_H = BrandNames.vendor + ".android.widget.HwToolbar"

    private val POPUP_WINDOW_H = BrandNames.vendor + ".android.widget.HwPopupWindow"

    /**
     * Each reflective step in startVibrator looks this class up again with Class.forName.
     */
    private val VIBRATOR_H = "com.${BrandNames.vendor}.android.os.VibratorEx"

    /**
     * Starts unread and is refreshed on each call to getDeviceDisplayMode.
     */
    private var deviceDisplayMode = DISPLAY_MODE_NONE
}
