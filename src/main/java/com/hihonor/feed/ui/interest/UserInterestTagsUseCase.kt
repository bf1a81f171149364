/*
 * Works out which interest tags to show and keeps them in the local database, wrapping each
 * database call so errors are logged instead of thrown. getInterestTagData asks the feed content
 * provider first. If the result code is not "200", it reads the database, and if that comes back
 * empty it builds the list from bundled resource arrays and writes it back. updateLocalData
 * carries the stored selection state onto a new list before replacing the table.
 * getConfigInterestTag fetches remote tags in the background, and updateHiFeedInterestTags sends
 * the current list to the provider.
 */
package com.hihonor.feed.ui.interest

import android.net.Uri
import android.os.Bundle
import com.hihonor.feed.R
import com.hihonor.feed.data.bean.InterestTag
import com.hihonor.feed.data.bean.UserInterestTags
import com.hihonor.feed.data.database.HiFeedDatabase
import com.hihonor.feed.data.database.InterestTagDao
import com.hihonor.feed.utils.ProviderUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInterestTagsUseCase {

    companion object {
        private const val TAG = "UserInterestTagsUseCase"
    }
    /**
     * The DAO is created lazily, so the database is first touched on the first call that uses it,
     * on whichever thread makes that call.
     */
    private val interestTagDao: InterestTagDao by lazy { HiFeedDatabase.database.interestTagDao() }

    /**
     * Errors are logged and swallowed, so the caller cannot tell whether the row was actually
     * changed.
     */
    suspend fun updateInterestTagSelectedState(code: String, selected: Boolean) {
        try {
            interestTagDao.updateInterestTagSelectedState(code, selected)
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable.message)
        }
    }

    suspend fun deleteInterestTag() {
        try {
            interestTagDao.deleteInterestTag()
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable.message)
        }
    }

    suspend fun saveInterestTagList(tagList: List<InterestTag>) {
        try {
            interestTagDao.insertInterestTag(tagList)
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable.message)
        }
    }

    /**
     * Fire-and-forget on a new IO scope; failure is only logged. When the server's tags replaced
     * the local store (a new version), onUpdate runs on that scope.
     */
    fun getConfigInterestTag(onUpdate: (suspend () -> Unit)? = null) {
        // Each call builds a new scope that nothing keeps or cancels, so the work outlives the
        // caller.
        val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            InterestTagsRepository.instance.remoteInterestTags().onSuccess {
                Logger.d(TAG, "getConfigInterestTag success")
                // Only a UserInterestTags result triggers onUpdate; any other successful value is
                // just logged.
                if (it is UserInterestTags) {
                    onUpdate?.invoke()
                }
            }.exceptionOrNull()?.apply {
                Logger.d(TAG, "getConfigInterestTag failure")
            }
        }
    }

    // Asks the feed provider first; falls back to the database, then to the bundled resource lists.
    suspend fun getInterestTagData(): List<InterestTag> {
        val feedUri = Uri.parse("content://com.hihonor.hifeed.provider.feed_entry")
        val bundle = ProviderUtils.requestProvider(serviceCoreGlobalContext, feedUri.toString(),
            "query_interest_label_tags_v1", null, null)
        // A null bundle gives a null code, which sends control to the local branch just like a
        // non-200 code.
        val resultCode = bundle?.getString("bundle_code_key")
        return if ("200" == resultCode) {
            Logger.d(TAG, "get provider code :$resultCode")
            // With code "200", a missing or non-list payload becomes an empty list, and no local
            // fallback is tried.
            val interestLabelList =
                bundle?.getSerializable("bundle_result_key") as? List<InterestTag>
            interestLabelList ?: emptyList()
        } else {
            Logger.d(TAG, "get provider from local")
            var localInterestTagList = localInterestTagList()
            Logger.d(TAG, "localInterestTagList:$localInterestTagList")
            // localInterestTagList also returns empty when the read fails, so a database error
            // falls through to the resource lists too.
            if (localInterestTagList.isNullOrEmpty()) {
                Logger.d(TAG, "get provider useLocalCacheData")
                localInterestTagList = useLocalCacheData()
            }
            localInterestTagList
        }
    }

    suspend fun updateLocalData(tagList: List<InterestTag>): List<InterestTag> {
        val localList = localInterestTagList()
        // With nothing stored yet, the incoming list is saved unchanged, keeping whatever
        // selection flags it carries.
        if (localList.isNullOrEmpty()) {
            saveInterestTagList(tagList)
            return tagList
        }
        tagList.forEach {
            // Title rows are skipped. For other tags, the stored isSelected is copied by tagKey,
            // so a user's choice survives a refresh. For example, if key A is stored as selected
            // and arrives unselected, it is saved as selected.
            if (it.isTitle == false && localList.contains(it)) {
                val localTag = localList.first { item ->
                    item.tagKey == it.tagKey
                }
                it.isSelected = localTag.isSelected
            }
        }
        // Delete then insert replaces the whole table. Both calls swallow errors, so a failed
        // insert after the delete leaves the table empty.
        deleteInterestTag()
        saveInterestTagList(tagList)
        return tagList
    }

    suspend fun localInterestTagList(): List<InterestTag> {
        return try {
            // A null result and an exception both give an empty list, so callers cannot tell
            // failure from no data.
            interestTagDao.getInterestTagList() ?: emptyList()
        } catch (e: Exception) {
            Logger.i(TAG, "localDailySelection error ${e.message}")
            emptyList()
        }
    }

    suspend fun getLocalSelectedInterestTagList(): List<InterestTag> {
        return try {
            // Passing true limits the query to rows marked as selected.
            interestTagDao.getSelectInterestTagList(true) ?: emptyList()
        } catch (e: Exception) {
            Logger.i(TAG, "localDailySelection error ${e.message}")
            emptyList()
        }
    }

    /**
     * Builds, in order: the hot title, the hot tags, the more title, then the more tags. Names are
     * paired with codes by index. For example, 3 codes and 2 names give the third tag an empty
     * value. An exception stops the build and returns what was added so far.
     */
    private fun getLocalCacheData(): List<InterestTag> {
        val interestTagList = mutableListOf<InterestTag>()
        try {
            val hotTagsKeyArrays =
                serviceCoreGlobalContext.resources.getStringArray(R.array.interest_tags_hot_code)
            val hotTagsNameArray =
                serviceCoreGlobalContext.resources.getStringArray(R.array.interest_tags_hot_name)

            val moreTagsKeyArray =
                serviceCoreGlobalContext.resources.getStringArray(R.array.interest_tags_more_code)
            val moreTagsNameArrays =
                serviceCoreGlobalContext.resources.getStringArray(R.array.interest_tags_more_name)

            // A section's title row is added only when that section has at least one code.
            if (hotTagsKeyArrays.isNotEmpty()) {
                interestTagList.add(
                    InterestTag(
                        typeTitle = serviceCoreGlobalContext.resources.getString(R.string.interest_tags_hot), isTitle = true))
            }

            hotTagsKeyArrays.forEachIndexed { index, tagCode ->
                val interestTag = InterestTag(tagKey = tagCode, tagValue = hotTagsNameArray.getOrNull(index) ?:"")
                interestTagList.add(interestTag)
            }

            if (moreTagsKeyArray.isNotEmpty()) {
                interestTagList.add(
                    InterestTag(
                        typeTitle = serviceCoreGlobalContext.resources.getString(R.string.interest_tags_more), isTitle = true))
            }

            moreTagsKeyArray.forEachIndexed { index, tagCode ->
                val interestTag = InterestTag(tagKey = tagCode, tagValue = moreTagsNameArrays.getOrNull(index) ?:"")
                interestTagList.add(interestTag)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "getLocalCacheData error:${e.message}")
        }

        return interestTagList
    }

    private suspend fun useLocalCacheData(): List<InterestTag> {
        val localCacheData = getLocalCacheData()
        // Writing the resource list to the table means the next read finds it in the database.
        deleteInterestTag()
        saveInterestTagList(localCacheData)
        return  localCacheData
    }

    fun updateHiFeedInterestTags(currentTagList: List<InterestTag>) {
        val feedUri = Uri.parse("content://com.hihonor.hifeed.provider.feed_entry")
        val bundle = Bundle().apply {
            putSerializable("bundle_result_key", currentTagList as Serializable)
        }
        // The returned bundle is ignored, so no confirmation of the update reaches the caller.
        ProviderUtils.requestProvider(serviceCoreGlobalContext, feedUri.toString(),
            "update_interest_label_tags_v1", null, bundle)
    }
}
