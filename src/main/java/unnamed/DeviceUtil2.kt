package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.app.ActivityManager
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import com.hihonor.search.utils.LogUtils

object DeviceUtil2 {

    private const val TAG = "DevUtil"

    // 1: empty build version, 2: MagicUI / MagicOS, -1: anything else
    @get:JvmName("deviceModeValue")
    val deviceMode: Int
        get() {
            // cachedDeviceMode is a val fixed at -1, so this branch always runs and the property
            // is read on every access.
            if (cachedDeviceMode == -1) {
                var mode = -1
                val key = "ro.build.version." + LazyKeys.secondKey.value
                var type = ""
                try {
                    // Read by reflection; any failure is logged and leaves mode at -1.
                    val clazz = Class.forName("android.os.SystemProperties")
                    val method = clazz.getDeclaredMethod("get", String::class.java)
                    type = method.invoke(clazz, key) as String
                    // An empty property value maps to 1, a value naming MagicUI or MagicOS to 2.
                    mode = if (TextUtils.isEmpty(type)){
                        1
                    } else if (type.contains("MagicUI") || type.contains("MagicOS")){
                        2
                    } else{
                        -1
                    }
                } catch (e: Throwable) {
                    LogUtils.e(TAG, "getDeviceMode" + e.message)
                }
                LogUtils.i(TAG, "getDeviceMode buildVersion:${type} mode:${mode}")
                return mode
            }
            return cachedDeviceMode
        }

    val isFlag10Set: Boolean
        get() = flag10.value as Boolean

    // The tracker's mode_type (LayoutCallback kind 3) from [deviceMode]: 1 the primary mode (empty build
    // version), 2 the secondary (the MagicUI / MagicOS build); both false for any other build.
    val isPrimaryMode: Boolean
        get() = deviceMode == 1

    val isSecondaryMode: Boolean
        get() = deviceMode == 2

    @get:JvmName("configMapValue")
    val configMap: Map<*, *>
        get() = configMapLazy.value as Map<*, *>

    @get:JvmName("romVersionValue")
    val romVersion: String
        get() = romVersionFlag.value as String

    @get:JvmName("isFoldScreenFlagValue")
    val isFoldScreenFlag: Boolean
        get() = foldScreenFlag.value as Boolean

    @get:JvmName("isPadFlagValue")
    val isPadFlag: Boolean
        get() = padFlag.value as Boolean

    @get:JvmName("isFoldableValue")
    val isFoldable: Boolean
        get() = flag11.value as Boolean

    @get:JvmName("isTabletValue")
    val isTablet: Boolean
        get() = flag13.value as Boolean

    @get:JvmName("isPcModeValue")
    val isPcMode: Boolean
        get() = flag14.value as Boolean

    @get:JvmName("isDemoModeValue")
    val isDemoMode: Boolean
        get() {
            // True when either demo flag is set; logs on every true read.
            val isDemo = (demoFlagA.value as Boolean) || (demoFlagB.value as Boolean)
            if (isDemo) {
                LogUtils.i(TAG, "demo mode")
            }
            return isDemo
        }

    @get:JvmName("isFoldingScreenFullValue")
    val isFoldingScreenFull: Boolean
        get() = DeviceHelperDelegate.instance.isFoldingScreenFull()

