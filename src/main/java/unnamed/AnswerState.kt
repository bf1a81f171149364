package unnamed

/**
 * The local AI answer as the local and cross-device AI processors publish it: the rendered answer
 * text, whether that text is final (false while it still streams or stands as a placeholder), and
 * when the answer was finished (0 until then; a new end time makes a new state that observers see).
 * Used by its callers (LocalAiProcessor, CrossLocalAiProcessor, LocalAiCompletionJob).
 */
data class AnswerState @JvmOverloads constructor(
    val text: CharSequence,
    val isFinal: Boolean,
    val endTime: Long = 0L,
) {
    companion object {
        @JvmStatic
        fun withEndTime(state: AnswerState, endTime: Long): AnswerState = state.copy(endTime = endTime)
    }
}
