package com.hihonor.obs.crossdevice.data

/**
 * 接收指令超时
 */
data class ReceiveCmdTimeout(override val sessionId: String) : CmdState
