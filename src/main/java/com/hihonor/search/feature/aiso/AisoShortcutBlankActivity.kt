/*
 * Works as an invisible relay: on creation it takes the incoming intent, may tag it with a "from"
 * extra, points it at AisoBlankActivity in a new task, starts it and finishes itself. Every other
 * override only wraps the superclass call in NBS instrumentation hooks. The begin hook runs before
 * super and the end hook after it, so each timing covers the framework work.
 */
package com.hihonor.search.feature.aiso

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.hihonor.search.utils.safe.SafeIntent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.ActivityLauncher
import unnamed.DeviceHelperDelegate
import unnamed.SearchUrlUtils

@NBSInstrumented
class AisoShortcutBlankActivity : Activity() {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        val intent = SafeIntent(
            intent = getIntent()
        )
        // Only an intent with data is checked; with no data, or a blank "flag" value, no "from"
        // extra is added.
        val switchValue = intent.data?.let { SearchUrlUtils.getQueryParam(it, "flag") }
        if (!(switchValue == null || switchValue.isBlank())) {
            // Keeps the text after the last dot, so "a.b.Shortcut" gives "Shortcut"; a source with
            // no dot is kept whole.
            val shortcutValue = ActivityLauncher.getLaunchSource(this).substringAfterLast(".")
            intent.putExtra("from", shortcutValue)
        }
        // Retargets the same intent, so its data and any extras carry over to AisoBlankActivity.
        intent.setClass(this, AisoBlankActivity::class.java)
        // Assignment replaces any flags the incoming intent already had.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ActivityLauncher.launch(
            intent,
            this,
            DeviceHelperDelegate.INSTANCE.getActivityOpenEnter(),
            DeviceHelperDelegate.INSTANCE.getActivityOpenExit()
        )
        // Finishing right after the launch keeps this relay off the back stack.
        finish()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
