package unnamed

import com.hihonor.obs.crossdevice.data.Cmd

/**
 * Told how the cross-device transfer goes: ready once the session login
 * succeeds (initCosTransfer), then each download command's start, pause, completion and failure with
 * its message (TransferResultCollector, through TransferKit.transferConfig).
 */
interface CrossDeviceListener {
    fun onReady()

    fun onStart(cmd: Cmd)

    fun onPause(cmd: Cmd)

    fun onComplete(cmd: Cmd)

    fun onError(cmd: Cmd, message: String?)
}
