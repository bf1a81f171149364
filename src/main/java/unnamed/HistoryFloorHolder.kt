/*
 * Holds the history floor of a RecyclerView. It remembers the last history list, derives a "0"/"1"
 * state from the first entry, and re-binds exposure reporting only when the list or that state
 * changes. A clear click closes the keyboard, passes a click throttle and shows a reused
 * confirmation dialog. That dialog's positive button asks the activity-scoped HistoryViewModel to
 * clear history. Subclasses supply the visibility callback.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.HistoryFloorData
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

abstract class HistoryFloorHolder(
    @JvmField protected val activity: FragmentActivity,
    private val fragment: HomeFragment,
    viewBinding: ViewBinding
) : ViewHolderBase2<ViewBinding, Any>(viewBinding) {
    private val historyMargin = ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 28)
    /**
     * This is built on first access, so the viewModel property declared further down is already
     * set when it is passed in. It stays null if the factory returns null.
     */
    private val historyViewProvider: HistoryViewProvider? by lazy {
        HistoryViewProviderFactory.getHistoryViewProvider(activity, null)?.apply {
            setViewModel(viewModel, fragment)
        }
    }
    private val historyMonitor: HistoryMonitor by lazy {
        LocalRepo.createHistoryMonitor(DEFAULT_VALUE)
    }
    protected val historyViewContainer: FrameLayout by lazy {
        binding.root.requireViewById<FrameLayout>(R.id.historyLayoutContainer)
    }
    private val currentHistory = ArrayList<Any?>()
    /**
     * Starts empty, so the first onHistoryChanged call always counts as a state change, because
     * the derived state is always "0" or "1".
     */
    private var preHistoryState: String = ""
    private val viewModel: HistoryViewModel = ViewModelProvider(activity).get(HistoryViewModel::class.java)
    private val floorData = HistoryFloorData()

    abstract fun onVisibilityChanged(isVisible: Boolean)

    open fun onHistoryChanged(data: FloorListData) {
        val historyList = data.list
        // Example: a first entry with isGuessSearch true gives "1"; an empty list, or a first
        // entry with it false, gives "0".
        val state = (historyList.firstOrNull() as HistoryBean?)?.let {
            if (it.isGuessSearch) "1" else "0"
        } ?: "0"
        val stateChanged = state != preHistoryState
        preHistoryState = state
        // The check ignores order and counts: [a, b] then [b, a] is unchanged, and so is [a, a, b]
        // then [a, b, b].
        val listChanged = !(currentHistory.size == historyList.size && currentHistory.containsAll(historyList))
        if (listChanged || stateChanged) {

            binding.root.findExposureView()?.exposureData()?.bindExposureData(
                "881301101",
                floorData,
                ExposureStatusHelper,
                type = 3,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel
            )?.apply {
                this["tp_id"] = "H00"
                this["floor_id"] = "1"
                // preHistoryState already holds the new state here, so the reported type matches
                // this list.
                this["history_type"] = preHistoryState
            }
        }
        currentHistory.clear()
        currentHistory.addAll(historyList)
    }

    // 首条历史为猜你想搜条目时为 true
    val isHistoryVisible: Boolean
        get() = preHistoryState == "1"

    private var clearDialog: AlertDialog? = null
    fun onClearClick(btn: View) {
        LogUtils.i(TAG, "clear")
        // The keyboard is closed before the throttle check, so even a rejected click hides it.
        AppSearchHelper.closeKeyboard(ActivityStack.getTopActivity(), ImeCloseParam("hideClearHistorySoft"))
        // Any click for which allowClick returns true stops here, before the dialog and both
        // analytics events.
        if (ClickThrottle.allowClick(btn, false)) {
            LogUtils.i(TAG, "isDoubleClick")
            return
        }
        // The dialog is built once and reused, so later clicks reshow the same instance with the
        // theme and strings read on the first click.
        if (clearDialog == null) {
            val themeId = DeviceHelperDelegate.instance.getDialogThemeIdentifier()
            val clearTip = activity.resources.getString(R.string.is_clear_search_history)
            val clearText = activity.resources.getString(R.string.clear)
            val cancelText = activity.resources.getString(R.string.cancel)
            val context = ContextThemeWrapper(
                activity,
                themeId
            )
            val clearAlertDialog = AlertDialog.Builder(context)
            clearAlertDialog.setMessage(clearTip)
                .setPositiveButton(clearText) { _, _ -> viewModel.clearHistory() }
                .setNegativeButton(cancelText, DialogClickListener5(2))
            clearAlertDialog.setCancelable(true)
            clearDialog = clearAlertDialog.create()
            clearDialog?.setCanceledOnTouchOutside(true)
            clearDialog?.setOwnerActivity(activity)
            clearDialog?.setOnShowListener {
                clearDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setTextColor(activity.getColor(android.R.color.holo_red_dark))
            }

        }
        ImageUtils2.showDialogSafely(clearDialog)
        // This event and the click event below are sent whenever the dialog is shown, whether or
        // not the user then confirms.
        AnalyticsHolder.tracker.track(
            "881301111", mapOf("tp_id" to "H00", "history_mode" to
                    "deleteAll")
        )
        onHistoryClearClick()
    }

    private fun onHistoryClearClick() {
        val jsonObject = mutableMapOf<String, String>()
        jsonObject["tp_id"] = "H00"
        jsonObject["floor_id"] = "1"
        jsonObject["floor_pos"] =
            (if (absoluteAdapterPosition == RecyclerView.NO_POSITION) layoutPosition else absoluteAdapterPosition).toString()
        jsonObject["click_type"] = "3"
        AnalyticsHolder.tracker.track("881301107", jsonObject)
    }

    companion object{
        private const val TAG = "HistoryFloor"
        private const val DEFAULT_VALUE = 0
    }


}
