/*
 * CmdState variant that holds only a session id; equality compares that id.
 */
package com.hihonor.obs.crossdevice.data

data class AuthorizedAppDisabled(override val sessionId: String) : CmdState
