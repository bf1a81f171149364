package com.hihonor.obs.crossdevice.data

/**
 * 获取密钥失败
 */
data class GetSecretKeyFail(override val sessionId: String) : CmdState
