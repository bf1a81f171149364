/*
 * Maps client name "honorSearch" to "honor_search"; every other name maps to "homescreen".
 */
package com.hihonor.feed.utils

object SessionStartModeUtil {
    fun getSessionStartModeByClientName(clientName: String): String = when (clientName) {
        "honorSearch" -> {
            "honor_search"
        }
        else -> {
            "homescreen"
        }
    }
}
