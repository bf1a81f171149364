/*
 * Adapts the app's platform feature interface to a vendor framework's extension classes, wrapping
 * each extension call so callers get a plain value instead of an exception. Most methods make one
 * extension call inside try or runCatching, log any failure and return a fixed fallback such as
 * false, -1, null or the caller's default. Fold support, the key store provider and the
 * verification manager are lazily built once on first use and shared by the methods that read
 * them, while the fold checks read the current display mode on each call. Other members return
 * literal activity names, actions and integer ids, and several defer to the interface's own
 * default implementation.
 */
package unnamed


import android.app.Activity
import android.app.ActivityOptions
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.hihonor.android.app.ActivityManagerEx
import com.hihonor.android.app.GtaPkgNameConstant
import com.hihonor.android.app.PackageManagerEx
import com.hihonor.android.content.ContextEx
import com.hihonor.android.content.IntentExEx
import com.hihonor.android.fluency.FluencyDetectorManagerEx
import com.hihonor.android.fsm.HwFoldScreenManagerEx
import com.hihonor.android.net.ConnectivityManagerEx
import com.hihonor.android.os.SystemPropertiesEx
import com.hihonor.android.os.UserHandleEx
import com.hihonor.android.os.UserManagerEx
import com.hihonor.android.os.VibratorEx
import com.hihonor.android.provider.SettingsEx
import com.hihonor.android.security.keystore.HwUniversalKeyStoreProvider
import com.hihonor.android.util.HwNotchSizeUtil
import com.hihonor.android.view.HnBlurParametersEx
import com.hihonor.android.view.HnStaticBlurParamsEx
import com.hihonor.android.view.ViewEx
import com.hihonor.android.view.WindowManagerEx
import com.hihonor.android.widget.effect.curvatureround.HnCurvatureRoundEx
import com.hihonor.android.widget.effect.engine.HwBlurEngine
import com.hihonor.search.compact.hn.SplitScreenNotifierEx
import com.hihonor.search.compact.hn.VerificationManager
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.LogUtils as MagicLogger
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.security.Provider

/** Hn平台能力适配实现 */
object CompactHnFeatures : CompactHnFeatureApi {

    // 校验接口
    private val verificationManager: Lazy<VerificationManager> = lazy { VerificationManager() }

    // 设备是否支持折叠屏模式
    private val foldScreenSupported: Lazy<Boolean> = lazy { runCatching { HwFoldScreenManagerEx.isFoldable() }.getOrDefault(false) }

    // hwkeystore Provider
    private val hwKeyStoreProvider: Lazy<Provider?> = lazy { runCatching { HwUniversalKeyStoreProvider() as Provider }.getOrNull() }

    // 框架适配
    private val frameworkNames = ReflectionClassNames()

    /**
     * Returns the same ReflectionClassNames instance on every call; MAGIC_SDK_INT below reads its
     * sdkVersion once during object initialisation.
     */
    override fun getFrameworkInstance(): FrameworkHandle = frameworkNames

    /*窗口适配*/
    override fun getCLASS_NAME_DISPLAYSIDEREGION() = "com.hihonor.android.view.DisplaySideRegionEx"

    /**
     * The escaped dollar sign gives the binary name of the nested LayoutParamsEx class, the form
     * Java reflection uses for nested types.
     */
    override fun getCLASS_NAME_LAYOUTPARAMSEX() = "com.hihonor.android.view.WindowManagerEx\$LayoutParamsEx"
    // Magic SDK版本
    private val MAGIC_SDK_INT = frameworkNames.sdkVersion

    /**
     * Returns the value captured once at object initialisation; it relies on frameworkNames being
     * declared above it, because object properties initialise in source order and a reference
     * declared later would still be null at that point.
     */
    override fun getMAGIC_SDK_INT() = MAGIC_SDK_INT

    /**
     * 是否为Tahiti机型
     */
    private val tahitiSupported: Lazy<Boolean> = lazy { foldScreenSupported.value }

