/*
 * Collects feed helpers around Android platform calls. They read another package's label and
 * manifest metadata, probe installed packages and intent handlers, toggle gesture navigation, open
 * wireless settings, pad views on ring screens and start activities with custom animations. The
 * object also holds mutable global state: the navigation bar height, read once at load, a dark
 * mode flag and a screen type that isRingScreen reads. The metadata, label and launch helpers
 * catch their expected failure, log it and return an empty string or false rather than throw.
 */
package com.hihonor.feed.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.setBooleanFiled
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.dp2px

object AndroidUtil {
    /**
     * isRingScreen compares screenType against this value, and it is used only in that comparison.
     */
    const val SCREENTYPE_RING = 3
    private const val NUM_TEN = 10
    private const val SET_FOR_RING_PADDING_H = 8f // dp

    /**
     * Read once when the object is first initialised. Nothing here refreshes it, and it is a var,
     * so other code may overwrite it.
     */
    var navigationBarHeight: Int = BarUtils.getNavigationBarHeight(serviceCoreGlobalContext)
    var isDarkMode = false
    /**
     * Defaults to 0, so isRingScreen stays false until something sets this to SCREENTYPE_RING.
     */
    var screenType = 0

    /**
     * 是否低于7.1的版本
     */
    val isLowMagicVersion71: Boolean by lazy {
        // Evaluated on first access and cached, so later changes to DeviceUtils.magicApiLevel are
        // not seen.
        DeviceUtils.magicApiLevel < SDK_VERSION_71
    }

    /**
     * A compile-time constant, so it can be declared below the lazy property that reads it.
     */
    private const val SDK_VERSION_71 = 36

    /**
     * Builds the options for startActivityWithAnimation. If the reflective write throws, the error
     * is logged and the options are still returned with the enter and exit animations set.
     */
    private fun makeCustomAnimation(
        context: Context,
        enterResId: Int,
        exitResId: Int
    ): ActivityOptions {
        val options = ActivityOptions.makeCustomAnimation(context, enterResId, exitResId)
        try {
            // 通过反射开启 mOverrideTaskTransition
            setBooleanFiled(options, ActivityOptions::class.java, "mOverrideTaskTransition", true)
        } catch (e: Throwable) {
            Logger.e(e.toString())
        }
        return options
    }

    /**
     * Counterpart of openGestureBack; the two differ only in the mode arguments handed to
     * BarUtils.setGestureNavMode.
     */
    fun closeGestureBack(context: Context) {
        BarUtils.setGestureNavMode(context, 2, 2, 0)
    }

    /**
     * Counts decimal digits by dividing by ten until the value drops below one. For 345 the value
     * goes 345, 34, 3, 0, so the result is 3. Zero and negative inputs never enter the loop and
     * return 0.
     */
    fun getDigitOfNum(num: Int): Int {
        var number = 0
        var remaining = num
        while (remaining >= 1) {
            number++
            remaining /= NUM_TEN
        }
        return number
    }

    /**
     * Returns an empty string when either argument is null or when the lookup throws for any
     * reason, such as an unknown package. Callers therefore cannot tell a failure from an empty
     * label.
     */
    fun getLabel(context: Context?, pkgName: String?): String {
        if (context == null || pkgName == null) {
            Logger.i("getLabel context or pkgName is empty $pkgName")
            return ""
        }
        return try {
            context.packageManager.getPackageInfo(
                pkgName,
                PackageManager.GET_ACTIVITIES
            ).applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Throwable) {
            Logger.e("getLabel Exception " + e.message)
            ""
        }
    }

