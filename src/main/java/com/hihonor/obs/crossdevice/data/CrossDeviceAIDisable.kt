package com.hihonor.obs.crossdevice.data

/**
 * 未打开AI跨端快传
 */
data class CrossDeviceAIDisable(override val sessionId: String) : CmdState
