/*
 * Asks the system for the permissions named in the launching intent, passes the grant result to
 * the shared LocationPermissionHelper instance, and then closes at once with no transition
 * animation. On destroy it always clears the helper's pending and location requests, and a
 * location request still present at that point has its task resumed with false. Leaving the
 * foreground also finishes the activity, so it does not remain behind once it loses the screen.
 */
package com.hihonor.search.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.CoroutineUtils
import unnamed.PermissionCompat
import unnamed.LocationPermissionHelper

@NBSInstrumented
class PermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // A recreated activity has saved state and does not issue the request a second time.
        if (savedInstanceState == null) {
            requestPermissionsFromIntent(intent)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent) {
        requestPermissionsFromIntent(intent)
    }

    fun requestPermissionsFromIntent(intent: Intent) {
        try {
            val dialogPermission = intent.getStringArrayExtra("permissions")
            // 0x2A is the fallback code used when the extra is missing or negative; for example, a
            // requestCode of -1 leaves 0x2A, while 7 replaces it.
            var defaultRequestCode = 0x2A
            val requestCode = intent.getIntExtra("requestCode", defaultRequestCode)
            if (requestCode >= 0) defaultRequestCode = requestCode
            // With no "permissions" extra nothing is requested, and the activity stays open until
            // it is stopped or destroyed.
            if (dialogPermission != null) PermissionCompat.requestPermissionsCompat(this, dialogPermission, defaultRequestCode)

        }catch (e : Exception){
            // Failures while reading extras or requesting are only logged.
            LogUtils.e("PermissionActivity", e.message)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            try {
                // Throwable is caught so a failure in the helper cannot stop the finish() call
                // that follows.
                LocationPermissionHelper.instance.onRequestPermissionsResult(requestCode, permissions, grantResults)
            } catch (e: Throwable) {
                    LogUtils.e(e)
            }
            finish()
            // Zero for both animations closes the activity without a visible transition.
            overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("PermissionActivity", "onDestroy")
        val ins = LocationPermissionHelper.instance
        // A location request still held here gets false, so whatever waits on its task is resumed
        // and does not hang.
        ins.locationRequest?.let {
            LogUtils.i("AisoResultVM", "loc req dialog dis")
            CoroutineUtils.resumeSafely(false, it.task)
        }
        // Both fields are cleared after the resume, so a later request starts with no leftover
        // state.
        ins.pendingRequest = null
        ins.locationRequest = null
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
        // Finishing on stop means that leaving the screen discards this activity.
        finish()
    }

}
