/*
 * A DialogFragment base that records itself in DialogManager when shown or restored from saved
 * state. It removes itself again in onDestroyView and then posts on "dialog_any_is_showing"
 * whether any dialog is still showing. It runs dismissCallbacks on each dismiss and forwards
 * pause, hidden, visibility-hint and view-created events to FragmentTrackHelper. onStart avoids
 * showing a dialog whose host activity is already going away.
 */
package com.hihonor.search.base.presentation.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import unnamed.DialogManager

/**
 * 对话框基类
 */
open class BaseDialog : DialogFragment() {

    /**
     * The callbacks run in list order on each onDismiss and are cleared in onDestroyView, so a
     * registration lasts only as long as the current view.
     */
    val dismissCallbacks = mutableListOf<() -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated from saved state does not pass through show, so it is recorded here
        // instead.
        if (savedInstanceState != null) {
            LogUtils.i(
                LOG_TAG,
                "${this::class.java.simpleName}, onCreate, savedInstanceState != null"
            )
            DialogManager.addStartedDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i(LOG_TAG, "${this::class.java.simpleName}, onResume")
    }

    final override fun onStop() {
        super.onStop()
        LogUtils.i(LOG_TAG, "${this::class.java.simpleName}, onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i(LOG_TAG, "${this::class.java.simpleName}, onDestroyView")
        DialogManager.apply {
            startedDialogs.remove(this@BaseDialog)
            LogUtils.i("DialogManager", "remove: startedAllDialog=${startedDialogs}")
            // This is posted after the removal, so the value reflects only the dialogs that
            // remain.
            LiveEventBus.get<Boolean>("dialog_any_is_showing").post(isDialogShowing(null))
        }
        dismissCallbacks.clear()
    }

    /**
     * 重写 show 方法，处理不合理的弹出时机
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Once the manager's state is saved, super.show's commit would throw
        // IllegalStateException. Returning here means the dialog is neither shown nor recorded.
        if (manager.isStateSaved) {
            return
        }
        try {
            super.show(manager, tag)
            // The dialog is recorded only if super.show did not throw; any failure is logged
            // instead.
            DialogManager.addStartedDialog(this)
        } catch (e: Throwable) {
            LogUtils.i(LOG_TAG, "show dialog", e)
        }
    }

    final override fun dismiss() {
        super.dismiss()
    }

    /** Closes the dialog, also when its state is already saved. */
    fun closeDialog() {
        // Unlike dismiss, this does not throw when the fragment manager's state has already been
        // saved.
        dismissAllowingStateLoss()
    }

    final override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallbacks.forEach { it.invoke() }
        LogUtils.i(LOG_TAG, "${this::class.java.simpleName}, onDismiss")
    }

    override fun onStart() {
        try {
            val activity = activity
            // When the host activity is destroyed or finishing, DialogFragment's private mDialog
            // is set to null by reflection before super.onStart, so there is no dialog for it to
            // show. If the reflection fails, the error is logged and onStart still continues.
            if (activity?.isDestroyed == true || activity?.isFinishing == true) {
                val mDialogField = DialogFragment::class.java.getDeclaredField("mDialog")
                mDialogField.isAccessible = true
                mDialogField.set(this, null)
            }
        } catch (e: Throwable) {
            LogUtils.i(LOG_TAG, "check activity", e)
        }
        super.onStart()
    }

    companion object {
        private const val LOG_TAG = "BaseDialog"

        /**
         * The dialogs' default type code; the privacy and recommendation dialogs' button and link
         * handlers read it through the dialog class (PrivacyChangeClickListener, PolicyLinkClickHandler,
         * RecommendedCpClickListener, RecommendedCpClickAction, RecommendedAdClickListener).
         */
        const val defaultType = 0
    }
}