    /**
     * 缓存的当前显示模式
     */
    private var cachedDisplayMode = -1

    /**
     * 模糊背景图片
     */
    override fun blurBitmap(sourceBackground: Bitmap, sampleSize: Int): Bitmap {
        Logger.i("MagicCompactHn", "handle blur use HwBlurEngine")
        // The sampleSize argument is handed on as the blur radius, and the engine is asked for
        // output at the source bitmap's own width and height.
        val params = HnStaticBlurParamsEx(203)
        params.radius = sampleSize
        // 调用模糊处理
        return HwBlurEngine.blur(sourceBackground, sourceBackground.width, sourceBackground.height, params)
    }

    override fun blurBitmap(bitmap: Bitmap?, radius: Int, scale: Float, level: Int): Bitmap? {
        // Builds a Gaussian parameter set from the caller's level and radius, with 1.7 and 1 as
        // fixed leading arguments.
        val params = HnStaticBlurParamsEx(1.7f, 1, level, radius, HnStaticBlurParamsEx.BlurMethod.Gaussian)
        return HwBlurEngine.blur(bitmap, bitmap!!.width, bitmap.height, params)
    }

    @JvmStatic
    fun isFoldable(): Boolean = try {
        // Queries the framework on each call, unlike foldScreenSupported, which keeps its first
        // answer; any Throwable, such as a linkage error, is logged and yields false.
        HwFoldScreenManagerEx.isFoldable()
    } catch (e: Throwable) {
        Logger.e("MagicCompactHn", e)
        false
    }

    /**
     * 根据名字、类型获取androidhnext中的字符串资源
     */
    @JvmStatic
    fun getResourceString(context: Context, name: String?, defType: String?): String? {
        val value: String?
        value = try {
            // Looks the name up only in the androidhnext package; getIdentifier returns 0 when
            // nothing matches, which becomes null, and any exception from the lookup is logged and
            // also becomes null.
            val identifier = context.resources.getIdentifier(
                name,
                defType, "androidhnext"
            )
            // 如果identifier为0，表示资源不存在
            if (identifier != 0) context.resources.getString(
                identifier
            ) else null
        } catch (e: Exception) {
            LogUtils.e("MagicCompactHn", "Error getting resource: " + e.message)
            null
        }
        return value
    }

    override fun addIntentFlags(basicIntent: Intent?, flags: Int): Intent? = try {
        // Adds the private flag value 16 through the extension helper and returns the helper's
        // result; on any Throwable the result is null, not the intent that was passed in.
        IntentExEx.addHwFlags(basicIntent, 16)
    } catch (e: Throwable) {
        Logger.e("MagicCompactHn", e)
        null
    }

    override fun addWindowCenterRadioAnim(window: Window?) {
        // A null window or null attributes make the method return without touching anything.
        if (window == null) {
            return
        }
        try {
            val attr = window.attributes
            if (attr != null) {
                val windowParamsEx = WindowManagerEx.LayoutParamsEx(attr)
                // Private flag 8 is set through an extension wrapper built around the window's
                // current attributes.
                windowParamsEx.addHnPrivateFlags(8)
            }
        } catch (e: Throwable) {
            Logger.e("MagicCompactHn", e)
        }
    }

    /**
     * Has no body on this platform, so calling it changes nothing.
     */
    override fun changeHwcTheme(context: Context) {
    }

    override fun dataPrivacyActivityName() =
        "com.hihonor.dataprivacycenter.MainActivity"

    // 扩个G2圆角接口
    override fun enableG2RoundCorner(magicDrawable: GradientDrawable?) = kotlin.runCatching {
        // Applies curvature type 1 to the drawable; failures are logged and reduced to Unit so
        // they do not reach the caller.
        HnCurvatureRoundEx.setCurvatureRoundType(magicDrawable, 1)
    }.onFailure { LogUtils.e("MagicCompactHn", "enableG2RoundCorner", it) }.getOrDefault(Unit)

