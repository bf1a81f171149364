package com.hihonor.obs.crossdevice.data

/**
 * 发送指令失败
 */
data class SendCmdError(override val sessionId: String) : CmdState
