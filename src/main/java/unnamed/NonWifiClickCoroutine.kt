/*
 * Handles a hot-app download tap on a metered network. It resolves the download count text first,
 * returns early when there is no connection or the context does not resolve to a FragmentActivity,
 * and otherwise shows a TrafficDldDialog. Confirming the dialog goes to a DownloadConfirmHandler
 * that holds this view holder and the bean.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import androidx.fragment.app.FragmentActivity
import com.hihonor.search.appinstaller.view.TrafficDldDialog
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.utils.LogUtils

private suspend fun HotAppIconNormalViewHolder.handleNonWifiDownload(bean: IHotSearchInfo) {
    val pn = HotAppIconNormalViewHolder.resolveDownloadCountText(this, bean)
    if (!NetworkStateManager.isConnected(false)) {
        LogUtils.i("HotAppIconNormalVH", "network not available")
        return
    }
    LogUtils.i("HotAppIconNormalVH", "showTrafficDldDialog ")
    val ac = getActivity(context)
    if (ac !is FragmentActivity) {
        return
    }
    val fm = ac.supportFragmentManager ?: return
    val activity = getActivity(context) ?: return
    val orderType = "1"
    val dialog = TrafficDldDialog.Companion.create(orderType, activity, pn, null, DownloadConfirmHandler(15, this, bean))
    dialog.show(fm, "HomeFeedBusinessEx")
}
