/*
 * Keeps per-channel copies of the like state, like count and share count the user changed, so
 * refetched feed items can be patched before display. putCache adds or updates entries by category
 * id, refreshInfosJsonFromCache writes a matching entry onto an InfosJson, and clearData drops a
 * channel directly or by posting its id on AppEventBus. The bus observer is registered on first
 * access to the object, and only in processes whose name starts with "honor_feed".
 */
package com.hihonor.feed.ui.mixvideo.manager

import androidx.lifecycle.Observer
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.ui.mixvideo.data.UserActionCache
import com.hihonor.servicecore.utils.ProcessUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import unnamed.AppEventBus
import java.util.concurrent.ConcurrentHashMap

object UserActionCacheManager {
    /**
     * Each list holds at most one entry per infoIdJson, as long as entries go in through putCache.
     */
    private val userActionCacheMap =
        ConcurrentHashMap<String, MutableList<UserActionCache>>()

    const val CLEAR_USER_ACTION_CACHE = "clear_user_action_cache"

    /**
     * 清除缓存
     */
    val observer: Observer<String> = Observer<String> { categoryId ->
        ProcessUtils.getCurrentProcessName(serviceCoreGlobalContext)?.let {
            // Nothing is removed when the process name is null or lacks the prefix.
            if (it.startsWith("honor_feed")) {
                userActionCacheMap.remove(categoryId)
            }
        }
    }

    init {
        // Runs once, on first access, so the observer is in place before a clearData call from
        // this process can post.
        registerClearCacheObserver()
    }

    /**
     * 注册清除缓存监听
     */
    private fun registerClearCacheObserver() {
        ProcessUtils.getCurrentProcessName(serviceCoreGlobalContext)?.let {
            if (it.startsWith("honor_feed")) {
                AppEventBus
                    .get(Any::class.java, CLEAR_USER_ACTION_CACHE)
                    .observeForeverKeepSingle(observer)
            }
        }
    }

    /**
     * 清除数据
     *
     * @param sendEvent true 发送清除事件，false 清除本地进程内数据
     * @param categoryId 频道id
     */
    fun clearData(sendEvent: Boolean = false, categoryId: String?) {
        categoryId?.let { id ->
            if (sendEvent) {
                // Nothing is removed here; removal happens only in the observer, in processes
                // where it was registered.
                AppEventBus.get(Any::class.java, CLEAR_USER_ACTION_CACHE).post(id)
            } else {
                userActionCacheMap.remove(id)
            }
        }
    }

    /**
     * 缓存用户行为
     *
     * @param categoryId 频道id
     * @param userActionCache 用户行为
     */
    fun putCache(categoryId: String?, userActionCache: UserActionCache) {
        categoryId?.let {
            // An entry with the same infoIdJson has its three fields overwritten in place,
            // otherwise the new object is appended; a channel with no list gets a new one-element
            // list, and a null categoryId stores nothing.
            userActionCacheMap[categoryId]?.let { cacheList ->
                cacheList.find { it.infoIdJson == userActionCache.infoIdJson }?.let { cache ->
                    cache.isLike = userActionCache.isLike
                    cache.likeNumber = userActionCache.likeNumber
                    cache.shareNumber = userActionCache.shareNumber
                } ?: cacheList.add(userActionCache)
            } ?: run {
                userActionCacheMap[categoryId] = mutableListOf<UserActionCache>().apply {
                    add(userActionCache)
                }
            }
        }
    }

    /**
     * 刷新接口返回的数据用户行为
     *
     * @param categoryId 频道id
     * @param infosJson 接口返回数据
     */
    fun refreshInfosJsonFromCache(categoryId: String?, infosJson: InfosJson?): InfosJson? {
        categoryId?.let {
            // Only the first entry whose infoIdJson equals the body's infoId is applied, mutating
            // the passed object.
            userActionCacheMap[categoryId]?.find { it.infoIdJson == infosJson?.body?.infoId }
                ?.let { cache ->
                    infosJson?.body?.content?.attr?.isLike = cache.isLike
                    infosJson?.body?.content?.attr?.diggCount = cache.likeNumber
                    infosJson?.body?.content?.attr?.shareCount = cache.shareNumber
                }
        }
        // The same instance comes back, unchanged when categoryId is null or nothing matches.
        return infosJson
    }
}
