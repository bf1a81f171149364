package unnamed

suspend fun PendingTextSendCoroutine(owner: AbstractLocalAiProcessor) {
        val localText = owner.lastSuggestion
        // An empty suggestion skips cancellation.
        if (localText.isNotEmpty()) {
            LocalAiSearchController.cancelAiLocalSearch(localText)
        }
    }
