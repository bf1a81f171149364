package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A text change the user typed (SearchController.onTextChanged's "isLimit" path): the search runs
 * from the activity's lifecycle scope, not inside the text watcher's call, with the same defaults as
 * the direct path (not from a dark word, no word type or source, scene "onTextChanged"). Written
 * from its caller.
 */
class LimitTextChangedCoroutine(
    private val controller: SearchController,
    private val content: CharSequence?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SearchController.performSearchWithDefaults(controller, content.toString(), true, false, null, null, "onTextChanged", 92)
    }
}
