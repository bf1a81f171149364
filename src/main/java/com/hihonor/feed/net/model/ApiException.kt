/*
 * Exception that carries a string error code beside its message; the companion holds the codes for
 * system failures such as time-out, I/O and no network.
 */
package com.hihonor.feed.net.model

class ApiException(val errCode: String?, private val errorMsg: String? = "") : Exception(errorMsg) {

    companion object {
        private const val BASE_SYSTEM_CODE = 300000000
        const val SYSTEM_ERROR_UNKNOWN = "-1"
        const val SYSTEM_ERROR_TIME_OUT = "300000001"
        const val SYSTEM_ERROR_IO = "300000002"
        const val SYSTEM_ERROR_NO_NETWORK = "300000003"
        const val DATA_REMOVAL_CODE = "300004"
    }
}
