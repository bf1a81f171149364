package com.hihonor.search.feature.mainpage.data.remote.model

/**
 * 聊天错误的封装类
 *
 * @property code 错误码
 * @property message 错误信息
 */
data class ChatError(val code: String, override val message: String? = null) :
    RuntimeException(message)
