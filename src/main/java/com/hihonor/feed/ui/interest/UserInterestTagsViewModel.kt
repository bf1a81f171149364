/*
 * Backs the interest-tag picker: it loads tags for display, records the confirm-button event and
 * writes the user's selection back. Tags come from the use case's local store; when that store is
 * empty, they come from bundled string-array resources, whose save runs in the background as
 * localSaveJob. loadData waits for that save before replacing the stored tags with provider data.
 * Selection updates compare the screen's list with the stored one and persist only the changed
 * flags.
 */
package com.hihonor.feed.ui.interest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.feed.R
import com.hihonor.feed.data.bean.InterestTag
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class UserInterestTagsViewModel : ViewModel() {

    /**
     * Created on first use; every method reads and writes through this one instance.
     */
    private val tagsUseCase by lazy {
        UserInterestTagsUseCase()
    }

    /**
     * Set only when getLocalCacheData has tags to save; loadData joins it before its own
     * delete-and-save.
     */
    private var localSaveJob: Job? = null

    /**
     * Builds a flat list with a title entry before each non-empty group. Example: two hot codes
     * and one more code give [hot title, hot1, hot2, more title, more1]. A resource exception is
     * logged and the entries built so far are returned.
     */
    private fun getLocalCacheData(): MutableList<InterestTag> {
        val interestTagsList = mutableListOf<InterestTag>()
        try {

            val hotInterestTagsList =
                serviceCoreGlobalContext.resources.getStringArray(R.array.interest_tags_hot_code)
            val hotInterestTagsNameList = serviceCoreGlobalContext.resources
                .getStringArray(R.array.interest_tags_hot_name)
            val moreInterestTagsList =
                serviceCoreGlobalContext.resources.getStringArray(R.array.interest_tags_more_code)
            val moreInterestTagsNameList = serviceCoreGlobalContext.resources
                .getStringArray(R.array.interest_tags_more_name)
            if (hotInterestTagsList.isNotEmpty()) {
                interestTagsList.add(
                    InterestTag(
                        typeTitle = serviceCoreGlobalContext.resources.getString(
                            R.string.interest_tags_hot
                        ), isTitle = true
                    )
                )
            }
            hotInterestTagsList.forEachIndexed { index, hot_tag_key ->
                val tagName = hotInterestTagsNameList.getOrNull(index)
                val interestTag = InterestTag(hot_tag_key, tagName ?: "")
                interestTagsList.add(interestTag)
            }
            if (moreInterestTagsList.isNotEmpty()) {
                interestTagsList.add(
                    InterestTag(
                        typeTitle = serviceCoreGlobalContext.resources.getString(
                            R.string.interest_tags_more
                        ), isTitle = true
                    )
                )
            }
            moreInterestTagsList.forEachIndexed { index, hot_tag_key ->
                val tagName = moreInterestTagsNameList.getOrNull(index)
                val interestTag = InterestTag(hot_tag_key, tagName ?: "")
                interestTagsList.add(interestTag)
            }
            if (interestTagsList.isNotEmpty()) {
                // Launched rather than awaited, so the caller gets the list at once.
                localSaveJob = viewModelScope.launch(Dispatchers.IO) {
                    tagsUseCase.saveInterestTagList(interestTagsList)
                }
            }
        } catch (exception: Exception) {
            Logger.w(TAG,"getLocalCacheData error:$exception",)
        }
        return interestTagsList
    }

    fun loadData(loadAction: (List<InterestTag>) -> Unit) {
        // The list is delivered twice: first from the local store or resources so the screen fills
        // at once, then again from the provider when it returns data, or else from the local store
        // once the server's tags replaced it.
        viewModelScope.launch(Dispatchers.IO) evencreate@{
            var interestTagsList = tagsUseCase.localInterestTagList()
            // An empty store falls back to the bundled resources, which also schedules their save.
            if (interestTagsList.isEmpty()) {
                interestTagsList = getLocalCacheData()
            }

            loadAction(interestTagsList)

            val getDataFromHiboard =
                InterestTagsRepository.instance.getProviderDataFromHiboard()
            // The bundled tags are stored before the provider's or the server's tags replace them.
            localSaveJob?.join()
            // With no provider data the config tags are requested; when the server's tags replace
            // the stored ones, the page then shows the stored list, which a save is matched against.
            // An unchanged answer leaves the page, and the user's unsaved ticks, as they are.
            if (getDataFromHiboard.isNullOrEmpty()) {
                Logger.d(TAG, "getProviderDataFromHiboard is null")
                tagsUseCase.getConfigInterestTag {
                    loadAction(tagsUseCase.localInterestTagList())
                }
                return@evencreate
            }
            // Tags are shown first, then the stored set is cleared and rewritten with the
            // provider's list.
            loadAction(getDataFromHiboard)
            tagsUseCase.deleteInterestTag()
            tagsUseCase.saveInterestTagList(getDataFromHiboard)
            val localSelectedInterestTagList =
                tagsUseCase.getLocalSelectedInterestTagList()
            // An empty selection leaves any earlier repository value in place.
            if (localSelectedInterestTagList.isNotEmpty()) {
                InterestTagsRepository.instance.selectedInterestTags = localSelectedInterestTagList
            }
        }
    }

    /**
     * 确定按钮点击埋点
     */
    fun preferenceBtnClickTrack() {
        val map = linkedMapOf("sp_id" to "S01", "tp_id" to "S02")
        map["btn_name"] = "preferenceSubmit"
        map["event_type"] = "1"
        TrackEventManager.trackEvent(0, "884701010016", map)
    }

    /**
     * 更新信息流兴趣标签选中状态
     *
     * @param currentTagList 当前标签列表
     * @param action 更新完成后的回调
     */
    fun updateInterestTagSelectedState(
        currentTagList: List<InterestTag>,
        action: () -> Unit,
    ) {
        // viewModelScope runs on the main dispatcher, so action() is called there after the writes
        // finish.
        viewModelScope.launch {
            val interestTagList = tagsUseCase.localInterestTagList().toMutableList()
            // Only tags found in both lists are examined; contains and indexOf use InterestTag
            // equality, so currentTag is the screen's copy with the user's tick. Matching flags
            // are skipped, which avoids needless writes.
            interestTagList.forEach tags@{ tag ->
                if (currentTagList.contains(tag)){
                    val currentTag = currentTagList.getOrNull(currentTagList.indexOf(tag))
                    if (currentTag?.isSelected == tag.isSelected){
                        return@tags
                    }
                    currentTag?.tagKey?.let { tagKey ->
                        tagsUseCase.updateInterestTagSelectedState(tagKey, currentTag.isSelected)
                    }
                }
            }
            // The selection cached by loadData is dropped after the per-tag writes, then the whole
            // screen list is passed on.
            InterestTagsRepository.instance.selectedInterestTags = null
            tagsUseCase.updateHiFeedInterestTags(currentTagList)
            action()
        }
    }

    companion object {
        private const val TAG = "UserInterestTagsViewModel"
    }
}
