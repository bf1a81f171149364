/*
 * Entry activity that decides whether to open AiSoHomeActivity and then closes itself. onCreate
 * reports the entry source and checks availability (AI capability, area and child mode). It then
 * either opens the home activity right away or, when privacy is not yet signed, starts the
 * agreement screen and waits for an event on RECOMMEND_PRIVACY_EVENT. The activity finishes on
 * each outcome: unavailable, home opened, privacy event received, child mode turned on, or resumed
 * after a pause. Calling checkAvailability shows a toast whenever it returns false.
 */
package com.hihonor.search.feature.aiso

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import unnamed.ActivityLauncher
import unnamed.ActivityStack
import unnamed.AiCapability
import unnamed.AreaControl
import unnamed.ChildModeCallback
import unnamed.DeviceHelperDelegate
import unnamed.HostHolder
import unnamed.MultiWindowActivity
import unnamed.PrivacyControlManager
import com.hihonor.servicecore.utils.ToastUtils
import unnamed.Tracking

class AisoBlankActivity : MultiWindowActivity(), ChildModeCallback {
    companion object {
        private const val TAG = "AisoBlankActivity"
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Set in onPause and checked in onResume. Coming back to this activity, for example from the
     * agreement screen, finishes it instead of leaving it open.
     */
    var paused = false
    /**
     * Defaults to "yoyo_agent" when the launch intent has no "from" extra. It is forwarded to
     * AiSoHomeActivity as sp_name.
     */
    var fromTag = ""
    /**
     * Lazy, so the same Observer instance is registered. Every event finishes the activity. Home
     * opens only for "AgreementAgreeEvent" and only if checkAvailability still passes, which may
     * show a toast.
     */
    val privacyObserver by lazy {
        Observer<String> {
            if (it == "AgreementAgreeEvent" && checkAvailability()) {
                openHomeActivity()
            }
            finish()
        }
    }

    /**
     * Only open == true acts. Leaving child mode does not affect this activity.
     */
    override fun onChildModeChanged(mode: Int, open: Boolean) {
        if (open){
            LogUtils.i(TAG, "close in childmode")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already true while the superclass's onCreate
        // runs.
        isYoyoAgent = true
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy.
        HostHolder.instance.addModeCallback(this)
        fromTag = SafeIntent(intent).getStringExtra("from") ?: "yoyo_agent"
        LogUtils.i(TAG, "fromTag is : $fromTag")
        val params = LinkedHashMap<String, String>()
        params["enter_source"] = fromTag
        // Reported before the availability check, so every launch is counted even if the activity
        // then closes.
        Tracking.tracker.reportEvent("881301124", params)
        if (!checkAvailability()) {
            finish()
            return
        }
        // While privacy is unsigned, the activity stays open until the privacy event arrives. If
        // the jump or the observe throws, the error is only logged and nothing here finishes the
        // activity.
        if (!PrivacyControlManager.isPrivacySigned()) {
            runCatching {
                val privacyJump = PrivacyJumpManager.SingletonHolder.instance
                val intent = Intent().apply {
                    putExtra("IS_YOYO_AGENT", true)
                    putExtra("sp_name", "yoyo_agent")
                }
                privacyJump.privacyJumpByName("AgreementActivity", false, this, intent, null, null)
                LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java)
                    .observe(this, privacyObserver)
            }.onFailure {
                LogUtils.e(TAG, it)
            }
            return
        }
        openHomeActivity()
        finish()
    }

    override fun onDestroy() {
        HostHolder.instance.removeModeCallback(this)
        super.onDestroy()
    }


    /**
     * Returns true only when AI capability is enabled, AreaControl.isDr1 holds, and the user is
     * not in child mode. A failed capability or area check shows the region toast. Child mode
     * shows the child-mode toast.
     */
    fun checkAvailability(): Boolean {
        if (AiCapability.isEnabled() && AreaControl.isDr1()) {
            if (HostHolder.instance.isChildUserMode()) {
                ToastUtils.showMessage(this, getString(R.string.tips_child_mode_not_support))
                return false
            }
            return true
        }
        ToastUtils.showMessage(this, getString(R.string.tips_region_unavailable))
        return false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            finish()
        }
    }

    fun openHomeActivity() {
        // Skips the launch when a yoyo-agent AiSoHomeActivity is already in ActivityStack, so
        // repeated entries do not stack duplicate home screens.
        if (ActivityStack.activities.any { it is MultiWindowActivity && it.isYoyoAgent && it is AiSoHomeActivity }) {
            LogUtils.i(TAG, "hasEntered")
            return
        }
        val intent = Intent(this, AiSoHomeActivity::class.java).apply {
            putExtra("sp_name", fromTag)
            putExtra("IS_YOYO_AGENT", true)
        }
        ActivityLauncher.launch(
            intent,
            this,
            DeviceHelperDelegate.INSTANCE.getActivityOpenEnter(),
            DeviceHelperDelegate.INSTANCE.getActivityOpenExit(),
        )
    }
}
