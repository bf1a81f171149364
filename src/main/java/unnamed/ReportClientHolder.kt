package unnamed

import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient

/**
 * Holds the client that HosGlobal.commonEvent sends its event reports through: the HOS IPC call
 * client, which builds each call from a HosRequest.
 */
object ReportClientHolder {
    val reportClient: HosCallClient
        get() = HosCallClient.getInstance()
}