    override fun fileProviderUri(): String =
        "content://com.hihonor.searchservice.fileprovider/root"

    override fun fluencyDetectorBegin(type: Int, view: View, tag: String?, duration: Long, backType: Int) {
        runCatching {
            // Opens a monitoring session keyed by type for the view and backType, tagged
            // PULL_TO_SEARCH_ANIMATION when no tag is given and timed out after duration;
            // fluencyDetectorEnd with the same type closes it.
            FluencyDetectorManagerEx.begin(
                type,
                FluencyDetectorManagerEx.ConfigurationEx.withView(backType, view)
                    .setTag(tag ?: "PULL_TO_SEARCH_ANIMATION")
                    .setTimeout(duration)
            )
        }.onFailure { Logger.e("MagicCompactHn", "fluencyDetectorBegin", it) }
    }

    override fun fluencyDetectorEnd(type: Int) {
        runCatching {
            // Closes the session that fluencyDetectorBegin opened for the same type; failures are
            // only logged.
            FluencyDetectorManagerEx.end(type)
        }.onFailure { Logger.e("MagicCompactHn", "fluencyDetectorEnd", it) }
    }

    /**
     * Reads the SDK level through DeviceHelperDelegate rather than the local MAGIC_SDK_INT; level
     * 40 or higher gives SinglePhotoGalleryActivity, lower levels such as 39 give
     * SinglePhotoActivity.
     */
    override fun galleryDetailActivityName() =
        if (DeviceHelperDelegate.getInstance().delegate.getMAGIC_SDK_INT() >= 40)
            "com.hihonor.gallery.app.SinglePhotoGalleryActivity" else "com.hihonor.gallery.app.SinglePhotoActivity"

    override fun galleryHomeActivityName() =
        "com.hihonor.gallery.app.SearchMainActivity"

    /**
     * Returned as a literal constant, as are the other open, close, dialog and wallpaper values
     * below; nothing here resolves or checks them against the running system.
     */
    override fun getActivityCloseEnter() =
        34209803

    override fun getActivityCloseExit() =
        34209805

    override fun getActivityOpenEnter() =
        34209800

    override fun getActivityOpenExit() =
        34209808

    override fun getActivityWindowMode(activity: Activity) =
        ActivityManagerEx.getActivityWindowMode(activity)

    override fun getBitmap(wallpaperManager: WallpaperManager?) =
        super.getBitmap(wallpaperManager)

    override fun getDialogEnterAnim() =
        34209801

    override fun getDialogExitAnim() =
        34209802

    override fun getDialogThemeIdentifier() =
        33948078

    override fun getFileSuggestPackageName() =
        "com.hihonor.searchservice"

    override fun getFoldableStateListener(listener: (() -> Unit)?): Any? {
        return try {
            // The framework's fold state listener reports each change to the listener; construction
            // failures return null.
            HwFoldScreenManagerEx.FoldableStateListener { listener?.invoke() }
        } catch (e: Throwable) {
            // A null listener later fails the cast in registerFoldableState, where runCatching
            // swallows it.
            null
        }
    }

    override fun getGestureNavigation(context: Context?): Int = runCatching {
        // On SDK 36 and above the mode is an integer resource in the android package, 0 when that
        // resource is absent; below that it is the secure setting for the current user, default 0.
        // A null context throws at the non-null assertion and either runCatching turns it into -1.
        if (Build.VERSION.SDK_INT >= 36) {
            // 通过资源配置读取导航交互模式
            runCatching {
                val resId = context!!.resources.getIdentifier(
                    "config_hnNavBarInteractionMode",
                    "integer", "android"
                )
                if (resId != 0) context.resources.getInteger(resId) else 0
            }.onFailure { Logger.e("MagicCompactHn", "getGestureNavigation", it) }.getOrDefault(-1)
        } else {
            SettingsEx.Secure.getIntForUser(
                context!!.contentResolver,
                "secure_gesture_navigation", 0, UserHandleEx.myUserId()
            )
        }
    }.onFailure { Logger.e("MagicCompactHn", "getGestureNavigation", it) }.getOrDefault(-1)

