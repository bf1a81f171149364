package com.hihonor.obs.crossdevice.data

/**
 * 隐私声明未接受
 */
data class PrivacyNotEnable(
    override val sessionId: String,
    val sessionName: String
) : CmdState