    @JvmStatic fun isLandscape(context: Context?): Boolean {
        return context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    val isFlag16Set: Boolean
        get() = flag16.value as Boolean

    /**
     * A pad or tablet counts even when not fully unfolded; a foldable counts only in its
     * full-screen state.
     */
    @get:JvmName("isFoldOrPadValue")
    val isFoldOrPad: Boolean
        get() = isPadOrTablet() || isFoldingScreenFull

    /**
     * Disallowed while split screen is enabled or while in desktop mode.
     */
    @get:JvmName("isSplitAllowedValue")
    val isSplitAllowed: Boolean
        get() = isFoldOrPad && !splitScreenEnabled && !isDesktopMode()

    @JvmField var splitScreenEnabled: Boolean = false
    @JvmField val romVersionFlag = lazy(ConfigProvider(17))
    @JvmField val lazy28 = lazy(ConfigProvider(28))
    /**
     * Whether a screen-on after a screen-off first checks the home page (HomeKeyReceiver kind 9: a page that was not
     * stopped, or a home gesture ended under 400 ms ago, keeps the activities). No config or property feeds it: on.
     */
    @JvmField val lockCheckEnabled: Lazy<Boolean> = lazyOf(true)
    @JvmField var multiSplitState: Int = -1
    @JvmField val demoFlagA = lazy(DeviceInfoProvider(9))
    @JvmField val demoFlagB = lazy(DeviceInfoProvider(20))
    @JvmField val tabletFlag = lazy(DeviceInfoProvider(25))
    /** The platform code requests send as their terminal's os (2, the value TerminalInfo's os defaults to). */
    @JvmField val platform = lazyOf<Any>(2)
    @JvmField val foldingScreenFlag = lazy(DeviceInfoProvider(26))
    @JvmField val foldScreenFlag = lazy(DeviceInfoProvider(27))
    @JvmField val padFlag = lazy(DeviceInfoProvider(28))
    @JvmField val padOrTabletFlag = lazy(DeviceInfoProvider(29))
    /** Whether the theme gives app icons a colour of its own (the device reports one): ConfigTask then keys the icon cache by colour, radius and dark mode too. */
    @JvmField val themeIconSupported = lazy { DeviceHelperDelegate.instance.getThemeIconColorIdentifier(AppContextHolder2.getAppContext(), -1) != -1 }
    @JvmField val lazyInit0 = lazy(ConfigProvider(0))
    @JvmField val configMapLazy = lazy(ConfigProvider(18))
    // Whether the screen has a notch (UiConfigProvider kind 0); landscape pages pad its side by the status bar height.
    @JvmField val notchFlag = lazy(UiConfigProvider(0))
    @JvmField val lazy19 = lazy(ConfigProvider(19))
    @JvmField val lazy20 = lazy(ConfigProvider(20))
    /**
     * Forces lazy20 during object initialisation, so its loader runs the first time DeviceUtil2 is
     * touched.
     */
    @JvmField val lazy20NotBlank: Boolean = !(lazy20.value as String).isBlank()
    /**
     * This lazy is built, read once for the blank check and then dropped.
     */
    @JvmField val lazy21NotBlank: Boolean = !(lazy(ConfigProvider(21)).value as String).isBlank()
    @JvmField val lazy22 = lazy(ConfigProvider(22))

    /** The tracker's log format (property tracker.log.format, ConfigProvider kind 22; blank in release builds). */
    val logFormat: String
        get() = lazy22.value as String

    @JvmField val lazy23 = lazy(ConfigProvider(23))
    @JvmField val lazy24 = lazy(ConfigProvider(24))
    @JvmField val lazy25 = lazy(ConfigProvider(25))
    @JvmField val lazy26 = lazy(ConfigProvider(26))
    @JvmField val lazy27 = lazy(ConfigProvider(27))
    @JvmField val lazy29 = lazy(ConfigProvider(29))
    @JvmField val flag0 = lazy(DeviceInfoProvider(0))

    init {
        // The created Lazy is never stored or read, so DeviceInfoProvider(1) is constructed but its
        // value is never computed.
        lazy(DeviceInfoProvider(1))
    }

    @JvmField val lazyInit2 = lazy(DeviceInfoProvider(2))
    @JvmField val flag3 = lazy(DeviceInfoProvider(3))
    @JvmField val flag4 = lazy(DeviceInfoProvider(4))
    /** The surface flinger can blur behind windows. */
    @JvmField val supportsWindowBlur = lazy(DeviceInfoProvider(5))
    @JvmField val flag6 = lazy(DeviceInfoProvider(6))
    @JvmField val flag7 = lazy(DeviceInfoProvider(7))
    /** The app's manifest switches window blur on (meta-data "...window.blur.supported.new" set to 1). */
    @JvmField val blurConfigEnabled = lazy { (flag7.value as Int) == 1 }
    @JvmField val flag8 = lazy(DeviceInfoProvider(8))

    // Chinese Honor build that also ships Google services
    @JvmField val isChinaBuild: Boolean =
        AppContextHolder2.getAppContext().packageManager.hasSystemFeature("com.hihonor.software.features.china")
                && AppContextHolder2.getAppContext().packageManager.hasSystemFeature("cn.google.services")

    @JvmField val flag10 = lazy(DeviceInfoProvider(10))
    @JvmField val flag11 = lazy(DeviceInfoProvider(11))
    @JvmField val flag12 = lazy(DeviceInfoProvider(12))
    @JvmField val flag13 = lazy(DeviceInfoProvider(13))
    @JvmField val flag14 = lazy(DeviceInfoProvider(14))
    /**
     * SDK 31 is Android 12 (S).
     */
    @JvmField val isBelowS: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    init {
        lazy(DeviceInfoProvider(15))
    }

    /**
     * Declared after deviceMode reads it, but the getter runs only after initialisation, so it
     * sees -1.
     */
    @JvmField val cachedDeviceMode: Int = -1
    @JvmField val flag16 = lazy(DeviceInfoProvider(16))
    @JvmField val flag17 = lazy(DeviceInfoProvider(17))
    @JvmField val flag18 = lazy(DeviceInfoProvider(18))

    init {
        lazy(DeviceInfoProvider(19))
    }

    @JvmField val lazyInit21 = lazy(DeviceInfoProvider(21))
    @JvmField val flag22 = lazy(DeviceInfoProvider(22))
    @JvmField val flag23 = lazy(DeviceInfoProvider(23))
    @JvmField val flag24 = lazy(DeviceInfoProvider(24))

    /**
     * The K feature: a foldable device. Such devices, like tablets, may rotate freely and use
     * the wide column layout, and the splash screen opens the launcher's home page on them.
     */
    @JvmStatic fun isFeatureK(): Boolean = isFoldScreenFlag

    @JvmStatic fun isPadOrFold(): Boolean {
        // Uses the fold-screen flag, unlike isFoldOrPad, which requires the full-screen state.
        return isPadOrTablet() || isFoldScreenFlag
    }

    @JvmStatic fun isPadPortrait(): Boolean {
        if (isPadOrTablet()) {
            val cfg = AppContextHolder2.getAppContext().resources?.configuration
            // A null configuration counts as not portrait.
            return cfg != null && cfg.orientation == Configuration.ORIENTATION_PORTRAIT
        }
        return false
    }

    @JvmStatic fun isPadLandscape(): Boolean {
        if (isPadOrTablet()) {
            val cfg = AppContextHolder2.getAppContext().resources?.configuration
            return cfg != null && cfg.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
        return false
    }

    @JvmStatic fun isDesktopMode(): Boolean {
        // Before initialized is set, always false regardless of multiSplitState.
        return initialized && multiSplitState == 0
    }

    @get:JvmName("isMultiSplitValue")
    val isMultiSplit: Boolean
        get() {
            if (initialized) {
                return multiSplitState == 1
            } else {
                return false
            }
        }

    /** Screen-type detection flags; HomeActivity resets them when it is destroyed so the next one detects again. */
    @JvmField
    var isInit = false

    @JvmField
    var foldChecked = false

    @JvmField
    var screenType = -1

    /** False when the system's animator duration scale is 0 (animations off). */
    @JvmStatic
    val animEnabled: Boolean
        get() = ValueAnimator.areAnimatorsEnabled()

    /** Whether the keyguard (lock screen) is showing. */
    @JvmStatic
    fun isLocked(): Boolean {
        val keyguard = AppContextHolder2.getAppContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return keyguard?.isKeyguardLocked == true
    }

    /**
     * State 0 means desktop mode, 1 multi-split, -1 neither; see setMultiSplitScreenType.
     */
    @JvmStatic fun isPadOrTablet(): Boolean {
        return padOrTabletFlag.value as Boolean
    }

    @get:JvmName("isPcInputToolValue")
    val isPcInputTool: Boolean
        get() {
            // The property defaults to 1 when absent, so only an explicit 2 reports a PC input
            // tool.
            return DeviceHelperDelegate.instance.getPropertiesInt("sys.input.tool.type", 1) == 2
        }

    @get:JvmName("isAndroidROrAboveValue")
    val isAndroidROrAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic fun isSupportedApp(hmsPackage: InstallChannel): Boolean =
        when (hmsPackage) {
            // All four channels depend on the same app market package being installed.
            InstallChannels.PKG_APP_MARKET, InstallChannels.PKG_STREAMLINE_VIS,
            InstallChannels.PKG_DEVICE_MANAGER_VERSION_1,
            InstallChannels.PKG_DEVICE_MANAGER_VERSION_2 -> {
                PackageUtils.isPackageInstalled("com.hihonor.appmarket")
            }
            InstallChannels.PKG_MS -> isChinaBuild
            // Always treated as supported.
            InstallChannels.PKG_AM -> true
            else -> throw NoWhenBranchMatchedException()
        }

    @JvmField var initialized: Boolean = false
    @JvmField var foldFlag: Boolean = false
    @JvmField var pcFlag: Boolean = false

    @JvmStatic fun setMultiSplitScreenType(activity: Activity, inMultiSplitState: Boolean): Int {
        val type: Int
        if (inMultiSplitState) {
            // Equal screen and window widths give 1, a narrower window gives 0; not in multi-split
            // gives -1. The result is returned, not stored in multiSplitState.
            type = if (ScreenUtils.getScreenWidth() == ScreenUtils.getWindowWidth(activity)) 1 else 0
            LogUtils.i(TAG,
                "setMultiSplitScreenType:$type ${activity.javaClass.simpleName} src:${""} "
            )
        } else {
            LogUtils.i(TAG,
                "setMultiSplitScreenType: ${activity.javaClass.simpleName} src:${""} "
            )
            type = -1
        }
        return type
    }

    // Call forms of the properties above (callers use both), static for the Java callers.
    /**
     * Whether the device runs in the OS's basic-services mode, in which the AI PPT entry and the
     * recommended-CP dialog stay hidden. That mode is a setting of the maker's OS, which is absent
     * here, so it is never on.
     */
    @JvmStatic fun isBasicMode(): Boolean = false
    @JvmStatic fun isAndroidROrAbove(): Boolean = isAndroidROrAbove
    @JvmStatic fun isDemoMode(): Boolean = isDemoMode

    /**
     * The store demo (retail) state under the name the reports and the ad slot count read: such a
     * device sends no search performance reports and gets the smallest ad slot count.
     */
    @JvmStatic val isEnabledR: Boolean
        get() = isDemoMode
    @JvmStatic fun isFoldOrPad(): Boolean = isFoldOrPad
    @JvmStatic fun isFoldScreenFlag(): Boolean = isFoldScreenFlag
    @JvmStatic fun isFoldable(): Boolean = isFoldable
    @JvmStatic fun isFoldingScreenFull(): Boolean = isFoldingScreenFull
    @JvmStatic fun isMultiSplit(): Boolean = isMultiSplit
    @JvmStatic fun isPadFlag(): Boolean = isPadFlag
    @JvmStatic fun isPcInputTool(): Boolean = isPcInputTool
    @JvmStatic fun isPcMode(): Boolean = isPcMode
    @JvmStatic fun isSplitAllowed(): Boolean = isSplitAllowed
    @JvmStatic fun isTablet(): Boolean = isTablet

    /** Whether the device sells in the region whose products get app recommendations (the domestic one). */
    @JvmStatic fun isWhiteProductAndRegion(context: Context): Boolean = AreaControl.isDr1()
    @JvmStatic fun getDeviceMode(): Int = deviceMode
    @JvmStatic fun getRomVersion(): String = romVersion
    @JvmStatic fun getConfigMap(): Map<*, *> = configMap

    // Property forms of the functions above.
    val isDesktopMode: Boolean
        @JvmName("isDesktopModeValue") get() = isDesktopMode()
    val isPadOrTablet: Boolean
        @JvmName("isPadOrTabletValue") get() = isPadOrTablet()
    val isPadPortrait: Boolean
        @JvmName("isPadPortraitValue") get() = isPadPortrait()
    val isPadLandscape: Boolean
        @JvmName("isPadLandscapeValue") get() = isPadLandscape()
    @JvmStatic val padLandscape: Boolean get() = isPadLandscape()

    /** The window mode the home activity last saw (set by BaseHomeActivity on each change). */
    @JvmField var multiWindowMode: Boolean = false
    @JvmField var splitScreenMode: Boolean = false
    @JvmField var freeformMode: Boolean = false
    /** The window state MultiWindowActivity last saw in any page (also as the YOYO agent), and its split type. */
    @JvmField var currentSplitScreen: Boolean = false
    @JvmField var currentFreeform: Boolean = false
    @JvmField var splitScreenType: Int = -1

    @JvmStatic val isSplitScreenEnabled: Boolean get() = splitScreenEnabled || splitScreenMode
    @JvmStatic val isSplitScreen: Boolean get() = isSplitScreenEnabled
    @JvmStatic val isSplitMode: Boolean get() = isSplitScreenEnabled || freeformMode
    @JvmStatic fun isMultiWindow(): Boolean = multiWindowMode || isSplitMode || isMultiSplit
    @JvmStatic val isMultiWindowMode: Boolean get() = isMultiWindow()

    // Device kinds: a pad/tablet, a foldable (expanded when its full screen is in use), a PC, else a phone.
    @JvmStatic fun isPad(): Boolean = isPadOrTablet()

    /** The "user" parameter of a search word's query ("user=0" ...); empty without one. */
    @JvmStatic fun getUserType(searchWord: String): String =
        searchWord.substringAfter("user=", "").substringBefore('&')
    @JvmStatic fun isPadDevice(): Boolean = isPadOrTablet()
    @JvmStatic fun isTabletScreen(): Boolean = isTablet
    @JvmStatic fun isFold(): Boolean = isFoldable
    @JvmStatic fun isFoldDevice(): Boolean = isFoldable
    val isFoldDevice: Boolean
        @JvmName("isFoldDeviceValue") get() = isFoldable
    @JvmStatic fun isLandscapeMode(): Boolean = isLandscape(AppContextHolder2.getAppContext())
    @JvmStatic fun splitScreenEnabled(): Boolean = splitScreenEnabled
    @JvmStatic fun isFoldableDevice(): Boolean = isFoldable
    @JvmStatic fun supportsFoldableState(): Boolean = isFoldable
    @JvmStatic fun isFoldScreen(): Boolean = isFoldScreenFlag
    @JvmStatic fun isFoldScreenFull(): Boolean = isFoldingScreenFull
    @JvmStatic fun isFoldExpanded(): Boolean = isFoldingScreenFull
    @JvmStatic fun isExpandedFold(): Boolean = isFoldingScreenFull
    @JvmStatic @JvmOverloads fun isExpanded(context: Context? = null): Boolean = isFoldingScreenFull
    @JvmStatic fun isFolded(): Boolean = isFoldable && !isFoldingScreenFull
    @JvmStatic fun isFoldLandscape(): Boolean = isFoldingScreenFull && isLandscape(AppContextHolder2.getAppContext())
    @JvmStatic fun isFoldPortrait(): Boolean = isFoldingScreenFull && !isLandscape(AppContextHolder2.getAppContext())
    @JvmStatic val isPcDevice: Boolean get() = isPcMode
    @JvmStatic val isPhone: Boolean get() = !isPadOrTablet() && !isFoldable && !isPcMode
    @JvmStatic fun isLargeScreen(): Boolean = isPadOrTablet() || isFoldingScreenFull
    @JvmStatic fun isBigScreen(): Boolean = isLargeScreen()
    @JvmStatic fun isWideScreen(): Boolean = isLargeScreen()
    @JvmStatic fun isNarrowScreen(): Boolean = !isWideScreen()
    @JvmStatic fun isMultiColumn(): Boolean = isWideScreen() && !isMultiWindow()
    @JvmStatic fun isSmallWindow(): Boolean = isMultiWindow() && !isWideScreen()
    @JvmStatic val isRotationSupported: Boolean get() = isPadOrTablet() || isFoldable

    @JvmStatic fun isDarkMode(context: Context?): Boolean =
        ((context ?: AppContextHolder2.getAppContext()).resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The system forces dark rendering on apps (the hwui force-dark switch). */
    @JvmStatic fun isForceDark(): Boolean =
        DeviceHelperDelegate.instance.getPropertiesInt("debug.hwui.force_dark", 0) == 1

    @JvmStatic fun isMonkeyMode(): Boolean = flag16.value as Boolean

    /**
     * The launcher plays its space-hierarchy animation (flag6, "use_space_hierarchy_anim", phone
     * mode only): on a back press the home page then fades only itself out and finishes delayed.
     */
    @JvmStatic fun useDelayedFinish(): Boolean = flag6.value as Boolean

    @JvmStatic fun getFirstApiLevel(): String =
        DeviceHelperDelegate.instance.getPropertiesInt("ro.product.first_api_level", Build.VERSION.SDK_INT).toString()

    /** "PAD" or "PHONE". */
    @JvmStatic fun getDeviceType(): String = flag8.value as String

    /** A device without telephony (a wifi-only pad). */
    @JvmStatic fun isWifiOnly(context: Context?): Boolean =
        !(context ?: AppContextHolder2.getAppContext()).packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    @JvmField val isLowEndDevice: Lazy<Boolean> = lazy {
        (AppContextHolder2.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true
    }
    @JvmField val romVersionLazy: Lazy<String> = lazy { romVersion }
    @JvmField val osVersion: Lazy<String> = lazy { Build.VERSION.RELEASE ?: "" }
    @JvmField val terminalBrand: Lazy<String> = lazy { Build.BRAND ?: "" }
    @JvmField val terminalModelName: Lazy<String> = lazy { Build.MODEL ?: "" }
}
