package unnamed

import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import java.util.UUID

internal suspend fun AisoResultViewModel.fetchMindMap(sId: String?, resultKey: String?, prompt: String?) {
    if (sId == null) {
        LogUtils.i("AisoResultVM", "getMind: sId null")
        return
    }
    if (resultKey == null) {
        LogUtils.i("AisoResultVM", "getMind: resultId null")
        return
    }
    try {
        // A missing requestId gets a fresh random UUID; a missing searchId is sent as an empty
        // string.
        val resp = ServiceLocator.getPrimary().api.request(
            sId, resultKey, prompt, this.requestId ?: UUID.randomUUID().toString(), this.searchId ?: ""
        )
        // Reference comparison: the result is dropped when a newer query session has replaced this
        // key while the request was in flight.
        if (resultKey !== this.querySessionId) return
        // Missing commands or body fall back to an empty string, so parsing yields no map and the
        // outline becomes empty.
        val extra = (resp?.message?.hybridContent?.commands?.firstOrNull()?.body) ?: ""
        val outline = MoshiHolder.fromJson<Map<String, String>>(
            extra,
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        )?.get("text") ?: ""
        this.insertMind(outline, false)
        // Failures while resolving the history id are ignored
        runCatching {
            // Rechecks the session after fetchData suspends, so a stale outline is never stored
            // under a newer history id.
            val historyId = this.cloudBackupFetcher?.fetchData()?.takeIf { resultKey === this.querySessionId }?.historyId ?: return
            AiSearchStore.setOutlineText(historyId, outline)
        }
    } catch (t: Throwable) {
        LogUtils.e("AisoResultVM", "outline-err $resultKey", t)
    }
}
