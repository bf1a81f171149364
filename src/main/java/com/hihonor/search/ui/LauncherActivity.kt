/*
 * An entry activity that shows a small layout and, once its window gains focus, starts the home
 * activity by class name with custom animations, then finishes itself. The "from" extra is copied
 * from the incoming intent. When that extra is blank, it is taken from
 * ActivityLauncher.getLaunchSource and cut to the text after the last dot. onStop also calls
 * finish, so the activity does not stay behind once it is hidden. Each lifecycle, touch and key
 * override wraps the super call in begin and end hooks.
 */
package com.hihonor.search.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.ActivityLauncher
import unnamed.DeviceHelperDelegate

/**
 * 获得焦点后启动首页并结束自身的入口 activity
 */
@NBSInstrumented
class LauncherActivity : Activity() {
    /**
     * This is a class name string, not a class reference; setClassName pairs it with this app's
     * package, so it must name an activity in this app.
     */
    private val homeActivityName = "com.hihonor.search.feature.mainpage.presentation.page.HomeActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Runs before super.onCreate and before the layout is set.
        DeviceHelperDelegate.instance.changeHwcTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        LogUtils.i("SearchPerf", "SearchPerf LauncherActivity onCreate: ")
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Launching on focus, not in onCreate, waits until this window is shown; finish below
        // stops a second launch.
        if (hasFocus) {
            val intent = Intent()
            try {
                var fromTag = this.intent?.getStringExtra("from")
                if (fromTag.isNullOrBlank()) {
                    fromTag = ActivityLauncher.getLaunchSource(this)
                    // Keeps the text after the last dot, e.g. "a.b.Widget" becomes "Widget"; with
                    // no dot, lastIndexOf gives -1, so the whole string is kept.
                    fromTag = fromTag.substring(fromTag.lastIndexOf(".") + 1)
                    LogUtils.i("LauncherActivity", "fromTag is : $fromTag")
                }
                intent.putExtra("from", fromTag)
            } catch (th:Throwable) {
                LogUtils.e("LauncherActivity", th)
            }
            intent.setClassName(applicationContext, homeActivityName)

            val options = ActivityOptions.makeCustomAnimation(this, R.anim.home_start_no_translate_lite, R.anim.main_close_lite)
            ActivityLauncher.startActivity(intent, this, options.toBundle())

            // Finishes right after the start, so back does not return to this screen.
            finish()
        }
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

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        // Also finishes when stopped, covering the case where the window was hidden before it ever
        // gained focus.
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
