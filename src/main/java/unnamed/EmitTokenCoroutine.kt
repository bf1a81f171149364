package unnamed

suspend fun EmitTokenCoroutine(source: CrossLocalAiProcessor, tokenHolder: LocalAiViewHolder) {
        // Falls back to "H29" when the holder has no tag.
        val token = tokenHolder.local_ai_page_tag ?: "H29"
        source.tokens.emit(token)
    }
