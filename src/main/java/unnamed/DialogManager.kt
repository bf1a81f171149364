/*
 * Queues dialog requests and shows them one at a time on the top activity, while tracking started
 * dialog fragments and named plain dialogs so they can be dismissed or queried by tag.
 * enqueueDialog appends a request, or replaces the factory and callback of a queued one with the
 * same tag. showNextDialog builds the head request's dialog and shows it. The dialog's dismiss
 * callback then drops that head and shows the next one, so the queue drains in order. All state
 * lives in companion-object collections shared by every caller.
 */
package unnamed

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

/**
 * 全局弹窗队列管理，支持创建并弹出属于同一个Activity的Dialog
 */
class DialogManager {

    companion object {
        /**
         * 单例
         */
        @JvmField
        val instance = DialogManager()
        /**
         * Fragments reported through addStartedDialog, which dismissDialog and isDialogShowing
         * scan by tag.
         */
        @JvmField
        val startedDialogs = mutableSetOf<DialogFragment>()
        /**
         * Plain dialogs keyed by name; dismissDialog removes an entry only after dismissing it
         * while it was showing.
         */
        @JvmField
        val namedDialogs = ConcurrentHashMap<String, Dialog>()
        /**
         * The head is the request being shown; it is polled only after its dialog is dismissed or
         * fails to show.
         */
        @JvmField
        val dialogQueue = LinkedList<DialogRequest>()

        @JvmStatic
        fun addStartedDialog(dialog: DialogFragment) {
            startedDialogs.add(dialog)
            LogUtils.i("DialogManager", "add: startedAllDialog=$startedDialogs")
            // Signals that a dialog is showing each time one is added.
            LiveEventBus.get<Boolean>("dialog_any_is_showing").post(true)
        }

        @JvmStatic
        fun dismissDialog(tag: String? = null, activity: HomeActivity? = null) {
            try {
                // A null tag drops every queued request, so the removeIf below has nothing left to
                // match.
                if (tag == null) {
                    dialogQueue.clear()
                }
                dialogQueue.removeIf { it.tag == tag }
            } catch (e: Throwable) {
                LogUtils.e("DialogManager", "dismiss dialog err: ${e.message}")
                return
            }
            // Dismissed keys are collected here and removed after the loop rather than during it.
            val set = mutableSetOf<String>()

            try {
                for (dialog in startedDialogs) {
                    if (tag == null || tag == dialog.tag) {
                        dialog.dialog?.run {
                            // With an activity given, only fragments hosted by that activity are
                            // dismissed.
                            if (isShowing && (activity == null || activity == dialog.activity)) {
                                LogUtils.i(
                                    "DialogManager",
                                    "dismissDialog: ${dialog.tag}"
                                )
                                dialog.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                LogUtils.e("DialogManager", "dismiss dialog err: ${e.message}")
                // Returning here leaves every named dialog untouched.
                return
            }

            try {
                for (entry in namedDialogs) {
                    if (tag == null || tag == entry.key) {
                        if (entry.value.isShowing) {
                            LogUtils.i(
                                "DialogManager", "dismissDialog: ${entry.key}"
                            )
                            entry.value.dismiss()
                            set.add(entry.key)
                        }
                    }
                }
                for (key in set) {
                    namedDialogs.remove(key)
                    LogUtils.i("DialogManager", "remove: startedAllDialog=$startedDialogs")
                }
            } catch (e: Throwable) {
                LogUtils.e("DialogManager", "dismiss dialog err: ${e.message}")
            }
        }

        @JvmStatic
        fun isDialogShowing(
            tag: String? = null
        ): Boolean {
            // Only started fragments are checked, not named dialogs; a null tag matches any
            // fragment.
            for (dialog in startedDialogs) {
                if (tag == null || tag == dialog.tag) {
                    if (dialog.dialog?.isShowing == true) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun showNextDialog() {
            if (dialogQueue.isEmpty()) {
                return
            }
            dialogQueue.peek()?.run {
                try {
                    // The cast throws if the top activity is not a FragmentActivity; the catch
                    // block then skips this request.
                    val activity = ActivityStack.getTopComponentActivity() as FragmentActivity
                    // Outside STARTED or RESUMED, the callback gets false and the whole queue is
                    // dropped, not just the head.
                    if (!(activity.lifecycle.currentState == Lifecycle.State.STARTED || activity.lifecycle.currentState == Lifecycle.State.RESUMED)) {
                        callback?.invoke(false)
                        LogUtils.e(
                            "DialogManager",
                            "show error:activity state is ${activity.lifecycle.currentState}"
                        )
                        dialogQueue.clear()
                        return
                    }
                    val localDialog = factory()
                    LogUtils.i(
                        "DialogManager",
                        "show: dialogQueue=${localDialog::class.simpleName}"
                    )
                    localDialog.show(activity.supportFragmentManager, tag)
                    // once the shown dialog is dismissed, move on to the next queued one
                    localDialog.dismissCallbacks.add {
                        // The identity check keeps the head if dismissDialog already removed this
                        // request, so a different request is not polled by mistake.
                        if (dialogQueue.peek() === this@run) {
                            dialogQueue.poll()
                        }
                        showNextDialog()
                    }
                    callback?.invoke(true)
                } catch (e: Throwable) {
                    callback?.invoke(false)
                    LogUtils.e("DialogManager", "showNextDialog error${e.message}")
                    // A failed request is dropped and the next one is tried; the recursion stops
                    // once the queue is empty.
                    dialogQueue.poll()
                    showNextDialog()
                }
            }
        }
    }

    /**
     * 添加弹窗到队列
     */
    fun enqueueDialog(
        tag: String?,
        callback: ((Boolean) -> Unit)? = null,
        factory: () -> BaseDialog
    ) {
        LogUtils.i("DialogManager", "add: dialogQueue=${dialogQueue.size}")
        // Tags compare with ==, so two null tags also match and merge into one request.
        val index = dialogQueue.indexOfFirst { it.tag == tag }
        if (index != -1) {
            dialogQueue[index].run {
                this.factory = factory
                this.callback = callback
            }
            return
        }
        dialogQueue.add(
            DialogRequest(
                tag = tag,
                factory = factory,
                callback = callback
            )
        )
        // Showing starts only when no started fragment is showing and this is the sole request.
        // For example, enqueueing A then B shows A at once, while B waits until A's dismiss
        // callback polls A.
        if (!isDialogShowing()) {
            if (dialogQueue.size == 1) {
                showNextDialog()
            }
        }
    }
}
