package unnamed

/** The save-as-picture report's values (reportLlmEvent's is_success and error_msg), as FloorShotSave sends them. */
object AiGPTAnalysisConst {
    const val SHOT_CODE_SUCCESS = true
    const val SHOT_CODE_ERROR = false
    const val SHOT_MSG_SHARE_SUCCESS = "share success"
    const val SHOT_MSG_SHOT_SAVE_ERROR = "shot save error"
}
