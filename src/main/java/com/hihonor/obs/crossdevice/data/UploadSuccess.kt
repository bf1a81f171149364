package com.hihonor.obs.crossdevice.data

/**
 * hashCode is sessionId's hash times 31, plus cmd's hash.
 */
data class UploadSuccess(val cmd: Cmd, override val sessionId: String) : CmdState {
  // hashCode and toString take sessionId first, then cmd.
  override fun hashCode(): Int = sessionId.hashCode() * 31 + cmd.hashCode()

  override fun toString(): String = "UploadSuccess(sessionId=$sessionId, cmd=$cmd)"
}
