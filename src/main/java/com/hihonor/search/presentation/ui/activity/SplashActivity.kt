/*
 * LauncherActivity subclass that keeps the parent's window setup and focus-triggered navigation
 * but changes where the prepared intent goes. When DeviceUtil2.isFeatureK() returns true, the
 * parent's intent (HomeActivityFromLauncherActivity with blankRedirect=true) is launched as built,
 * with 0 as the closing animation. Otherwise blankRedirect is set to false and the target is
 * switched to HomeActivity. The inherited onStop still finishes the activity.
 */
package com.hihonor.search.presentation.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import unnamed.ActivityLauncher
import unnamed.DeviceUtil2

/**
 * Splash Activity
 */
class SplashActivity : LauncherActivity() {
    /**
     * Target class name used when the feature check is false.
     */
    val homeActivityClassName = "com.hihonor.search.feature.mainpage.presentation.page.HomeActivity"

    override fun navigateToHome(intent: Intent) {
        LogUtils.i("SplashActivity", "BELOW_MAGIC_7_2: ${DeviceUtil2.isFeatureK()}")
        if (DeviceUtil2.isFeatureK()) {
            // The intent keeps the parent's target and extras, and 0 replaces the parent's
            // R.anim.main_close_lite.
            ActivityLauncher.launch(intent, this, R.anim.home_start_no_translate_lite, 0)
            finish()
        }
        else {
            // Overwrites the blankRedirect=true that the parent put on the intent.
            intent.putExtra("blankRedirect", false)
            // This replaces the parent's target, and homeActivityClassName is chosen whenever this
            // second isFeatureK() call also returns false.
            intent.setClassName(this, if (DeviceUtil2.isFeatureK()) {
                "com.hihonor.search.feature.mainpage.presentation.page.HomeActivityFromLauncherActivity"
            } else {
                homeActivityClassName })

            ActivityLauncher.launch(intent, this, R.anim.home_start_no_translate_lite, R.anim.main_close_lite)
            finish()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // The parent's onCreate does all the window and system-bar setup, and no further setup
        // follows here.
        super.onCreate(savedInstanceState)

        NBSAppInstrumentation.activityCreateEndIns()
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
        // The parent's onStop runs after this and finishes the activity, so the splash screen
        // closes when it is stopped.
        super.onStop()
    }

}
