/*
 * One download row awaiting retry, holding its taskId, url and onlyWifi flag.
 */
package com.hihonor.search.filedld.db.entity

data class RetryTask(
    val taskId: String,
    val url: String,
    val onlyWifi: Boolean
)
