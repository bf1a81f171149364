/*
 * Keeps one AdContextList per id in a process-wide concurrent map and serializes it as JSON. A
 * caller must register a list with putAdContextList first, because the page name, positions, items
 * and feedback setters only change an entry that already exists. feedBack marks a chosen filter
 * word on an item, and getAdContextListJson reads that mark back out. A null id makes every public
 * method return early.
 */
package com.hihonor.feed.advertisement

import com.hihonor.feed.data.bean.FeedBack
import com.hihonor.servicecore.utils.Logger

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONObject

object AdContextListManager {

    internal const val ID = "id"
    internal const val LOG_TAG = "AdContextListManager"
    internal const val NAME = "name"
    /**
     * Keyed by the id callers pass in, and created on first use.
     */
    private val adContextListMap by lazy {
        ConcurrentHashMap<String, AdContextList>()
    }

    private const val GROUP_ID = "group_id"
    private const val TAG = "tag"
    private const val SOURCE = "source"
    private const val LABEL = "label"
    private const val TIP = "tip"
    private const val FILTER_WORDS_CLICK = "filter_words_click"
    private const val ARTICLE_CLASS = "article_class"
    private const val FILTER_WORDS = "filter_words"

    private const val TAB_NAME = "tab_name"
    private const val AD_POSITIONS = "ad_positions"
    private const val ITEMS = "items"

    private const val HONORBOARD_FEED_LIST = "honorboardFeedList"

    private fun getAdContextList(categoryId: String): AdContextList? {
        return adContextListMap[categoryId]
    }

    fun putAdContextList(id: String?, adContextList: AdContextList) {
        // Returns early when id is null, the same idiom the other methods use. Putting the same id
        // again replaces the earlier list.
        id == null && return
        Logger.d(LOG_TAG, "putAdContextList %s,%s", id, adContextList)
        adContextListMap[id] = adContextList
    }

    fun removeAdContextList(id: String?) {
        id == null && return
        val removed = adContextListMap[id]
        Logger.d(LOG_TAG, "removeAdContextList ,%s,%s", id, removed)
        adContextListMap.remove(id)
    }

    fun putPageName(id: String?, pageName: String) {
        id == null && return
        // If no list is registered for id, the call changes nothing.
        adContextListMap[id]?.run {
            this.pageName = pageName
        }
    }

    fun putAdPositions(id: String?, adPositions: String) {
        id == null && return
        adContextListMap[id]?.run {
            this.adPositions = adPositions
        }
    }

    fun putItems(id: String?, items: List<AdContextListItem>) {
        id == null && return
        adContextListMap[id]?.run {
            this.items = items
        }
    }

    fun feedBack(id: String?, uniqueId: String?, reason: FeedBack) {
        Logger.d(LOG_TAG, "feedBack categoryId:%s,uniqueId:%s,reason:%s", id, uniqueId, reason)
        if (id == null || uniqueId == null) return
        // Only the first item whose uniqueId matches is marked, and the reason's name overwrites
        // any earlier click. If nothing matches, nothing changes.
        getAdContextList(id)?.items?.find { it.uniqueId == uniqueId }?.run {
            filterWordsClick = reason.name
            Logger.d(LOG_TAG, "feedBack %s,%s", id, this)
        }
    }

    /**
     * Each item's fields except uniqueId go into its own object, listed under items beside
     * tab_name and ad_positions. JSONObject.put with a null value removes the key, so null fields
     * are left out.
     */
    fun getAdContextListJson(categoryId: String?): JSONObject? {
        categoryId == null && return null
        getAdContextList(categoryId)?.run {
            val infos = JSONObject()
            val jsonObject = JSONObject()
            jsonObject.put(TAB_NAME, pageName)
            jsonObject.put(AD_POSITIONS, adPositions)
            val jsonArray = JSONArray()
            for (item in items) {
                val json = JSONObject()
                json.put(GROUP_ID, item.groupId)
                json.put(TAG, item.tag)
                json.put(SOURCE, item.source)
                json.put(LABEL, item.label)
                json.put(TIP, item.tip)
                json.put(FILTER_WORDS_CLICK, item.filterWordsClick)
                json.put(ARTICLE_CLASS, item.articleClass)
                // filter_words is written only when the list is non-null, and an empty list still
                // gives an empty array.
                item.filterWords?.run {
                    val feedBacks = JSONArray()
                    forEach {
                        feedBacks.put(it.toJsonObject())
                    }
                    json.put(FILTER_WORDS, feedBacks)
                }
                jsonArray.put(json)
            }
            jsonObject.put(ITEMS, jsonArray)
            // The inner object is stored as a string, giving {"honorboardFeedList":"{...}"}, so a
            // reader must parse the value again.
            infos.put(HONORBOARD_FEED_LIST, jsonObject.toString())
            Logger.d(LOG_TAG, "getAdContextListJson %s,%s", categoryId, infos)
            return infos
        }

        // Reached when no list is registered for categoryId.
        return null
    }
}
