package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * BaseActivity3's listener on CrossNetworkManager (kind 1): it logs each network status change of
 * the page.
 */
class NetworkStatusListener(private val activity: BaseActivity3, private val kind: Int) :
    CrossNetworkManager.StatusListener {
    override fun onStatusChanged(available: Boolean) {
        LogUtils.i("BaseActivity", "cross network status:$available kind:$kind ${activity.javaClass.simpleName}")
    }
}
