package com.hihonor.obs.crossdevice.data

/**
 * 文件加密失败
 */
data class EncryptFileFail(override val sessionId: String) : CmdState