    override fun getLauncherType(context: Context) = runCatching {
        // Reads the simpleui_mode system setting for the context's user, giving 1 when the key is
        // unset; -1 appears only when the read itself fails.
        SettingsEx.System.getIntForUser(
            context.contentResolver,
            "simpleui_mode",
            1, ContextEx.getUserId(context)
        )
    }.onFailure {
        Logger.e("MagicCompactHn", it)
    }.getOrDefault(-1)

    override fun settingUiThemeExtraName() = "use_magic_ui"

    /**
     * Defers to the interface's default implementation.
     */
    override fun getPendingSplitInfo(requestType: Int) =
        super.getPendingSplitInfo(requestType)

    override fun getProperties(key: String?, defValue: String?) =
        kotlin.runCatching {
            // On failure the caller's default comes back, the same value a missing key produces,
            // so callers cannot tell a failed read from an unset property; the Boolean and Int
            // variants below behave the same way.
            SystemPropertiesEx.get(key, defValue)
        }.onFailure {
            Logger.e("MagicCompactHn", it)
        }.getOrDefault(defValue)

    override fun getPropertiesBoolean(key: String?, defValue: Boolean) =
        kotlin.runCatching {
            SystemPropertiesEx.getBoolean(key, defValue)
        }.onFailure {
            Logger.e("MagicCompactHn", it)
        }.getOrDefault(defValue)

    override fun getPropertiesInt(key: String?, defValue: Int) =
        kotlin.runCatching {
            SystemPropertiesEx.getInt(key, defValue)
        }.onFailure {
            Logger.e("MagicCompactHn", it)
        }.getOrDefault(defValue)

