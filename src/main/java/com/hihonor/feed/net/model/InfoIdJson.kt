/*
 * Serializable holder for JSON object text, defaulting to an empty string.
 */
package com.hihonor.feed.net.model

import java.io.Serializable

data class InfoIdJson(
    val json: String? = ""
) : Serializable
