package com.hihonor.obs.crossdevice.data

/**
 * 文件校验失败
 */
data class Md5CheckFail(override val sessionId: String) : CmdState
