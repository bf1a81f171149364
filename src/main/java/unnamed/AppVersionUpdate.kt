/*
 * Fetches the app info for a top app card on the IO dispatcher and, only when the result carries a
 * SuccessCode, writes its version name into the card model and shows it, trimmed, in the holder's
 * version text. A null result returns at once, and other error codes change nothing.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.appinstaller.entity.SuccessCode
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appVersionUpdate(appData: TopCardAppBaseData, holder: TopAppCardDefStyleViewHolder) {
    val appInfo = withContext(Dispatchers.IO) {
        holder.getAppInfo(appData)
    } ?: return
    if (appInfo.errorCode is SuccessCode) {
        val versionName = appInfo.versionName
        if (appData is ApplicationCard) {
            appData.verName = versionName
        } else if (appData is GameData) {
            appData.versionName = versionName
        }
        holder.binding.tvVersion.text =
            String.format(holder.context.resources.getString(R.string.six_app_version_space), versionName)
                .trim()
    }
}
