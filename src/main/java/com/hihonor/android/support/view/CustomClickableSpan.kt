/*
 * Makes a run of text act as a link with no underline. A click starts WebViewActivity with the
 * customer-service URL from CoreManager's question config, launched from the activity held in the
 * weak reference. After release() clears that reference, or once the activity is collected, a
 * click only runs the instrumentation enter and exit calls.
 */
package com.hihonor.android.support.view

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.hihonor.android.support.global.CoreManager
import com.hihonor.android.support.ui.WebViewActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference

@NBSInstrumented
class CustomClickableSpan(activity: Activity) : ClickableSpan() {
    var activity: Activity
    private var activityReference: WeakReference<Activity>? = null

    override fun onClick(widget: View) {
        NBSActionInstrumentation.onClickEventEnter(widget)
        // Both checks matter: release() nulls the reference, and the collector can clear what it
        // points to.
        if ((null != activityReference) && (null != activityReference?.get())) {
            val intent = Intent(activityReference?.get(),
                    WebViewActivity::class.java)
            // CLEAR_TOP reuses an existing web page in the task instead of stacking another
            // copy on top of it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("url", CoreManager.questionConfig.customerServiceJumpUrl)
            activityReference?.get()?.startActivity(intent)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the link colour ClickableSpan would set is not applied either.
        ds.isUnderlineText = false
    }

    fun release() {
        activityReference = null
    }

    /**
     * 构造函数
     *
     * @param activity activity
     */
    init {
        this.activity = activity
        activityReference = WeakReference(activity)
    }
}
