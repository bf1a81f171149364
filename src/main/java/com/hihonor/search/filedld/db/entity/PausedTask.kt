/*
 * One paused download row, holding its taskId, url and onlyWifi flag.
 */
package com.hihonor.search.filedld.db.entity

data class PausedTask(
    val taskId: String,
    val url: String,
    val onlyWifi: Boolean
)
