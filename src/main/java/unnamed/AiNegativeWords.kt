package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.AiNegativeFeedBack
import com.hihonor.search.feature.mainpage.data.remote.model.LocalAiNegativeFeedBack

/**
 * The AI search's negative-feedback words of the last search config (SearchConfigSaver sets them);
 * AiNegFeedBackDialog reads them, and parses the stored copy when they are empty.
 */
@Volatile
var aiNegativeFeedBackWords: List<AiNegativeFeedBack>? = null

/** The local AI's negative-feedback words of the last search config. */
@Volatile
var localAiNegativeFeedBackWords: List<LocalAiNegativeFeedBack>? = null
