package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A hot-list row's download button click, sent to the ad tracking hub (used by the hot-list
 * holders' reportButtonClick: holder, row position, row, event id, event type, click type,
 * button). An app row goes through HotSearchTracker2.trackHotSearchAction (event id, event type,
 * position); a word row through WordExposureFactory.reportClickTrack (click type, position, event
 * id).
 */
class ButtonClickReportJob(
    private val holder: RecyclerView.ViewHolder,
    private val position: String,
    private val info: IHotSearchInfo?,
    private val eventId: String,
    private val eventType: String,
    private val clickType: String,
    button: AppInstallButton?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.i("ButtonClickReportJob", "button click $clickType at $position of ${holder.javaClass.simpleName}")
        when (val item = info) {
            is HotSearchAppInfoClient -> HotSearchTracker2.trackHotSearchAction(item, eventId, eventType, position)
            is HotSearchWordClient -> WordExposureFactory.reportClickTrack(item, clickType, position, eventId)
            else -> Unit
        }
    }
}