    /**
     * A null package name, a missing metadata bundle or key, and an unknown package all yield an
     * empty string. Only NameNotFoundException is caught, so any other exception propagates.
     */
    fun getStringMetaDataConfig(
        mContext: Context,
        packageName: String?,
        meteDataKey: String
    ): String {
        var meteDataValue: String? = null
        try {
            val appInfos =
                if (packageName != null) mContext.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                ) else null
            if (appInfos != null) {
                val bundle = appInfos.metaData
                if (bundle != null) {
                    meteDataValue = bundle.getString(meteDataKey)
                }
            }
            Logger.d("meteDataValue = $meteDataValue")
            return meteDataValue ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e("get metaData failed! The reason is " + e.message)
        }
        return ""
    }

    fun isAppInstalled(packageName: String?): Boolean {
        return AppUtils.isExistOfPackage(packageName)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun isExistOfAction(context: Context, actionName: String?): Boolean {
        val pm: PackageManager = context.packageManager
        val intent = Intent(actionName)
        // Both activities and services are queried, so an action handled only by a service still
        // counts as existing.
        val activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val services = pm.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return activities.size > 0 || services.size > 0
    }

    val isRingScreen: Boolean
        get() = SCREENTYPE_RING == screenType

    /**
     * A null package, a missing bundle or an unknown package leaves the value null.
     * Bundle.getBoolean returns false for a missing key. All of these cases report false.
     */
    fun isSupportCard(mContext: Context, packageName: String?, meteDataKey: String): Boolean {
        var meteDataValue: Boolean? = null
        try {
            val appInfos =
                if (packageName != null) mContext.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA) else null
            if (appInfos != null) {
                val bundle = appInfos.metaData
                if (bundle != null) {
                    meteDataValue = bundle.getBoolean(meteDataKey)
                }
            }
            Logger.d("meteDataValue = $meteDataValue")
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e("get metaData failed! The reason is $e")
        }
        return meteDataValue == true
    }

    /**
     * Matches the package's declared metadata size against the requested card size. The card size
     * is first sorted: "L", "3" or "004" count as large, and "M", "2" or "003" count as medium.
     * Metadata "L" accepts only large, "M" only medium and "L_M" either. For example, metadata
     * "L_M" with card size "003" returns true, while "L" with "003" returns false. Any other
     * value, an unknown size or an unknown package returns false.
     */
    fun isSupportCardForCardSet(
        mContext: Context,
        packageName: String?,
        meteDataKey: String,
        cardSize: String
    ): Boolean {
        var meteDataValue: String? = null
        try {
            Logger.d("cardSize :$cardSize")
            var isValueL = false
            var isValueM = false
            val appInfos =
                if (packageName != null) mContext.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA) else null
            if (appInfos != null) {
                val bundle = appInfos.metaData
                if (bundle != null) {
                    meteDataValue = bundle.getString(meteDataKey)
                }
            }
            Logger.d("meteDataValue = $meteDataValue")
            if ("L" == cardSize || "3" == cardSize || "004" == cardSize) {
                isValueL = true
            } else if ("M" == cardSize || "2" == cardSize || "003" == cardSize) {
                isValueM = true
            }

            if (meteDataValue == "L" && isValueL) {
                return true
            } else if (meteDataValue == "M" && isValueM) {
                return true
            } else {
                if (meteDataValue == "L_M" && (isValueM || isValueL)) {
                    return true
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.e("get metaData failed! The reason is $e")
        }
        return false
    }

    /**
     * Uses the passed context when it is an Activity and otherwise falls back to the top activity
     * from FeedLocalActivityManager. If neither exists, only an error is logged and nothing is
     * started.
     */
    fun networkSettingDialog(context: Context?) {
        try {
            Logger.i("networkSettingDialog  context= $context")
            val tmpContext = context as? Activity
            val activityContext = tmpContext ?: FeedLocalActivityManager.getTopActivity().also {
                LogUtils.i("networkSettingDialog  tmpContext= $it")
            }
            Intent().apply {
                action = Settings.ACTION_WIRELESS_SETTINGS
                putExtra("use_magic_ui", true)
            }.run {
                activityContext?.startActivitySafely(this) ?: Logger.e("networkSettingDialog context is null")
            }
        } catch (e: ActivityNotFoundException) {
            Logger.e(e.message)
        }
    }

    fun openGestureBack(context: Context) {
        BarUtils.setGestureNavMode(context, 1, 1, 0)
    }

    /**
     * Registers a one-shot layout listener on each listed view, so the padding decision waits
     * until the view has been laid out and its width can be compared with the decor view's width.
     */
    fun setForRing(activity: Activity, autoConfigResID: IntArray, rotation: Int) {
        // Horizontal padding is 0 for ROTATION_90 or ROTATION_270. Otherwise it is 8dp converted to pixels.
        val paddingH = 0.takeIf {
            rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
        } ?: activity.dp2px(SET_FOR_RING_PADDING_H)
        Logger.d("setForRing_paddingH $paddingH")
        Logger.d("setForRing_activity rotation= $rotation")

        // Each id is looked up at call time, so the views have to be in the activity's layout
        // already.
        val views = autoConfigResID.map { activity.findViewById<View>(it) }
        views.forEach { view ->
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Padding changes only when the view spans the whole decor width, or for
                    // ROTATION_90 or ROTATION_270. The listener is removed either way, so this runs on the
                    // first layout only.
                    if (view.width == activity.window.decorView.width ||
                        rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
                    ) {
                        view?.setPadding(paddingH, view.paddingTop, paddingH, view.paddingBottom)
                        Logger.d("ifSetForRing_paddingH $paddingH")
                    }

                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * 启动指定页面，区别于startActivity，可以设置页面动画
     */
    fun startActivityWithAnimation(
        context: Context?,
        intent: Intent?,
        enterResId: Int,
        exitResId: Int
    ): Boolean {
        // Returns false for a null context or intent, and when no activity matches. On
        // SecurityException it retries through startActivitySafely without the animation options
        // and still returns true, so true means a start was attempted.
        if (context != null && intent != null) {
            try {
                val options = makeCustomAnimation(context, enterResId, exitResId)
                val b = options.toBundle()
                context.startActivity(intent, b)
            } catch (e: ActivityNotFoundException) {
                Logger.e(e.toString())
                return false
            } catch (ignore: SecurityException) {
                context.startActivitySafely(intent)
            }
            return true
        }
        return false
    }
}
