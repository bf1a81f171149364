/*
 * Handles taps on local message items and setting items through one View.OnClickListener; the
 * constructor chosen fixes type, and onClick branches on it. Both branches wrap their work in
 * NBSActionInstrumentation enter and exit calls and drop the tap when ClickThrottle.allowClick
 * returns true. Otherwise they parse the item's intent URI, start it as a new, cleared task, save
 * a search-history entry, and then report the click twice: a brain click first, then a regular
 * click. Failures while parsing or launching are only logged, so both reports still run.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.MessageItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import unnamed.EditTextProvider
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

/** 统一的点击监听器，根据 type 区分消息卡片（0）和设置卡片（1）的点击处理 */
class ItemClickListener2 : View.OnClickListener {
    /**
     * Only the constructors set this: 1 in the setting-card form and 0 in the message form.
     * onClick casts owner according to this value, so the two must always agree.
     */
    val type: Int
    val searchResultData: SearchResultData
    val position: Int
    val localItemDataSize: Int
    /**
     * Held as LocalItemView and cast back in onClick to MessageItemView or SettingCardView. The
     * cast only succeeds because each constructor pairs the owner type with its matching type
     * value.
     */
    val owner: LocalItemView
    val data: LocalCommonData

    constructor(
        settingCardView: SettingCardView,
        data2: LocalCommonData,
        flag: Boolean,
        searchResultData2: SearchResultData,
        position2: Int,
        localItemDataSize2: Int,
    ) {
        this.type = 1
        this.owner = settingCardView
        this.data = data2
        this.searchResultData = searchResultData2
        this.position = position2
        this.localItemDataSize = localItemDataSize2
    }

    constructor(
        searchResultData2: SearchResultData,
        position2: Int,
        localItemDataSize2: Int,
        messageItemView: MessageItemView,
        data2: LocalCommonData,
        flag: Boolean,
    ) {
        this.type = 0
        this.searchResultData = searchResultData2
        this.position = position2
        this.localItemDataSize = localItemDataSize2
        this.owner = messageItemView
        this.data = data2
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val messageItemView = owner as MessageItemView
                NBSActionInstrumentation.onClickEventEnter(view)
                // A true result counts as a repeated tap. The tap is logged, the instrumentation
                // bracket is closed, and nothing is launched or reported.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.i("MessageItemView", "isDoubleClick")
                    NBSActionInstrumentation.onClickEventExit()
                } else {
                    LogUtils.i(
                        "MessageItemView",
                        "addMessageItemView, setOnClickListener floorPos${searchResultData.floorPosition}" +
                            ",itemPos$position,localItemDataSize$localItemDataSize",
                    )
                    // The message branch requires data to be a MessageItemData. This cast sits
                    // outside the try, so any other LocalCommonData subtype fails here and not in
                    // the logged catch.
                    val intentData = data as MessageItemData
                    try {
                        // If the top activity is an EditTextProvider, its edit-text helper is
                        // stopped before the message intent starts.
                        if (ActivityStack.getTopActivity() is EditTextProvider) {
                            val activity = ActivityStack.getTopActivity()
                            (activity as EditTextProvider).getEditTextHelper()?.stop()
                        }
                        val intent =
                            Intent.parseUri(intentData.intentUri, Intent.URI_INTENT_SCHEME)
                        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                        // FLAG_ACTIVITY_NEW_TASK, so the target starts as the root of a fresh
                        // task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ActivityLauncher.startActivity(intent, messageItemView.context, null)
                        val title = messageItemView.context.getString(R.string.title_search_mms)
                        messageItemView.saveHistory(
                            title,
                            "com.hihonor.mms",
                            isCamera = true,
                        )
                    } catch (e: Exception) {
                        // The parse, launch and history steps share this catch. A failure in any
                        // of them skips the steps after it but not the reports below.
                        LogUtils.e("MessageItemView", e.message)
                    }
                    messageItemView.reportBrainClick(
                        searchResultData.floorPosition,
                        position,
                        "",
                    )
                    messageItemView.reportClick(
                        searchResultData,
                        position,
                        localItemDataSize,
                    )
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
            else -> {
                val settingCardView = owner as SettingCardView
                NBSActionInstrumentation.onClickEventEnter(view)
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.i("SettingItemView", "isDoubleClick")
                    NBSActionInstrumentation.onClickEventExit()
                } else {
                    try {
                        LogUtils.i("SettingItemView", "click setting item view")
                        val intent =
                            Intent.parseUri(data.intentUri, Intent.URI_INTENT_SCHEME)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("use_transition_animation", false)
                        // The setting intent is started from the top component activity. When
                        // there is none, the launch is skipped, but the history entry is still
                        // saved.
                        val activity =
                            ActivityStack.getTopComponentActivity()
                        if (activity != null) {
                            ActivityLauncher.startActivity(intent, activity, null)
                        }
                        // A null title is saved as an empty string.
                        val title = data.title ?: ""
                        val pkg = "com.android.settings"
                        // The entry stores the intent re-serialised by toUri(0), so it carries the
                        // added launch flags and the extra, not just the raw data.intentUri.
                        val intentUri = intent.toUri(0)
                        settingCardView.saveHistory(
                            title,
                            pkg,
                            intentUri,
                            true,
                            false,
                            isIntent = true,
                        )
                    } catch (e: Exception) {
                        LogUtils.e("SettingCardAdapter", e.toString())
                    }
                    settingCardView.reportBrainClick(
                        searchResultData.floorPosition,
                        position,
                        "",
                    )
                    settingCardView.reportClick(
                        searchResultData,
                        position,
                        localItemDataSize,
                    )
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
        }
    }
}
