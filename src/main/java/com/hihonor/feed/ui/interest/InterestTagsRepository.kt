/*
 * Keeps the user's interest tags available from an in-memory list, a local store behind
 * UserInterestTagsUseCase, a content provider and a remote request. getSelectedInterestTags tries
 * memory first, then the local store, then the provider. remoteInterestTags fetches tag groups,
 * flattens them into title and tag rows and replaces the local data when the server version
 * changes. The provider read and the remote fetch are each throttled to once per 24 hours by a
 * timestamp kept in a field and mirrored in MMKV under the "honor_feed_id" id.
 */
package com.hihonor.feed.ui.interest

import android.net.Uri
import com.hihonor.feed.data.bean.InterestTag
import com.hihonor.feed.data.bean.UserInterestTags
import com.hihonor.feed.net.model.InterestTagsRequest
import com.hihonor.feed.repository.BaseRepository
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.feed.utils.ProviderUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterestTagsRepository : BaseRepository() {
    private val tagsUseCase by lazy {
        UserInterestTagsUseCase()
    }

    /**
     * Cached selected tags, filled by parseSelectedTags and reset to null after a provider read or
     * a local data replacement, so later reads go back to the store.
     */
    var selectedInterestTags: List<InterestTag>? = null

    private var isNeedGetProviderData: Boolean = false

    private var isNeedRefreshInterestTags: Boolean = false

    /**
     * -1 means "not read from MMKV yet"; only the tags getter relies on it, while the provider
     * getter rereads MMKV on every call.
     */
    private var interestTagsDataTimeRecord: Long = -1

    private var providerTimeRecord: Long = -1

    /**
     * Returns tag keys as strings. An empty in-memory list is treated like null, so the local
     * store is consulted. The provider path returns an empty list rather than null when it is
     * throttled or has no data.
     */
    suspend fun getSelectedInterestTags(): List<String>? {
        if (selectedInterestTags?.isNotEmpty() == true) {
            return selectedInterestTags?.map { it.tagKey.toString() }
        }
        val localTags = tagsUseCase.getLocalSelectedInterestTagList()
        if (localTags.isNotEmpty()) {
            val selectedTags = localTags.map { it.tagKey.toString() }
            Logger.d(TAG, "getSelectedInterestTags-> selectedTags:%s", selectedTags)
            // The provider result is discarded here. The call is made for its side effects:
            // stamping the provider time and pushing the provider's selection states into the
            // local store.
            getInterestTagsFromProvider()//更新Provider缓存
            return selectedTags
        }
        return getInterestTagsFromProvider()
    }

    /**
     * Flattens groups into one list: each group with tags adds a title row, then one row per tag.
     * For example, groups A[x, y] and B[] give [A title, x, y], and B is dropped. If nothing is
     * left, the local data is not touched.
     */
    private suspend fun doResultData(data: UserInterestTags?) {
        val interestTags = mutableListOf<InterestTag>()
        data?.interestTagsList?.forEach { tag ->
            if (!tag.tags.isNullOrEmpty()) {
                interestTags.add(
                    InterestTag(
                        typeTitle = tag.title,
                        isTitle = true
                    )
                )
                tag.tags?.forEach {
                    interestTags.add(
                        InterestTag(
                            tagKey = it.code,
                            tagValue = it.title
                        )
                    )
                }
            }
        }
        if (interestTags.isNotEmpty()) {
            selectedInterestTags = null
            tagsUseCase.updateLocalData(interestTags)
        }
    }

    private fun getInterestTagsFromProvider(): List<String>? {
        if (!isNeedGetProviderData()) {
            Logger.d(TAG, "not need get from provider")
            return emptyList()
        }
        // The stamp is written before the query, so an empty or failed query still waits a full
        // day before the next try.
        setProviderTimeRecord(System.currentTimeMillis())
        val dataInfos: List<InterestTag>? = getProviderDataFromHiboard()
        if (!dataInfos.isNullOrEmpty()) {
            // Runs asynchronously, so the keys returned below come straight from the provider data
            // and not from the updated store.
            updateInterestTagSelectedState(dataInfos, null)
            val selectedTags = parseSelectedTags(dataInfos)
            selectedInterestTags = null
            return selectedTags
        }
        return emptyList()
    }

    /**
     * Copies selection states from the provider's tags onto matching local tags. Matching uses
     * InterestTag's equals through contains and indexOf. If the store is empty, the table is
     * cleared and filled with the provider list instead, and onUpdate is not called in that
     * branch.
     */
    private fun updateInterestTagSelectedState(
        hostInterestTags: List<InterestTag>,
        onUpdate: (() -> Unit)?
    ) {
        // The work is launched in a new IO scope and the caller does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            val localTags = tagsUseCase.localInterestTagList()
            if (localTags.isNotEmpty()) {
                localTags.toMutableList().forEach { tag ->
                    if (hostInterestTags.contains(tag)) {
                        val hostTag = hostInterestTags.getOrNull(hostInterestTags.indexOf(tag))
                        if (hostTag?.isSelected != tag.isSelected) {
                            // The return@forEach labels skip a tag when the provider copy has no
                            // key or selection value.
                            tagsUseCase.updateInterestTagSelectedState(
                                hostTag?.tagKey ?: return@forEach,
                                hostTag?.isSelected ?: return@forEach
                            )
                        }
                    }
                }
                onUpdate?.invoke()
            } else {
                //clear table
                tagsUseCase.deleteInterestTag()
                tagsUseCase.saveInterestTagList(hostInterestTags)
            }
        }
    }

    /**
     * Besides returning the keys, this stores the filtered list in selectedInterestTags. The
     * caller clears that list right afterwards.
     */
    private fun parseSelectedTags(tagsList: List<InterestTag>): List<String>? {
        selectedInterestTags = tagsList.filter { it.isSelected }
        Logger.d(TAG, "DataBase getSelectedInterestTags-> selectedTags:%s", selectedInterestTags)
        return selectedInterestTags?.map {
            it.tagKey.toString()
        }
    }

    /**
     * Only a "200" code yields data. Any other code, or a null bundle, gives an empty list, while
     * a result of the wrong type gives null through the safe cast.
     */
    fun getProviderDataFromHiboard(): List<InterestTag>? {
        val beatUri = Uri.parse("content://com.hihonor.hifeed.provider.feed_entry")
        val listData = ProviderUtils.requestProvider(
            serviceCoreGlobalContext,
            beatUri.toString(),
            "query_interest_label_tags_v1",
            null,
            null
        )
        if (listData?.getString("bundle_code_key") == "200") {
            return listData.getSerializable("bundle_result_key") as? List<InterestTag>
        }
        return emptyList()
    }

    companion object {

        /**
         * 1000 × 3600 × 24 = 86,400,000 ms, one day.
         */
        const val REFRESH_INTEREST_TAGS_DATA_INTERVAL = 1000 * 3600 * 24L

        const val INTEREST_TAGS_REFRESH_KEY = "interest_tags_refresh_key"

        const val REFRESH_PROVIDER_DATA_RECORD_KEY = "refresh_provider_data_record_key"

        private const val TAG = "InterestTagsRepository"

        /**
         * A lazily built shared instance, created on first access.
         */
        val instance: InterestTagsRepository by lazy {
            InterestTagsRepository()
        }
    }

    /**
     * Example: a record 10 hours old gives an interval of 36,000,000, which is below 86,400,000
     * and not negative, so no refresh is needed. A record of 0 (never stored) or an interval of a
     * day or more forces a refresh.
     */
    private fun isNeedRefreshInterestTags(): Boolean {
        val currentTime = System.currentTimeMillis()
        val disPlayInterval =
            currentTime - getInterestTagsDataTimeRecord()
        val isRefreshBeatsTime = !(disPlayInterval < REFRESH_INTEREST_TAGS_DATA_INTERVAL
                && disPlayInterval >= 0)
        Logger.d(TAG, "interestTagsDataTimeRecord : ${getInterestTagsDataTimeRecord()}\r\n currentTime : $currentTime\r\n " + "Refresh interval bool: $isRefreshBeatsTime")
        if (isNeedRefreshInterestTags || getInterestTagsDataTimeRecord() <= 0 || isRefreshBeatsTime) {
            return true
        }
        return false
    }

    private fun isNeedGetProviderData(): Boolean {
        val currentTime = System.currentTimeMillis()
        val disPlayInterval =
            currentTime - getProviderTimeRecord()
        val isRefreshBeatsTime = !(disPlayInterval < REFRESH_INTEREST_TAGS_DATA_INTERVAL
                && disPlayInterval >= 0)
        Logger.d(TAG, "providerTimeRecord : ${getProviderTimeRecord()}\r\n currentTime : $currentTime\r\n " + "Refresh interval bool: $isRefreshBeatsTime")
        if (isNeedGetProviderData || getProviderTimeRecord() <= 0 || isRefreshBeatsTime) {
            return true
        }
        return false
    }

    /**
     * MMKV is written only when the value changes, so repeated stamps with the same time cost
     * nothing.
     */
    private fun setInterestTagsDataTimeRecord(mTimeRecord: Long) {
        if (interestTagsDataTimeRecord != mTimeRecord) {
            interestTagsDataTimeRecord = mTimeRecord
            Logger.i(
                TAG,
                "$INTEREST_TAGS_REFRESH_KEY update mmkv cache:$interestTagsDataTimeRecord"
            )
            MMKV.mmkvWithID("honor_feed_id").putLong(INTEREST_TAGS_REFRESH_KEY, interestTagsDataTimeRecord)
        }
    }

    private fun setProviderTimeRecord(mTimeRecord: Long) {
        if (providerTimeRecord != mTimeRecord) {
            providerTimeRecord = mTimeRecord
            Logger.d(TAG, "$REFRESH_PROVIDER_DATA_RECORD_KEY update mmkv cache:$providerTimeRecord")
            MMKV.mmkvWithID("honor_feed_id")
                .putLong(REFRESH_PROVIDER_DATA_RECORD_KEY, providerTimeRecord)
        }
    }

    /**
     * MMKV is read only on the first call. A stored time later than now is deleted and treated as
     * 0, which makes isNeedRefreshInterestTags return true.
     */
    private fun getInterestTagsDataTimeRecord(): Long {
        if (interestTagsDataTimeRecord == -1L) {
            interestTagsDataTimeRecord =
                MMKV.mmkvWithID("honor_feed_id").getLong(INTEREST_TAGS_REFRESH_KEY, 0)
        }
        Logger.i(TAG, "$INTEREST_TAGS_REFRESH_KEY obtain mmkv cache:$interestTagsDataTimeRecord")
        when {
            interestTagsDataTimeRecord > System.currentTimeMillis() -> {
                MMKV.mmkvWithID("honor_feed_id").removeValueForKey(INTEREST_TAGS_REFRESH_KEY)
                interestTagsDataTimeRecord = 0
                Logger.e(TAG, "$INTEREST_TAGS_REFRESH_KEY dataTimeRecord record illegal, reset")
            }
        }
        return interestTagsDataTimeRecord
    }

    private fun getProviderTimeRecord(): Long {
        // Unlike the tags getter, this overwrites the field from MMKV each time, so the stored
        // value wins over the field.
        providerTimeRecord = MMKV.mmkvWithID("honor_feed_id").getLong(REFRESH_PROVIDER_DATA_RECORD_KEY, 0)
        Logger.d(TAG, "$REFRESH_PROVIDER_DATA_RECORD_KEY provider mmkv cache:$providerTimeRecord")
        when {
            providerTimeRecord > System.currentTimeMillis() -> {
                MMKV.mmkvWithID("honor_feed_id").removeValueForKey(REFRESH_PROVIDER_DATA_RECORD_KEY)
                providerTimeRecord = 0
                Logger.e(TAG, "$REFRESH_PROVIDER_DATA_RECORD_KEY providerTimeRecord record illegal, reset")
            }
        }
        return providerTimeRecord
    }


    /**
     * Returns success with the response when its tags replaced the local ones (a new version), and
     * success with an empty list otherwise: the daily throttle blocked the call, the server sent no
     * tag groups, or its version is the stored one. Exceptions from the request are caught by
     * runCatching and come back as a failure.
     */
    suspend fun remoteInterestTags(): kotlin.Result<Any?> {
        return kotlin.runCatching {
            if (!isNeedRefreshInterestTags()) {
                Logger.d(TAG, "not need refresh InterestTags")
                // A return inside the inline runCatching block returns from remoteInterestTags
                // itself, wrapping the empty list in success.
                return kotlin.Result.success(arrayListOf<InterestTag>())
            }
            // The time is stamped before the request, so a thrown request still counts against the
            // daily limit.
            setInterestTagsDataTimeRecord(System.currentTimeMillis())
            val postBody = InterestTagsRequest().apply {
                sessionStartMode = "honor_search"
            }
            val intTagsResult: UserInterestTags? =
                postRequest(
                    request = postBody,
                    block = {
                        feedApi.getInterestTags(clientName, it)
                    }
                )
            val tagsList = intTagsResult?.interestTagsList
            if (!tagsList.isNullOrEmpty()) {
                val oldVersion = FeedMMKVHelper.instance.decodeString(
                    "honor_feed_id_multi",
                    key = "infostream_interest_tags_version",
                    defaultValue = ""
                )
                val newVersion = intTagsResult?.version
                Logger.d(TAG, "remoteInterestTags resp.version:${intTagsResult?.version},oldVersion:$oldVersion")
                // The stored default is an empty string, so on the first fetch any non-empty
                // server version counts as new and the tags are written.
                if (newVersion != oldVersion) {
                    FeedMMKVHelper.instance.encodeData(
                        "honor_feed_id_multi",
                        key = "infostream_interest_tags_version",
                        value = newVersion
                    )
                    // The local data is replaced before success is returned, so callers that read
                    // the store afterwards see the new tags.
                    doResultData(intTagsResult)
                    return kotlin.Result.success(intTagsResult)
                }
                // The same version: the local tags stand, and nothing new is handed on.
                return kotlin.Result.success(arrayListOf<InterestTag>())
            } else {
                Logger.e(TAG, "get remoteInterestTags is empty")
                return kotlin.Result.success(arrayListOf<InterestTag>())
            }
        }
    }

}
