package com.hihonor.obs.crossdevice.data

/**
 * 不允许发送本地文件
 */
data class LocalFileDisable(override val sessionId: String) : CmdState
