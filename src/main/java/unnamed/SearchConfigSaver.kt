/*
 * Copies a search config response into in-memory settings and saves each part as JSON in
 * AppConfig. With clear set, both negative-word lists are set to empty and saved that way. Parts
 * missing from the response are left unchanged. Portrait labels are uploaded every time.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.toJson

/**
 * 保存搜索配置[SearchConfigRsp]
 *
 * @param it 搜索配置
 * @param clear 是否清除
 */
suspend fun SearchConfigSaver(it: SearchConfigRsp?, clear: Boolean) {

    val aiNegativeTags = if (clear) {
        emptyList()
    } else {
        it?.aiNegativeFeedBackWordList
    }
    if (aiNegativeTags != null) {
        aiNegativeFeedBackWords = aiNegativeTags
        AppConfig.instance.putValue(
            "key_ai_negative_feedback_word",
            aiNegativeTags.toJson() ?: ""
        )
    }

    val localAiResponse = if (clear) {
        emptyList()
    } else {
        it?.localAiNegativeWordList
    }
    if (localAiResponse != null) {
        localAiNegativeFeedBackWords = localAiResponse
        AppConfig.instance.putValue("key_local_ai_negative_feedback_word",
            localAiResponse.toJson() ?: ""
        )
    }

    // Unlike the two lists, clear gives null here, so the stored local AI config is kept rather
    // than reset.
    val localAiCfg = if (clear) null else it?.localAiCfg
    if (localAiCfg != null) {
        LocalAiSettings.config = localAiCfg
        AppConfig.instance.putValue("key_local_ai_config",
            localAiCfg.toJson() ?: "")
    }

    val portraitLabelList = it?.portraitLabelList
    // When the labels are missing or empty, an empty list is uploaded through AiSearchStore.jobIo;
    // otherwise the list is uploaded directly in the calling coroutine.
    if (portraitLabelList.isNullOrEmpty()) {
        LogUtils.i("AiSo", "up labels null or empty")
        AiSearchStore.jobIo {
            label().uploadLabels(mutableListOf(),true)
        }
    } else {
        label().uploadLabels(portraitLabelList.toMutableList(),true)
    }
}
