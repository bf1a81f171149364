package com.hihonor.obs.crossdevice.data

/**
 * 其他失败
 */
data class OtherFail(override val sessionId: String) : CmdState
