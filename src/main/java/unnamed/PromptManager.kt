package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Takes the searches the search box reports (PromptParams) and keeps the latest one; nothing in
 * the tree reads them further, so showing one logs it.
 */
class PromptManager private constructor() {
    var lastPrompt: PromptParams? = null
        private set

    fun show(params: PromptParams) {
        lastPrompt = params
        LogUtils.i("PromptManager", "show searchStatus:${params.searchStatus} isHot:${params.isHot}")
    }

    companion object {
        private val instance = PromptManager()

        @JvmStatic
        fun getInstance(): PromptManager = instance
    }
}
