/*
 * Keeps the list of negative-feedback reasons offered on feed cards and records which feeds the
 * user gave negative feedback on, for the home page and the result page. Each page's records are a
 * set read from preferences on first use, changed under that set's lock and written back in full
 * after every addition. getNegFeedbacks picks reasons from the feed item, or falls back to the
 * reason list read once from a shared-preferences file and then memoized in cachedNegWords.
 * submitNegFeedback sends one choice to the server, and showFeedbackWindow opens the menu that
 * removes the chosen card.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.NegFeedbackSubmitReq
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack
import com.hihonor.search.feature.mainpage.domain.logic.FeedNegFeedbackRecord
import com.squareup.moshi.Types

object NegFeedbackManager {
    /**
     * The getter is renamed because its default JVM name would clash with getCachedNegWords();
     * null means the list has not been loaded yet, and getCachedNegWords() sets it.
     */
    @get:JvmName("cachedNegWordsValue")
    var cachedNegWords: List<NegativeFeedBack>? = null

    // 首页信息流的负反馈记录
    val activePageRecords = lazy {
        // The Lazy object itself is stored rather than delegated, so callers go through .value,
        // and the preference is read and parsed only on the first .value access.
        val jsonString = AppPreferences.instance.getValue("", "key_negative_feedback_record_home_page")
        // If parsing yields null, the page starts with a new empty set, which later additions fill
        // and persist.
        MoshiHolder.fromJson<MutableSet<FeedNegFeedbackRecord>>(
            jsonString,
            Types.newParameterizedType(
                MutableSet::class.java,
                FeedNegFeedbackRecord::class.java
            )
        ) ?: mutableSetOf()
    }

    // 结果页信息流的负反馈记录
    val resultPageRecords = lazy {
        val jsonString =
            AppPreferences.instance.getValue("", "key_negative_feedback_record_result_page")
        // Same fallback as the home-page set: a null parse result becomes an empty mutable set.
        MoshiHolder.fromJson<MutableSet<FeedNegFeedbackRecord>>(
            jsonString,
            Types.newParameterizedType(
                MutableSet::class.java,
                FeedNegFeedbackRecord::class.java
            )
        ) ?: mutableSetOf()
    }

    /**
     * Only "activePageFeeds" and "resultPageFeeds" record anything; any other scene code is
     * ignored. Because the records live in a set, a duplicate record is not added twice.
     */
    fun addFeedbackRecord(sceneCode: String, feedId: String) {
        // The monitor is the set instance from the Lazy, so concurrent adds for the same scene run
        // one at a time. Adds for the two different scenes do not block each other.
        when (sceneCode) {
            "activePageFeeds" -> {
                // 1. 加锁保证集合操作是线程安全的
                synchronized(activePageRecords.value) {
                    // 2. 添加记录
                    activePageRecords.value.add(FeedNegFeedbackRecord(feedId))

                    // 3. 写回偏好设置
                    val jsonString = MoshiHolder.moshi.adapter<MutableSet<FeedNegFeedbackRecord>>(
                        Types.newParameterizedType(
                            MutableSet::class.java,
                            FeedNegFeedbackRecord::class.java
                        )
                    ).toJson(activePageRecords.value)
                    // The write happens inside the lock, so the last write always holds every
                    // record added so far. The whole set is serialized each time, so the cost
                    // grows with the number of records; a null JSON result is stored as an empty
                    // string.
                    AppPreferences.instance.putValue(
                        "key_negative_feedback_record_home_page",
                        jsonString ?: ""
                    )
                }
            }

            "resultPageFeeds" -> {
                // 1. 加锁保证集合操作是线程安全的
                synchronized(resultPageRecords.value) {
                    // 2. 添加记录
                    resultPageRecords.value.add(FeedNegFeedbackRecord(feedId))

                    // 3. 写回偏好设置
                    val jsonString = MoshiHolder.moshi.adapter<MutableSet<FeedNegFeedbackRecord>>(
                        Types.newParameterizedType(
                            MutableSet::class.java,
                            FeedNegFeedbackRecord::class.java
                        )
                    ).toJson(resultPageRecords.value)
                    // Mirrors the home-page branch under the result-page key and lock.
                    AppPreferences.instance.putValue(
                        "key_negative_feedback_record_result_page",
                        jsonString ?: ""
                    )
                }
            }
        }
    }

    /**
     * Example: a HomeFeed whose cpSrcType is "huoshan" with dislikeReasons [(id "a", name "b")]
     * yields [NegativeFeedBack("a", "b")]. With no reasons it yields one entry with an empty id
     * and the dislike-content text. Any other item, including null, gets the cached list.
     */
    fun getNegFeedbacks(feedItem: Any?): List<NegativeFeedBack> {
        return when (feedItem) {
            is HomeFeed -> {
                if (feedItem?.cpExt?.extMap?.cpSrcType == "huoshan") {
                    // 处理火山类型的负反馈
                    val feedbacks = feedItem.contentCard?.infoStreamExt?.dislikeReasons
                    if (feedbacks.isNullOrEmpty()) {
                        // 如果没有dislikeReasons，返回默认提示
                        listOf(
                            NegativeFeedBack(
                                "",
                                appContext.getString(R.string.feeds_neg_words_dislike_content)
                            )
                        )
                    } else {
                        // 如果有dislikeReasons，转换为NegativeFeedBack类型
                        feedbacks.map { NegativeFeedBack(it.id, it.name) }
                    }
                } else if (feedItem?.cardType == 1007 &&
                    feedItem?.adWrapper?.pictureTextExpressAd != null &&
                    HomeFeedsCloudCtrl.isHuoshanFeedEnabled
                ) {
                    // 处理广告类型
                    val feedbacks = getCachedNegWords()
                    // Only this ad branch replaces an empty cache with the single default entry;
                    // the final else and non-HomeFeed items can return an empty list.
                    if (feedbacks.isEmpty()) {
                        listOf(
                            NegativeFeedBack(
                                "",
                                appContext.getString(R.string.feeds_neg_words_dislike_content)
                            )
                        )
                    } else {
                        feedbacks // 直接返回缓存的内容
                    }
                } else {
                    // 默认返回缓存的内容
                    getCachedNegWords()
                }
            }

            else -> {
                // 默认返回缓存的内容
                getCachedNegWords()
            }
        }
    }

    /**
     * Returns false without a network call when permission is not granted. Otherwise the first
     * handler given to handleTemplate sets true and the second sets false. The result stays null
     * when the repository returns no response.
     */
    suspend fun submitNegFeedback(
        feedId: String,
        reason: Int?,
        reasonId: String?,
        reasonDesc: String?,
        cmsFeedId: String?,
    ): Boolean? {
        // 未授权时不提交
        if (!NetworkStateManager.isGranted(false)) {
            return false
        }

        val feedbacks = NegFeedbackSubmitReq(
            feedId,
            reason,
            reasonId,
            reasonDesc,
            cmsFeedId
        )

        val response = RemoteSearchRepo().submitNegFeedback(feedbacks)
        var submitResult: Boolean? = null
        response?.handleTemplate(
            { _ -> submitResult = true },
            { _ -> submitResult = false })
        return submitResult
    }

    /**
     * Once loaded, even an empty list is cached, so the preferences are not read again until
     * cachedNegWords is set back to null.
     */
    fun getCachedNegWords(): List<NegativeFeedBack> {
        return cachedNegWords
            ?: (SpUtils.getString(appContext, "config_sp_file", "key_negative_feedback_word", "")
                ?.let {
                    // A stored string that fails to parse gives null here, which becomes an empty
                    // list.
                    MoshiHolder.fromJson<MutableList<NegativeFeedBack>>(
                        it,
                        Types.newParameterizedType(
                            MutableList::class.java,
                            NegativeFeedBack::class.java
                        )
                    )
                }
                ?: mutableListOf<NegativeFeedBack>()).also {
                cachedNegWords = it
            }
    }

    /**
     * Opens a home feed card's negative-feedback menu (used by BaseFeedItemHolder, in the form
     * FeedClickHandler opens it): the menu at [feedbackIcon] (the card when there is none), a chosen
     * reason drops the card from the holder's feed list.
     */
    fun showFeedbackWindow(holder: BaseFeedItemHolder, anchorView: View, feedbackIcon: View?) {
        val feed = holder.feed
        val menu = NegFeedbackManager2(holder.context)
        // Only HomeFeed items are removed; other item types are ignored.
        menu.onNegativeClickedListener = { item -> (item as? HomeFeed)?.let { holder.helper?.removeFeed(it) } }
        // A plain View anchor is passed as null, and a card with no feed is shown at position 0.
        menu.show(anchorView as? ViewGroup, feed, feed?.position ?: 0, feedbackIcon ?: anchorView)
    }
}
