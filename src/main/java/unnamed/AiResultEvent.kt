package unnamed

import com.hihonor.search.liveeventbus.core.LiveEvent

/**
 * Event-bus message of the AI answer page (AisoResultViewModel.postFloorEvent): an action on the
 * floor at [position], with its content, extra data and the answering model's code.
 */
data class AiResultEvent(
    val action: String?,
    val content: String?,
    val position: Int,
    val extra: String?,
    val llmCode: String,
) : LiveEvent
