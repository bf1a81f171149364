/*
 * Completed state carrying the file path and an isApk flag; success is always true.
 */
package com.hihonor.search.filedld.entity

data class Success(
    override val taskId: String,
    val filePath: String,
    val isApk: Boolean
) : DldState, Complete {
    override val success: Boolean
        get() = true
}
