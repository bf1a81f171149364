/*
 * Trampoline that turns the incoming intent's data URI into a feed intent through
 * HiFeedClientHelper. When a feed intent is produced, it starts HomeActivity with the feed intent
 * stacked above it, so going back from the feed lands on home. It then applies the device helper's
 * wallpaper-close transition and finishes inside onCreate, whether or not anything was started.
 */
package com.hihonor.search.presentation.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.DeviceHelperDelegate
import unnamed.HiFeedClientHelper
import unnamed.MultiWindowActivity

@NBSInstrumented
class RouterActivity : MultiWindowActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        LogUtils.i("RouterActivity", "path: " + intent.data)
        // With no data URI, or no intent built from it, nothing is started and the activity simply
        // closes.
        intent.data?.let {
            // startActivities places HomeActivity below the feed intent in one call, so the two
            // screens open together.
            HiFeedClientHelper.buildJumpIntent(this, it)?.let { feedIntent->
                startActivities(arrayOf(Intent(this, HomeActivity::class.java), feedIntent))
            }
        }
        val deviceHelper: DeviceHelperDelegate = DeviceHelperDelegate.instance
        // The transition is set before finish so that it applies to this activity closing.
        overridePendingTransition(deviceHelper.delegate.getWallPaperCloseEnter(), deviceHelper.delegate.getWallpaperCloseExit())

        // Finishing in onCreate means the activity never shows any content of its own.
        finish()
        NBSAppInstrumentation.activityCreateEndIns()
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
    }

}
