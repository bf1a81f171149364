package com.hihonor.obs.crossdevice.data

/**
 * 源文件不存在
 */
data class FileNotExist(override val sessionId: String) : CmdState
