package unnamed

import android.content.Context
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.launch

/**
 * The traffic dialog's confirm for a recommendation card's download on mobile data: reports the
 * click with its click type, then runs the holder's download path (handleAppClick) in the
 * holder's scope.
 */
class TrafficDownloadAction(
    private val holder: RecomBaseViewHolder,
    private val button: AppInstallButton?,
    private val data: MatchData,
    private val context: Context,
    private val position: Int,
    private val itemIndex: Int,
    private val matchCount: Int?,
    private val needReport: Boolean,
    private val clickType: String,
) : () -> Unit {
    override fun invoke() {
        holder.launch {
            DataLogger.reportCommonEvent(
                position.toString(), RecommendCardHelper.getPackageNameOf(data), data, itemIndex, matchCount, clickType
            )
            holder.handleAppClick(button, data, context, position, itemIndex, matchCount, needReport, false, false)
        }
    }
}
