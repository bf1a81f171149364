/*
 * A queued download row. Unlike the paused and retry rows, it also carries forWifi.
 */
package com.hihonor.search.filedld.db.entity

data class WaitingTask(
    val taskId: String,
    val url: String,
    val onlyWifi: Boolean,
    val forWifi: Boolean
)
