/*
 * Entry activity that lays its window out edge to edge into the display cutout with transparent
 * system bars, then waits for its window to gain focus before navigating. On focus it builds an
 * intent for HomeActivityFromLauncherActivity that carries a "from" tag and blankRedirect=true,
 * and hands it to navigateToHome, which launches it and finishes. Subclasses can override
 * navigateToHome to change the target or the animations, but onWindowFocusChanged is final, so how
 * the tag is derived stays fixed. Stopping also finishes the activity.
 */
package com.hihonor.search.presentation.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.ActivityLauncher
import unnamed.AppSearchHelper
import unnamed.DeviceUtil2
import unnamed.isDarkMode

/**
 * App start
 */
@NBSInstrumented
open class LauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Attributes are copied, changed and written back, because a change to the copy has no
        // effect until it is reassigned to the window.
        val lp = window.attributes
        try {
            // Throwable is caught so that errors as well as exceptions are only logged, and the
            // attributes are still written back below.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } catch (e: Throwable) {
            LogUtils.e("LauncherActivity", e)
        }
        window.attributes = lp
        setContentView(R.layout.activity_launcher)
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0x00000000
            window.navigationBarColor = 0x01000000
            var systemUiVisibility: Int = window.decorView.systemUiVisibility
            // Clearing FULLSCREEN keeps the status bar visible while the layout flags below let
            // content draw behind it.
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
            // Light status/navigation bar icons are only used outside dark mode
            systemUiVisibility = if (isDarkMode()) {
                (systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
            } else {
                // Outside dark mode only the light status-bar flag is added, and the light
                // navigation-bar flag is left as the decor view had it.
                systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // Any failure in this block is logged and the window keeps its earlier bar settings.
            window.decorView.systemUiVisibility = systemUiVisibility
        } catch (e: Exception) {
            LogUtils.e("LauncherActivity", e)
        }
        LogUtils.i("SearchPerf", "SearchPerf LauncherActivity onCreate")
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Subclasses override this to change the target or the animations, and each version here ends
     * by finishing this activity.
     */
    open fun navigateToHome(intent: Intent) {
        ActivityLauncher.launch(intent, this, R.anim.home_start_no_translate_lite, R.anim.main_close_lite)
        finish()
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        LogUtils.i("LauncherActivity", "onWindowFocusChanged : $hasFocus ${DeviceUtil2.isFeatureK()}")
        // Navigation runs only when focus is gained, not when it is lost.
        if (hasFocus) {
            val intent = Intent()
            try {
                @Suppress("UNUSED_VARIABLE")
                val launcherTags = HomeAnimActivity.launcherTags
                // If the intent has no tag, the referrer is used after dropping everything up to
                // and including its first dot; for example "a.b.c" gives "b.c", and a referrer
                // with no dot is kept whole because indexOf returns -1.
                var fromTag: String? = AppSearchHelper.getFromExtra(getIntent())
                if (fromTag.isNullOrEmpty()) {
                    val referrer = ActivityLauncher.getReferrer(this)
                    fromTag = referrer.substring(referrer.indexOf(".") + 1)
                    LogUtils.i("LauncherActivity", "fromTag is : $fromTag")
                }
                intent.putExtra("from", fromTag)
            } catch (e: Throwable) {
                // On failure the intent carries no "from" extra, but navigation still proceeds.
                LogUtils.e("LauncherActivity", e)
            }

            intent.putExtra("blankRedirect", true)
            // The target is set by class name string rather than by a class reference.
            intent.setClassName(applicationContext, "com.hihonor.search.feature.mainpage.presentation.page.HomeActivityFromLauncherActivity")
            navigateToHome(intent)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        LogUtils.i("LauncherActivity", "onStop")
        // Finishing on stop means a return to the app does not reopen this screen.
        finish()
    }

}
