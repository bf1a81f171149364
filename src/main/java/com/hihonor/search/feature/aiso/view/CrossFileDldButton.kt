/*
 * Shows a circular download button for a file held on another device and starts that file's
 * download through the shared CosTransferHelper scope. A click runs requestDownload, which checks
 * the stored request, the network, nearby-connection consent and the mobile-data setting, and may
 * first show a confirmation dialog. executeDownload then applies the task-count, duplicate, size
 * and storage limits and starts the transfer on an IO coroutine. Most DownloadListener2 callbacks
 * report back through setDldState, which switches between the icon and the progress ring. When
 * crossDownloadListener is set, those callbacks also refresh that row's progress text and
 * view-model state.
 */
package com.hihonor.search.feature.aiso.view

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.obs.cos.data.model.DownloadInfo
import com.hihonor.obs.cos.data.model.DownloadRequest
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.dialog.AiCrossFileDldDialog
import com.hihonor.search.filedld.entity.DldState
import com.hihonor.search.filedld.entity.Fail
import com.hihonor.search.filedld.entity.None
import com.hihonor.search.filedld.entity.Progress
import com.hihonor.search.filedld.entity.Start
import com.hihonor.search.filedld.entity.Stop
import com.hihonor.search.filedld.entity.Success
import com.hihonor.search.filedld.entity.Waiting
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppConfigSwitch
import unnamed.ClickSource
import unnamed.CrossDownloadListener
import unnamed.CrossNetworkManager
import unnamed.DownloadError
import unnamed.DownloadListener2
import unnamed.DownloadListenerRegistry
import unnamed.DownloadReportListener
import unnamed.DownloadReportParams
import unnamed.DownloadReporter
import unnamed.DownloadState
import unnamed.DownloadViewModel
import unnamed.ExternalSwitchManager
import unnamed.FileUtils3
import unnamed.ActivityUtils
import unnamed.CosTransferHelper
import unnamed.DownloadProgressItem
import unnamed.PackageUtils
import unnamed.Logger
import unnamed.updateState
import unnamed.ToastUtils2
import unnamed.Tracking
import unnamed.setIconTint

/**
 * Both UI state and download requests depend on setDownloadRequest having been called. Until then,
 * requestDownload logs and returns.
 */
@NBSInstrumented
class CrossFileDldButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), DownloadListener2 {

    /**
     * Starts with a blank task id, so onAttachedToWindow registers nothing until a state carrying
     * a real task id has been set.
     */
    private var dldState: DldState = None("")
    /**
     * The setter re-tints the icon right away. Later icon changes in updateIcon and setDldState
     * reuse this value.
     */
    var iconColorRes = R.color.magic_color_primary
        set(value) {
            field = value
            imageView.setIconTint(value)
        }
    /**
     * Changing this redraws the icon for the current state. When it is false, the click listener
     * set in init does nothing.
     */
    var downloadable = true
        set(value) {
            field = value
            updateIcon(value, dldState)
        }
    /**
     * The emitted Int is ignored. Any agree event retries the download with dldAfterNearbyAgree
     * set to true.
     */
    private val agreeObserver = Observer<Int> { requestDownload(true) }
    /**
     * Added here, before init adds the progress container, so the container is the later
     * FrameLayout child and is drawn above the icon.
     */
    private val imageView: HwImageView = HwImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    /**
     * Inflated without a parent. init attaches it with match-parent layout params and hides it.
     */
    private val progressContainer: View = LayoutInflater.from(context).inflate(R.layout.button_circle_progress, null)
    /**
     * A safe cast, so a layout without an HwProgressBar at this id leaves this null. setDldState
     * then skips updating the progress value.
     */
    private val progressBar = progressContainer.findViewById<View>(R.id.progress_bar) as? HwProgressBar
    var clickSource: ClickSource? = null
    var onButtonClick: ((String) -> Unit)? = null
    var hiddenButton = false
    /**
     * Sent as item_pos in the click tracking event.
     */
    var viewItemPs = 0
    private var downloadRequest: DownloadRequest? = null
    /** Set by the download-manager row that shows this button (DownloadProgressItem.bindDownload). */
    @set:JvmName("crossDownloadListenerValue")
    var crossDownloadListener: CrossDownloadListener? = null

