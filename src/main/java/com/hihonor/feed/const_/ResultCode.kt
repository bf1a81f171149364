/*
 * Holds the failure result code, -1, returned when an operation fails.
 */
package com.hihonor.feed.const_

object ResultCode {
    // 操作失败
    const val RESULT_F = -1
}
