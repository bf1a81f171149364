/*
 * Either resends the current chat request with the last query's model or starts a new search from
 * lastQuery.
 */
package unnamed

/**
 * 当前请求与上次查询一致时换用上次的模型重发，否则重新搜索
 */
suspend fun chatRequestCoroutine(s: AisoResultViewModel) {
    // An empty query word, a null preprocessed flag or chat request, or any difference from
    // lastQuery in query word, preprocessed flag or hotel flag starts over from lastQuery.
    if (s.currentQuery.queryWord.isEmpty() || s.currentQuery.preprocessed == null || s.currentQuery.chatReq == null || s.currentQuery.queryWord != s.lastQuery.queryWord || s.currentQuery.preprocessed != s.lastQuery.preprocessed || s.currentQuery.hotelOrderRelated != s.lastQuery.hotelOrderRelated) {
        s.startSearch(s.lastQuery)
    } else {
        val intentions = s.currentQuery.chatReq
        if (intentions != null) {
            intentions.setLlmCode(s.lastQuery.useModelCode)
            intentions.setSearchType(null)
            s.lastQuery.chatReq = intentions
            s.lastQuery.hotelOrderRelated = s.currentQuery.hotelOrderRelated
            // Passes 0 when preprocessed is true and -1 otherwise.
            s.performSearch(intentions,
                if (s.currentQuery.preprocessed == true) 0L else -1L,
                true)
        }
    }
}