    init {
        progressContainer.isVisible = false
        addView(progressContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // A click passes null for dldAfterNearbyAgree. Only the agree observer passes true.
        setOnClickListener { if (downloadable) requestDownload(null) }
    }

    /**
     * With no request, a size of 0 is formatted.
     */
    private fun getFileSize(): String = FileUtils3.formatFileSize(downloadRequest?.fileSize ?: 0L)

    /**
     * Builds report fields from the current click source and request. Each missing request value
     * becomes an empty string or 0.
     */
    private fun createReportParams(source: String): DownloadReportParams {
        val clickSource = this.clickSource
        val request = this.downloadRequest
        // Only clicks from the download-manager page count as isDldManager.
        val isDldManager = clickSource?.pageType == "AIDldManager"
        // True only when a click source exists and its fromItem flag is false. A null source gives
        // false.
        val notFromItem = clickSource != null && !clickSource.fromItem
        val taskId = request?.taskId ?: ""
        val fileType = FileUtils3.getFileType(request?.filePath ?: "").name
        val fileSize = request?.fileSize ?: 0L
        return DownloadReportParams(
            isDldManager, notFromItem, request?.reqId ?: "", request?.webReqId ?: "", taskId, source, fileType,
            fileSize, request?.deviceType ?: "", request?.deviceName ?: "", clickSource?.subTpId, null, null
        )
    }

    /**
     * After showing the done state and a toast, it refreshes the row's text with 0 bytes and the
     * in-progress flag off. One second later it returns to None with a blank task id.
     */
    override fun onDownloadSuccess(taskId: String, filePath: String) {
        setDldState(Success(taskId, filePath, false))
        ToastUtils2.show(Toast.LENGTH_SHORT, context.getString(R.string.cross_ai_download_complete))
        crossDownloadListener?.apply {
            viewModelRef.get()?.c()
            DownloadProgressItem.updateProgressText(item, downloadInfo, 0L, false)
        }
        // The blank-id None state shows the plain download icon again, assuming downloadable is
        // still true.
        postDelayed({ setDldState(None("")) }, 1_000L)
    }

    override fun onDownloadStart(taskId: String) {
        crossDownloadListener?.apply {
            val downloadInfo = this.downloadInfo
            // Nothing is downloaded yet when the task starts: the text shows 0 of the file size.
            DownloadProgressItem.updateProgressText(item, downloadInfo, 0L, true)
            val viewModel = viewModelRef.get()
            if (viewModel != null) {
                val infoTaskId = downloadInfo.taskId
                // The row's view-model state is set to WAIT on the view model's own scope, keyed
                // by the row's task id rather than the callback's.
                viewModel.viewModelScope.launch { viewModel.updateState(infoTaskId, AiFileDownState.WAIT) }
            }
        }
        // Shows the progress ring at 0 percent. Everything later reports progress against this
        // task id.
        setDldState(Start(taskId, 0, 0L, 0L))
    }

    /**
     * The callback carries no task id, so the failed state keeps the id of the state the button
     * was already in.
     */
    override fun onDownloadFail(type: Int, msg: String) {
        setDldState(Fail.Normal(dldState.taskId))
        crossDownloadListener?.apply {
            val viewModel = viewModelRef.get()
            val downloadInfo = this.downloadInfo
            // Type 2054 only sets the row's state to STOP and shows no toast. Every other type
            // calls c() on the view model and shows a toast.
            if (type == 2054) {
                if (viewModel != null) {
                    val infoTaskId = downloadInfo.taskId
                    viewModel.viewModelScope.launch { viewModel.updateState(infoTaskId, AiFileDownState.STOP) }
                }
            } else {
                viewModel?.c()
            }
            DownloadProgressItem.updateProgressText(item, downloadInfo, 0L, false)
        }
        if (type != 2054) {
            // Maps the failure type to a message. For example, 2050 shows the remote-device
            // connection error, and any type not listed gets the generic try-again text.
            val id = when (type) {
                1025 -> R.string.cross_ai_download_file_too_large_tip
                1026 -> R.string.cross_ai_remote_device_file_deleted
                1283 -> R.string.cross_ai_file_response_timeout_retry_later
                1285 -> R.string.cross_ai_download_stopped_network
                2053 -> R.string.cross_ai_download_storage_not_enough
                2055 -> R.string.cross_ai_download_unavailable
                2057, 2306, 2064, 2065, 2067 -> R.string.cross_ai_download_remote_device_error
                2049, 2050, 2051, 2066 -> R.string.cross_ai_remote_device_connection_error
                else -> R.string.cross_ai_error_try_again_later
            }
            ToastUtils2.show(Toast.LENGTH_SHORT, context.getString(id))
        }
    }

    override fun onDownloadReset(taskId: String) {
        setDldState(None(taskId))
    }

    /**
     * Intentionally empty. State changes come through the specific callbacks above.
     */
    override fun onDownloadStateChanged(state: DownloadState) {
    }

    override fun onDownloadProgress(totalSize: Float, residueDldSize: Long, speed: Long) {
        crossDownloadListener?.apply {
            DownloadProgressItem.updateProgressText(item, downloadInfo, residueDldSize, true)
        }
        // The value is scaled by 100 and truncated, so 0.427 becomes 42 percent on the ring. The
        // progress text is updated with residueDldSize as it arrives.
        val progress = (totalSize * 100).toInt()
        setDldState(Progress(dldState.taskId, progress, residueDldSize, speed))
    }

    /**
     * Sends the tracking event only when both a click source and a request exist and the click
     * came from the download-manager page.
     */
    fun reportClickEvent(isClick: Boolean) {
        val clickSource = this.clickSource ?: return
        val j = this.downloadRequest ?: return
        if (clickSource.pageType == "AIDldManager") {
            val reqId = j.reqId ?: ""
            val webReqId = j.webReqId ?: ""
            val fileType = FileUtils3.getFileType(j.filePath).name
            val fileSize = j.fileSize
            val deviceType = j.deviceType
            val deviceName = j.deviceName
            // The click_type code depends on both fromItem and isClick. executeDownload always
            // passes true.
            val fromMainAssets = if (clickSource.fromItem.not()) "10" else "64"
            val fromDldManager = if (clickSource.fromItem.not()) "11" else "65"
            val clickType = if (isClick) fromMainAssets else fromDldManager
            val clickReport = linkedMapOf(
                "tp_id" to "H53",
                "event_type" to "0",
                "item_pos" to viewItemPs.toString(),
                "click_type" to clickType,
                "req_id" to reqId,
                "web_req_id" to webReqId,
                "file_type" to fileType,
                "file_size" to fileSize.toString(),
                "device_type" to deviceType,
                "device_name" to deviceName
            )
            Tracking.instance.onEvent("881301010084", clickReport)
        }
    }

    /**
     * Works on a copy of the stored request carrying the given consent flag. The stored request
     * itself is not changed.
     */
    fun requestDownload(dldAfterNearbyAgree: Boolean?) {
        val j1 = downloadRequest
        val downloadRequest = j1?.copy(dldAfterNearbyAgree = dldAfterNearbyAgree)
        if (downloadRequest == null) {
            LogUtils.w("CrossFileDldButton", "request null")
            return
        }
        val networkManager = CrossNetworkManager.instance
        val b = networkManager.getNetworkState()
        // A missing network state counts as disconnected.
        if (b?.isConnected != true) {
            val msg = context.getString(R.string.common_network_disconnected)
            ToastUtils2.show(Toast.LENGTH_SHORT, msg)
            return
        }
        // Without nearby consent, it watches for the agree event and opens the protocol settings.
        // The callback passed to openProtocolSettings stops watching, and onDetachedFromWindow
        // does the same.
        if (ExternalSwitchManager.queryNearbyStatus().not()) {
            LiveEventBus.get("honor_connect_agree_event", Int::class.java).observeForever(agreeObserver)
            PackageUtils.openProtocolSettings(context) {
                LiveEventBus.get("honor_connect_agree_event", Int::class.java).removeObserver(agreeObserver)
            }
            return
        }
        val h = NetworkStateManager.isWifi(networkManager.getNetworkState().type)
        val cashDldTraffic: Boolean = AppConfigSwitch.AI_SHORTCUT_CACHE.getValue(false, "key_switch_cross_ai_dld_traffic_config") as Boolean
        // The dialog appears only off Wi-Fi when the traffic switch is off. On Wi-Fi, or with the
        // switch on, the download starts at once.
        if (h.not() && cashDldTraffic.not()) {
            val activity = ActivityUtils.getActivity(context)
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
                ?: return
            val clickSource = this.clickSource
            val tpId = clickSource?.tpId
            val subTpId = clickSource?.subTpId
            val reqId = clickSource?.reqId
            val pendingDldSize = getFileSize()
            val dialog = AiCrossFileDldDialog()
            val bundle = Bundle()
            bundle.putString("pendingDldSize", pendingDldSize)
            bundle.putString("tp_id", tpId)
            bundle.putString("sub_tp_id", subTpId)
            bundle.putString("req_id", reqId)
            // Confirming the dialog runs executeDownload with the request copied above.
            dialog.crossFileHelper = { _: Any? -> executeDownload(downloadRequest); null }
            dialog.arguments = bundle
            dialog.show(fragmentManager, "CrossFileDldButton")
        } else {
            executeDownload(downloadRequest)
        }
    }

    fun executeDownload(
        downloadRequest: DownloadRequest
    ) {
        // Reports are sent before the limit checks, so a click that is later rejected is still
        // counted.
        reportClickEvent(true)
        val connection = CosTransferHelper.getScope().currentSession
        // The source is 2 when the current session has no device id and 4 otherwise.
        DownloadReporter.reportDownloadClick(createReportParams(if (connection?.downloadInfo?.deviceId == null) "2" else "4"))
        Logger.d("TransferKit", "downloadFile: $downloadRequest")
        // Requests without a task id get a new one, made of a random UUID, an underscore and the
        // current epoch milliseconds.
        val taskId = downloadRequest.taskId ?: (UUID.randomUUID().toString() + "_" + System.currentTimeMillis())
        val currentTimeMillis = System.currentTimeMillis()
        val downloadInfo = DownloadInfo(
            userId = downloadRequest.userId,
            taskId = taskId,
            thumbnailUrl = downloadRequest.thumbnailUrl,
            filePath = downloadRequest.filePath,
            createTime = currentTimeMillis,
            updateTime = currentTimeMillis,
            fileSize = downloadRequest.fileSize,
            deviceId = downloadRequest.peerUDID,
            deviceType = downloadRequest.deviceType,
            deviceName = downloadRequest.deviceName,
            reqId = downloadRequest.reqId,
            webReqId = downloadRequest.webReqId
        )
        downloadInfo.dldAfterNearbyAgree = downloadRequest.dldAfterNearbyAgree
        val manager = CosTransferHelper.getScope()
        // The checks run in this order, and the first match is reported through notifyFailed
        // instead of starting a download: at least 20 tasks, a task id already queued, over 300
        // MiB, not enough free space.
        if (manager.getDownloadList().size >= 20) {
            manager.notifyFailed(downloadInfo.taskId, DownloadError(2055, "The total download tasks currently exceed the limit of 20"))
        } else if (manager.taskQueue.any { it.taskId == downloadInfo.taskId }) {
            manager.notifyFailed(downloadInfo.taskId, DownloadError(2056, "The current task already exists in the download queue"))
        } else if (downloadInfo.fileSize / 1.048576E06f > 300.0f) {
            manager.notifyFailed(downloadInfo.taskId, DownloadError(1025, "The file size exceeds 300M"))
        } else {
            val l = StatFs(Environment.getDataDirectory().path).availableBytes
            // Free space equal to the file size also counts as too little.
            val freeStorageNoFit = l <= downloadInfo.fileSize
            if (freeStorageNoFit) {
                manager.notifyFailed(downloadInfo.taskId, DownloadError(2053, "Insufficient available storage space on mobile phone"))
            } else {
                val destDir = File(downloadInfo.filePath)
                CoroutineScope(Dispatchers.IO).launch {
                    // Block until the manager is no longer busy
                    synchronized(manager.lock) {
                        while (manager.closing) {
                            (manager.lock as java.lang.Object).wait()
                        }
                    }
                    manager.startDownload(downloadInfo, destDir)
                }
            }
        }
        // Built before fromItem is reset below, so this report still reflects whether the click
        // came from an item.
        val params = createReportParams("")
        DownloadReporter.lastNotFromItem = params.notFromItem
        val reportTaskId = taskId
        // The report listener is registered under the task id, even when one of the checks above
        // rejected the task.
        DownloadListenerRegistry.addListener(reportTaskId, DownloadReportListener(reportTaskId, params))
        // After any download attempt, later reports from this click source count as not from an
        // item.
        clickSource?.fromItem = false
    }

    /**
     * Picks the icon and accessibility text. Not downloadable wins over every state, and otherwise
     * only Success gets the done icon.
     */
    fun updateIcon(
        downloadable: Boolean,
        dldState: DldState
    ) {
        val imageView = this.imageView
        if (downloadable) {
            if (dldState is Success) {
                imageView.setImageResource(R.drawable.ic_cross_terminal_download_done)
                contentDescription = context.getString(R.string.cross_ai_download_complete)
            } else {
                imageView.setImageResource(R.drawable.ic_cross_terminal_download)
                contentDescription = context.getString(R.string.aiso_download)
            }
        } else {
            imageView.setImageResource(R.drawable.ic_cross_terminal_cant_download)
            contentDescription = context.getString(R.string.cross_ai_download_unavailable)
        }
        imageView.setIconTint(iconColorRes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers for callbacks only when the current state carries a task id.
        if (dldState.taskId.isBlank().not()) {
            DownloadListenerRegistry.addListener(dldState.taskId, this)
        }
    }

    override fun onDetachedFromWindow() {
        LiveEventBus.get("honor_connect_agree_event", Int::class.java).removeObserver(agreeObserver)
        // Both the current task id and the blank id are removed, because the state may have been
        // reset to None("") while attached.
        DownloadListenerRegistry.removeListener(dldState.taskId, this)
        DownloadListenerRegistry.removeListener("", this)
        super.onDetachedFromWindow()
    }

    fun setDownloadRequest(request: DownloadRequest?) {
        downloadRequest = request
    }

    fun setCrossDownloadListener(listener: CrossDownloadListener?) {
        crossDownloadListener = listener
    }

    fun getDldState(): DldState = dldState

    /**
     * Stores the state, then shows either the icon or the progress ring. hiddenButton and the
     * final visibility check are applied after every state.
     */
    fun setDldState(dldState: DldState) {
        this.dldState = dldState
        val imageView = this.imageView
        val progressContainer = this.progressContainer
        val progressBar = this.progressBar
        when (dldState) {
            is None -> {
                updateIcon(downloadable, dldState)
                progressContainer.isVisible = false
                imageView.isVisible = true
            }

            is Waiting, is Start, is Progress -> {
                progressContainer.isVisible = true
                imageView.isVisible = false
                val progress = when (dldState) {
                    is Waiting -> dldState.progress
                    is Start -> dldState.progress
                    else -> (dldState as Progress).progress
                }
                progressBar?.apply {
                    this.progress = progress
                    incrementProgressBy(0)
                }
                contentDescription = context.getString(R.string.aiso_stop_description)
            }

            is Fail, is Stop -> {
                progressContainer.isVisible = false
                imageView.isVisible = true
                imageView.setImageResource(R.drawable.ic_cross_terminal_download)
                imageView.setIconTint(iconColorRes)
                contentDescription = context.getString(R.string.aiso_download)
            }

            is Success -> {
                progressContainer.isVisible = false
                imageView.isVisible = true
                imageView.setImageResource(R.drawable.ic_cross_terminal_download_done)
                imageView.setIconTint(iconColorRes)
                contentDescription = context.getString(R.string.cross_ai_download_complete)
            }
        }
        // A hidden button keeps its state but shows neither child.
        if (hiddenButton) {
            progressContainer.isVisible = false
            imageView.isVisible = false
        }
        // The view itself is always made visible, even when hiddenButton has just hidden both
        // children.
        if (isVisible.not()) {
            isVisible = true
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
