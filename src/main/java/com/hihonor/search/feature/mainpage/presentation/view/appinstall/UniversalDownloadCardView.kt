/*
 * Hosts a download card that inflates its layout into itself, starts hidden and forwards the host
 * lifecycle to its download button. On construction it looks up a lifecycle owner from the context
 * and registers itself; pause and resume go to the button, and destroy runs release, which
 * destroys the button, cancels the coroutine scope and unregisters. Detaching from the window
 * cancels only the scope's children, so the scope can still launch work after reattachment, but
 * not after release. Click reports carry whatever cpId and accessCode hold at call time.
 */
package com.hihonor.search.feature.mainpage.presentation.view.appinstall

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import unnamed.AppInstallerFactory
import unnamed.CoroutineErrorHandler
import unnamed.DeviceUtil2
import unnamed.InstallerType
import unnamed.Tracking
import unnamed.UniversalDownloadBinding
import unnamed.findLifecycleOwner

class UniversalDownloadCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * The SupervisorJob stops one failing child from cancelling the others; failures go to the
     * error handler and work runs on the main thread.
     */
    val scope = CoroutineScope(
        SupervisorJob().plus(CoroutineErrorHandler(26)).plus(Dispatchers.Main)
    )
    /**
     * Picked once, on first access, by device type; later reads reuse that instance.
     */
    internal val appInstaller: AppInstaller by lazy {
        if (DeviceUtil2.isPadOrTablet()) AppInstallerFactory.get(InstallerType.SECONDARY)
        else AppInstallerFactory.get(InstallerType.PRIMARY)
    }
    /**
     * Both start empty and are sent unchanged by reportClick until a caller sets them.
     */
    var cpId: String = ""
    var accessCode: String = ""
    @JvmField
    val binding = UniversalDownloadBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Full width, content height, anchored bottom centre inside a FrameLayout parent; a parent
        // that replaces these params overrides this placement.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        // INVISIBLE keeps the card's space in layout; a caller must make it visible.
        visibility = View.INVISIBLE
        // If no lifecycle owner is found, no lifecycle callbacks arrive and release has to be
        // called directly.
        findLifecycleOwner(context)?.lifecycle?.addObserver(this)
    }

    fun reportClick(packageName: String?, moduleName: String?, itemType: String?) {
        Tracking.tracker
            .report(
                "881301010014", linkedMapOf(
                    "tp_id" to "H23",
                    "package_name" to packageName,
                    "module_name" to moduleName,
                    "event_type" to "0",
                    "click_type" to itemType,
                    "cp_id" to cpId,
                    "access_code" to accessCode,
                )
            )
    }

    fun release(owner: LifecycleOwner?) {
        // A null owner skips only the button teardown; the scope and observer are still released.
        owner?.let {
            binding.btnDownload.onDestroy(owner)
        }
        // A cancelled scope starts no new coroutines, so the card can't launch work after this.
        scope.cancel()
        findLifecycleOwner(context)?.lifecycle?.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.i("UniversalDownloadCardView", "onDestroy")
        release(owner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 脱离窗口时取消作用域内的子任务
        scope.coroutineContext.cancelChildren()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        LogUtils.i("UniversalDownloadCardView", "onPause")
        binding.btnDownload.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        LogUtils.i("UniversalDownloadCardView", "onResume")
        binding.btnDownload.onResume(owner)
    }

}
