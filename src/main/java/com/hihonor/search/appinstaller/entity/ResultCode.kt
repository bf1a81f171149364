package com.hihonor.search.appinstaller.entity

/**
 * What a market app-info lookup (AppInfo.errorCode) came to: [SUCCESS], or an [ErrorCode] that says
 * why there is no info.
 */
sealed class ResultCode {
    companion object {
        @JvmField
        val SUCCESS: ResultCode = SuccessCode
    }
}

object SuccessCode : ResultCode() {
    override fun toString(): String = "success"
}

class ErrorCode private constructor(private val reason: String) : ResultCode() {
    override fun toString(): String = reason

    companion object {
        @JvmField
        val CANNOT_FIND_SHOP = ErrorCode("cannot find shop")

        @JvmField
        val SHOP_CLIENT_UNAVAILABLE = ErrorCode("shop client unavailable")

        @JvmField
        val SIGNING_AGREEMENT_NOT_GRANTED = ErrorCode("signing agreement not granted")

        @JvmField
        val CANNOT_FIND_APP = ErrorCode("cannot find app")
    }
}
