package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

/** Reports a block while no network is available, so no request is sent. */
object TsNetChecker2 {
    fun isBlocked(): Boolean = !NetworkStateManager.isAvailable(false)
}
