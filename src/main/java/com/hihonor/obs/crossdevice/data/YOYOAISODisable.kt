/*
 * A CmdState variant carrying only sessionId, so two instances are equal when their ids match.
 */
package com.hihonor.obs.crossdevice.data

data class YOYOAISODisable(override val sessionId: String) : CmdState