    override fun getRenderThreadTid(): Int {
        val renderName = "RenderThread"
        var currentThread = -1
        // Each thread of this process has a directory under /proc/<pid>/task whose stat file
        // starts with the thread id followed by the thread name in parentheses, for example "1234
        // (RenderThread) S ...".
        val procDirPath = "/proc/" + Process.myPid() + "/task/"
        val tasksDir = File(procDirPath)
        // Without the task directory the method returns -1 at once.
        if (!tasksDir.isDirectory) {
            LogUtils.w("MagicCompactHn", "Get render thread tid failed, task parent is not a directory")
            return currentThread
        }
        var reader: BufferedReader? = null
        try {
            // listFiles returns null on an I/O error; iterating null then throws, and the catch
            // below turns that into -1.
            val tasks = tasksDir.listFiles()
            for (threadFile in tasks) {
                // The 100-character buffer only sets the read chunk size; readLine still returns
                // the whole first line.
                reader = BufferedReader(FileReader(threadFile.path + File.separator + "stat"), 100)
                val data = reader.readLine()
                // Splitting on single spaces puts the id in parts[0] and the parenthesised name in
                // parts[1]; a name that itself contains a space leaves only its first word in
                // parts[1].
                val parts = data?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                // Lines with fewer than two fields are skipped; an empty stat file gives null
                // parts, the name stays empty and the thread is passed over.
                if (parts != null && parts.size < 2) {
                    reader.close()
                    continue
                }
                var name = ""
                if (parts != null) {
                    name = parts[1]
                }
                if (name.contains(renderName)) {
                    if (parts != null) {
                        // A non-numeric id yields -1 instead of throwing; with the example line
                        // above the result is 1234.
                        currentThread = parts[0].toIntOrNull() ?: -1
                    }
                    // Returning here still runs the finally block, which closes the reader for
                    // this thread's file.
                    return currentThread
                }
                // Each reader is closed before the next file is opened; the finally block covers
                // the one left open when an exception interrupts the loop.
                reader.close()
            }
        } catch (e: Exception) {
            LogUtils.e("MagicCompactHn", "Get render thread tid failed", e)
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                LogUtils.e("MagicCompactHn", "Close proc buffered reader failed")
            }
        }
        return currentThread
    }

    override fun getScreenReaderStatus(context: Context) = kotlin.runCatching {
        // Reads the secure setting for the foreground user reported by the activity manager rather
        // than the context's user; 0 is the unset default and -1 signals a failed read.
        SettingsEx.Secure.getIntForUser(
            context.contentResolver, "accessibility_screenreader_enabled",
            0, ActivityManagerEx.getCurrentUser()
        )
    }.onFailure {
        Logger.e("MagicCompactHn", "getScreenReaderStatus", it)
    }.getOrDefault(-1)

    override fun getThemeIconColorIdentifier(context: Context, colorType: Int): Int {
        var color = -1
        try {
            // Returns the color value itself, not a resource id; a missing resource gives id 0,
            // getColor throws, and -1 is returned, which as an ARGB int equals opaque white.
            val iconColor = context.resources.getIdentifier("magic_appicon_light_fg_color1", "color", "androidhnext")
            color = context.resources.getColor(iconColor)
        } catch (e: Throwable) {
            LogUtils.e("MagicCompactHn", e.message)
        }
        return color
    }

    override fun getThemeIconRadiusIdentifier(context: Context, shapeType: String?): String {
        // Prefers the integer resource, then the string overlay, and finally an empty string, so
        // the result is never null.
        var hnRounds = getResourceString(context, "cube_current_round_level",
            "integer")
        if (hnRounds == null) {
            hnRounds =
                getResourceString(context, "cube_round_level_overlay", "string") ?: ""
        }
        return hnRounds
    }

    override fun getThemeStyleIdentifier(context: Context, themeName: String?, packageName: String?): Int {
        // A null or blank theme falls back to Theme.Magic and a null or blank package to
        // androidhnext; getIdentifier returns 0 when no such style exists.
        val style = if (themeName.isNullOrBlank()) "Theme.Magic" else themeName
        val pkg = if (packageName.isNullOrBlank()) "androidhnext" else packageName
        return context.resources.getIdentifier(style, "style", pkg)
    }

    override fun getUserHandle(uid: Int) = kotlin.runCatching {
        // Null stands for a failed lookup.
        UserHandleEx.getUserHandle(uid)
    }.onFailure {
        Logger.e("MagicCompactHn", it)
    }.getOrNull()

    override fun getUserProfile(context: Context): List<UserInfoWrapper?> {
        val list = ArrayList<UserInfoWrapper?>()
        // The returned list is never null: it is empty when the user service or profile query
        // fails, and profiles added before a failure stay in it.
        kotlin.runCatching {
            val userManager = context.getSystemService("user") as UserManager
            val userProfiles =
                UserManagerEx.getProfiles(userManager, ContextEx.getUserId(context))
            userProfiles?.let {
                for (userProfile in it) {
                    list.add(UserInfoWrapper(userProfile))
                }
            }
        }.onFailure {
            Logger.e("MagicCompactHn", it)
        }
        return list
    }

    override fun getWallPaperCloseEnter() = 34209866

    override fun getWallpaperCloseExit() = 34209873

    override fun getWallpaperOpenExit() = 34209868

    override fun hwKeyStoreProviderInstall() {
        // The provider is built once by the lazy property; if construction failed it is null and
        // nothing happens.
        val keyStoreProvider = hwKeyStoreProvider.value
        if (keyStoreProvider != null) {
            kotlin.runCatching {
                // getDeclaredMethod finds only an install method declared on the provider's
                // runtime class itself, not an inherited one; any reflective failure is dropped
                // without logging.
                keyStoreProvider::class.java.getDeclaredMethod("install").invoke(keyStoreProvider)
            }
        }
    }

    override fun initScreen(activity: Activity?, width: Any?, height: Any?) {
        // Defers to the interface's default implementation.
        super.initScreen(activity, width, height)
    }

    override fun isAbove10Rom() =
        MAGIC_SDK_INT >= 42

    override fun isAbove9Rom() =
        MAGIC_SDK_INT >= 40

    override fun isAverageNoiseSupported(): Boolean = super.isAverageNoiseSupported()

    override fun isFoldingScreenFold(): Boolean {
        Logger.d("DeviceUtils", "isFoldingScreenFold ")
        return kotlin.runCatching {
            // True only on foldable devices whose current display mode equals 2; &&
            // short-circuits, so non-foldable devices never query the mode.
            foldScreenSupported.value && HwFoldScreenManagerEx.getDisplayMode() == 2
        }.getOrDefault(false)
    }

    override fun isFoldingScreenFull() = kotlin.runCatching {
        // Same test as isFoldingScreenFold but against display mode 1, and failures are logged.
        foldScreenSupported.value && HwFoldScreenManagerEx.getDisplayMode() == 1
    }.onFailure {
        Logger.e("MagicCompactHn", it)
    }.getOrDefault(false)

    override fun isFoldingScreenFullAndPortrait(context: Context) =
        kotlin.runCatching {
            val foldPortrait =
                foldScreenSupported.value && HwFoldScreenManagerEx.getDisplayMode() == 1

            if (!foldPortrait) return@runCatching false

            // Null resources or configuration compare unequal to portrait, so the result is false.
            context.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        }.getOrDefault(false)

    /**
     * 判断竖向内折屏是否处于折叠状态，非竖向内折屏返回false
     */
    override fun isJudgeFolded() = try {
        // Only vertical inward-fold devices query their foldable state; any state other than 1 or
        // 3 counts as folded, so state 2 gives true and state 1 gives false.
        if (judgeIsVerticalFoldScreen()) {
            HwFoldScreenManagerEx.getFoldableState().let {
                it != 1 && it != 3
            }
        } else {
            false
        }
    } catch (exception: Throwable) {
        false
    }

    // 判断是否为刘海屏
    override fun isNotch(): Boolean = runCatching {
        // Failures are logged and reported as no notch.
        HwNotchSizeUtil.hasNotchInScreen()
    }.onFailure {
        Logger.e("MagicCompactHn", it)
    }.getOrDefault(false)

    //判断是否为折叠屏并且为关闭状态
    override fun isTahitiAndCloseState(): Boolean {
        return try {
            // tahitiSupported simply reuses foldScreenSupported, so both rest on one cached query;
            // the mode here comes from the interface's default getDisplayMode, not from the
            // framework call used by isFoldingScreenFold.
            if (tahitiSupported.value) {
                // The display mode is read on every call so later fold or unfold changes are followed.
                cachedDisplayMode = super.getDisplayMode()
                Logger.d("MagicCompactHn", "current device display mode is $cachedDisplayMode")
                cachedDisplayMode == 2
            } else {
                false
            }
        } catch (exception: Throwable) {
            Logger.e("MagicCompactHn", exception)
            false
        }
    }

    override fun isWifiOnly(context: Context) =
        try {
            // True only when the framework says the mobile network type is unsupported; a missing
            // or unexpected connectivity service gives false, as does any Throwable.
            if (context.getSystemService("connectivity") is ConnectivityManager) {
                !ConnectivityManagerEx.isNetworkSupported(
                    ConnectivityManager.TYPE_MOBILE,
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                )
            } else {
                false
            }
        } catch (e: Throwable) {
            Logger.i("MagicCompactHn", e.message)
            false
        }

    override fun jniNoiseBitmap(bitmap: Bitmap?) =
        super.jniNoiseBitmap(bitmap)

    override fun judgeIsFoldScreen(): Boolean =
        try {
            // Queries isFoldable afresh instead of using the cached value; because
            // judgeIsVerticalFoldScreen returns false on its own errors, a failure there makes a
            // foldable device count as a fold screen here.
            if (HwFoldScreenManagerEx.isFoldable() && !judgeIsVerticalFoldScreen()) {
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            Logger.e("MagicCompactHn", e)
            false
        }

    override fun judgeIsVerticalFoldScreen(): Boolean =
        try {
            HwFoldScreenManagerEx.isVerticalInwardFoldDevice()
        } catch (e: Throwable) {
            Logger.e("MagicCompactHn", e.message)
            false
        }

    override fun myUserId() = runCatching {
        // Null stands for a failed lookup, not for a user id.
        UserHandleEx.myUserId()
    }.onFailure {
        Logger.e("MagicCompactHn", it)
    }.getOrNull()

    /**
     * Returns the single lazily built provider, the same object on every call and the one
     * hwKeyStoreProviderInstall installs; null when construction failed.
     */
    override fun newHwKeyStoreProviderInstance() = hwKeyStoreProvider.value

    override fun newKVDatabase(context: Context, path: String) = LongKeyKvStore(path)

    override fun newPopupWindow(
        anchor: View, contentView: View?, isRefPopup: Boolean,
        hasEdt: Boolean, showBottom: Boolean, width: Int, height: Int,
    ) = kotlin.runCatching {
        // A construction failure is logged and returned as null.
        ContentPopupWindow(anchor, width, height)
    }.onFailure {
        Logger.e("MagicCompactHn", it)
    }.getOrNull()

    override fun registerFoldableState(listener: Any?) {
        kotlin.runCatching {
            // Expects the object built by getFoldableStateListener; anything else, including null,
            // fails the cast inside runCatching and is dropped without logging, and
            // unregisterFoldableState handles such input the same way.
            HwFoldScreenManagerEx.registerFoldableState(
                listener as HwFoldScreenManagerEx.FoldableStateListener,
                1
            )
        }
    }

    override fun registerSpiltInit(listener: (() -> Unit)?): Any? = runCatching {
        // The caller keeps the returned notifier to pass later to unRegisterSpiltInit; if
        // registration throws after creation, the result is still null.
        SplitScreenNotifierEx(listener).also {
            ActivityManagerEx.registerHwActivityNotifier(it, "splitScreenStatus")
        }
    }.onFailure {
        Logger.e("MagicCompactHn", "registerSpiltInit fail", it)
    }.getOrNull()

    // 请求校验
    override fun requestVerification(
        context: Context,
        verificationRequest: VerificationRequest,
        callback: (Boolean) -> Unit
    ) {
        // The verification manager is created on the first request and reused afterward; the
        // result reaches the caller only through the callback.
        verificationManager.value.auth(context, verificationRequest, callback)
    }

    override fun scanInstallApk(filePath: String?) =
        runCatching {
            // A failure is logged and reported as false.
            PackageManagerEx.scanInstallApk(filePath)
        }.onFailure {
            Logger.e("MagicCompactHn", it)
        }.getOrDefault(false)

    override fun scannerPkg() =
        runCatching {
            // The literal package name is used when the framework constant is null; an empty
            // string is returned only when reading the constant throws.
            GtaPkgNameConstant.GTA_PACKAGE_NAME_SCANNER
                ?: "com.hihonor.scanner"
        }.onFailure {
            Logger.e("MagicCompactHn", it)
        }.getOrDefault("")

    override fun setBluredBackground(v: View?, background: Bitmap) {
        // No exception handling here, so framework errors reach the caller.
        ViewEx.setBluredBackground(v, background)
    }

    override fun setDisplaySideMode(attrs: WindowManager.LayoutParams?, sideMode: Int) =
        super.setDisplaySideMode(attrs, 1)

    override fun setHnBlurParameters(itemView: View, cornorRadius: Float, strokeWidth: Float, isRear: Boolean) {
        ViewEx.setHnBlurParameters(itemView, HnBlurParametersEx(103).apply {
            blurMode =
                if (isRear) HnBlurParametersEx.BlurMode.Others else HnBlurParametersEx.BlurMode.BitmapBackgroundBlur
            scaleX = 0.03f
            scaleY = 0.03f
        })
    }

    override fun setLaunchWindowingMode(context: Context): ActivityOptions {
        val options = ActivityOptions.makeBasic()
        // Create an ActivityOptions instance that will set the windowing mode
        // of the launched activity to fullscreen mode.
        ActivityManagerEx.setLaunchWindowingMode(
            options,
            1,
            context
        )
        return options
    }

    override fun setMultiFreeformMode(activity: Activity, windowMode: Int, intent: String?): Boolean {
        var isFreeForm = false
        // Only classifies and logs; modes 102 and 5 return true and all others false, so mode 6
        // gives false here but true from setMultiSplitScreenMode.
        when (windowMode) {
            102,
            5,
            -> isFreeForm = true
        }
        val message = "setMulti " + isFreeForm + " " +
                activity.javaClass.simpleName +
                " " + intent + " "
        Logger.i("MagicCompactHn", message)
        return isFreeForm
    }

    // 适配分屏模式
    override fun setMultiSplitScreenMode(activity: Activity, windowMode: Int, intent: String?): Boolean {
        var isSplitScreen = false
        // Modes 100, 101 and 6 count as split screen; any other value, such as 5, returns false.
        when (windowMode) {
            100,
            101,
            6,
            -> isSplitScreen = true
        }
        val message = "setMultiSplitScreenMode:" + isSplitScreen + " " +
                "Name:" + activity.javaClass.simpleName +
                " " + "source:" + intent + " "
        Logger.i("MagicCompactHn", message)
        return isSplitScreen
    }

    override fun setThreadPrioity(priority: Int, isRegister: Boolean) {
        try {
            // Looked up by reflection on each call; invoking with a null receiver requires
            // setThreadPrio to be static, and the caller's priority is followed by fixed 1, 500
            // and 1. Only Exception is caught, so Errors still propagate.
            val clazz = Class.forName("com.hihonor.android.app.SchedEx")
            val method = clazz.getDeclaredMethod(
                "setThreadPrio", Int::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Boolean::class.java
            )
            method.invoke(
                null, priority, 1, 500, 1, isRegister
            )
        } catch (e: Exception) {
            LogUtils.e("MagicCompactHn", "setThreadPrioity Exception:" + e)
        }
    }

    override fun startVibrator() {
        try {
            // create Vibrator object
            val mVibrator = VibratorEx()
            // get effect support status
            val isSupport = mVibrator.isSupportHwVibrator("haptic.slide.type1")
            Logger.i("MagicCompactHn", "startVibrator hn VibratorAnim:$isSupport")
            if (isSupport) {
                mVibrator.setHwVibrator("haptic.common.slide_pull_refresh")
            }
        } catch (e: Throwable) {
            Logger.e("MagicCompactHn", "VibratorAnim", e)
        }
    }

    override fun statusBarClickAction() = "com.hihonor.intent.action.CLICK_STATUSBAR"

    override fun statusBarClickPermission() = "hihonor.permission.CLICK_STATUSBAR_BROADCAST"

    override fun unRegisterSpiltInit(listener: Any?) {
        // Anything other than the notifier returned by registerSpiltInit, including null, is
        // ignored.
        if (listener !is SplitScreenNotifierEx) {
            return
        }
        kotlin.runCatching {
            // Clearing the callback first means it is dropped even if the unregister call below
            // throws.
            listener.callback = null
            ActivityManagerEx.unregisterHwActivityNotifier(listener)
        }.onFailure {
            Logger.e("MagicCompactHn", "unRegisterSpiltInit fail", it)
        }
    }

    override fun unregisterFoldableState(listener: Any?) {
        kotlin.runCatching {
            HwFoldScreenManagerEx.unregisterFoldableState(listener as HwFoldScreenManagerEx.FoldableStateListener)
        }
    }

}
