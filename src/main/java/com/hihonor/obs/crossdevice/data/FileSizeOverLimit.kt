package com.hihonor.obs.crossdevice.data

/**
 * 发送文件超出限制
 */
data class FileSizeOverLimit(override val sessionId: String) : CmdState
