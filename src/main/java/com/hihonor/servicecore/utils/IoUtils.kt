/*
 * Runs a block with a Closeable that is then closed; exceptions are logged, and a null closeable
 * skips the block.
 */
package com.hihonor.servicecore.utils

import java.io.Closeable

object IoUtils {
    /**
     * 执行block后安全关闭流，避免多次catch重复写
     */
    fun safeCall(closeable: Closeable?, block: () -> Unit) {
        try {
            closeable?.use {
                block()
            }
        } catch (e: Exception) {
            Logger.e("IoUtils safeCall fail: ${e.message}")
        }
    }
}
