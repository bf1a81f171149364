/*
 * Sealed state type: implementations must share this package and module, and each exposes
 * sessionId.
 */
package com.hihonor.obs.crossdevice.data

sealed interface CmdState {

    val sessionId: String

}
