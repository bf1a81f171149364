/*
 * Wraps a Cmd with a message id and an optional SessionHandle for Moshi JSON serialization.
 */
package com.hihonor.obs.crossdevice.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import unnamed.SessionHandle

@JsonClass(generateAdapter = true)
@Keep
data class CmdWithSession(
    val cmd: Cmd,
    val msgId: Int,
    val session: SessionHandle?,
)
