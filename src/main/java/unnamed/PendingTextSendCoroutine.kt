/*
 * Cancels the local AI search for the owner's last suggestion, unless that text is empty.
 */
package unnamed

suspend fun PendingTextSendCoroutine(owner: LocalAiProcessor) {
        val localText = owner.lastSuggestion
        if (localText.isNotEmpty()) {
            LocalAiSearchController.cancelAiLocalSearch(localText)
        }
    }
