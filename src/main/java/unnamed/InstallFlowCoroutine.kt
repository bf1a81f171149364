/*
 * Runs installApp on the IO dispatcher, copies its result into installed, then branches. On
 * success it updates the button for the package, runs the recover task on IO and calls
 * onInstalledCallback; on failure it re-enables root, resets the download button and shows the
 * recovery failed toast.
 */
package unnamed

import android.view.View
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseSearchMultiHistoryRecoveryAppItemView.installFlow(
    installed: Ref.BooleanRef,
    itemData: LocalCommonData,
    download: HnDownloadButton,
    root: ExtendPressExposureLinearLayout,
    itemView: View,
    position: Int,
    searchResultData: SearchResultData,
) {
    // Starts false, so the result counts as a failure unless installApp sets it.
    val flag = Ref.BooleanRef()
    withContext(Dispatchers.IO) {
        installApp(
            itemView,
            position,
            searchResultData,
            itemData,
            flag
        )
    }
    installed.element = flag.element
    if (flag.element) {
        // Success requires itemData to be an AppItemData, as both casts need.
        updateButtonState(
            (itemData as AppItemData).packageName,
            download,
            root,
            true
        )
        withContext(Dispatchers.IO) {
            YoyoCardRecoverTask(itemData).run()
        }
        onInstalledCallback?.invoke((itemData as AppItemData).packageName)
    } else {
        root.isEnabled = true
        download.reset()
        ToastUtils2.showToast(context.getString(R.string.recovery_failed), 0)
    }
}
