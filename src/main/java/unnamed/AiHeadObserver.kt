/*
 * Routes the many LiveData streams of one AI answer header to a single Observer. Each instance is
 * built with a host adapter and a kind number, and onChanged casts the emitted value to the type
 * that kind expects, then updates the host's binding and the answer view model. Branches read
 * shared state from the host (binding, floorPosition, deepThink, lastState, the view model) and
 * several write it back, so kinds interact: kind 1 records lastState after each emission and uses
 * it to gate later transitions, kind 2 stores the keyword Job that kind 1 cancels, and kind 7 tags
 * card holders that kind 13 later finds again. Per-floor maps on the view model (floorImages,
 * floorThinkMap, floorSubTexts, floorWeathers) are written by the live branches so a floor can
 * later be redrawn from saved data instead of the live stream.
 */
package unnamed

import com.hihonor.search.feature.aiso.data.model.BodyReferences
import android.content.res.Configuration
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.ImageInfo
import com.hihonor.search.feature.aiso.data.model.WeatherData
import com.hihonor.search.feature.aiso.view.ThumbnailView
import com.hihonor.search.feature.aiso.view.WrapHeightExposureConstraintLayout
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * 按 kind 分发 AiHead 各 LiveData 的回调。
 */
class AiHeadObserver(
    private val host: AiHeadAdapter,
    private val kind: Int,
) : Observer<Any?> {
    /**
     * The casts use plain `as`, so a value of the wrong type for this kind throws, and so does a
     * null value where the cast target is non-nullable, such as the Int of kinds 0 and 1; kinds 7,
     * 14, 15 and the weather branch cast to nullable types and accept null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Reacts to a change in the visible area by measuring how much of the header is on
            // screen and handing that measurement to a task posted on the root view.
            0 -> { // 可见区域变化
                value as Int
                val binding = host.binding
                if (binding != null) {
                    val viewModel = host.answerViewModel
                    // With no view model the header is always measured; once getSearchStage()
                    // reaches 4 or more, visible-area changes are ignored for this header.
                    if (viewModel == null || viewModel.getSearchStage() < 4) {
                        val rect = Rect()
                        // getLocalVisibleRect fills rect with the on-screen part of headerView; if
                        // headerView is null the rect stays at its zero default, height 0, and no
                        // task is posted.
                        host.headerView?.getLocalVisibleRect(rect)
                        if (rect.height() > 0) {
                            // Posting puts the work on the UI thread's message queue instead of
                            // running it inside this callback; VisibleRectTask receives the same
                            // rect that was just filled.
                            binding.root.post(VisibleRectTask(1, host, binding, rect))
                        }
                    }
                }
            }

            1 -> { // 状态变化
                // The nested checks split states into groups: 0 and 1 start the online search, 2
                // marks the search started, 3 switches to the summary phase, 4 and 11 finish the
                // answer, and any other value may reset the header. For example, state 1 after
                // lastState 0 passes the lastState <= state check and starts the search animation,
                // while state 1 arriving after lastState 2 changes nothing in that branch.
                val state = value as Int
                val binding = host.binding
                if (binding != null) {
                    LogUtils.i("AiHeadAdpt", "stateChg: $state")
                    val handler = host.handler
                    val progressRunnable = host.progressRunnable
                    val floor = host.floorPosition
                    val viewModel = host.answerViewModel
                    val progressBar = binding.progressSearchOnline
                    val loadingNode = binding.ivKeyword
                    if (state != 0 && state != 1) {
                        if (state != 2) {
                            val thinkProgressBar = binding.progressSummary
                            val thinkLoadingNode = binding.ivSummary
                            if (state != 3) {
                                // Only states outside 0–4 and 11 reach this branch; the reset runs
                                // when the root's currentState is at most 1 or at least 3, so a
                                // currentState of exactly 2 leaves the header as it is.
                                if (state != 4 && state != 11) {
                                    val root = binding.root
                                    if (root.currentState <= 1 || root.currentState >= 3) {
                                        host.resetState()
                                    }
                                } else if (host.lastState < 4) {
                                    // In restore mode the floor is redrawn from the saved floor
                                    // texts rather than finished with animations, and the flag is
                                    // cleared first so the next finish takes the normal path.
                                    if (host.restoreMode) {
                                        host.updateRestoreMode(false)
                                        val answerText = viewModel?.floorImages?.get(floor)
                                        // A floor with no saved answer falls back to an empty
                                        // string, and a missing think text likewise becomes empty.
                                        val text: CharSequence = answerText?.text ?: ""
                                        val thinkText = viewModel?.floorThinkTexts?.get(floor) ?: ""
                                        // A deep-think floor restores its saved think text into
                                        // tvAiThink and makes that view visible; otherwise the
                                        // saved answer goes into tvAiAnswer. Plain CharSequences
                                        // are wrapped in SpannableString because setParsedMarkdown
                                        // is given a Spanned.
                                        if (viewModel != null && viewModel.isDeepThink()) {
                                            val thinkView = binding.tvAiThink
                                            thinkView.visibility = View.VISIBLE
                                            viewModel.getAnswerMarkwon(floor, true)?.setParsedMarkdown(
                                                thinkView,
                                                thinkText as? Spanned ?: SpannableString(thinkText)
                                            )
                                            thinkView.notifyStreamStart()
                                        } else {
                                            val answerView = binding.tvAiAnswer
                                            viewModel?.getAnswerMarkwon(floor, null)?.setParsedMarkdown(
                                                answerView,
                                                text as? Spanned ?: SpannableString(text)
                                            )
                                            answerView.notifyStreamStart()
                                        }
                                    } else {
                                        val completeRunnable = host.completeRunnable
                                        // State 4 does the full finish: it applies the state,
                                        // fades out both loading nodes, stops the logo animation,
                                        // cancels the keyword job, sets answerFinished and runs
                                        // completeRunnable after 800 ms; state 11 skips all of
                                        // that and posts completeRunnable at once, without
                                        // applyState.
                                        if (state != 11) {
                                            host.applyState(state)
                                            loadingNode.startFadeOut()
                                            thinkLoadingNode.startFadeOut()
                                            binding.ivAiLogo.cancelAnimation()
                                            // keywordJob is the Job launched by kind 2, so
                                            // cancelling it here stops the keyword refresher once
                                            // the answer is final.
                                            host.keywordJob?.cancel(null)
                                            host.answerFinished = true
                                            handler.postDelayed(completeRunnable, 800L)
                                        } else {
                                            handler.post(completeRunnable)
                                        }
                                    }
                                    // Shared by the restore and normal finish paths: the host is
                                    // notified, both progress bars reset, and tvRefs is shown only
                                    // when referencesState holds a non-empty list; a null view
                                    // model gives null, which isNullOrEmpty treats as empty, so
                                    // the row is hidden.
                                    host.onAnswerFinished()
                                    progressBar.resetProgress()
                                    thinkProgressBar.resetProgress()
                                    binding.tvRefs.setVisible(
                                        !viewModel?.referencesState?.value.isNullOrEmpty()
                                    )
                                }
                            } else {
                                // The online-search progress runnable is removed before the
                                // summary phase starts, so it cannot keep advancing the first bar
                                // after it is reset below.
                                handler.removeCallbacks(progressRunnable)
                                host.applyState(state)
                                // searchFinishedState is observed with host.finishObserver under
                                // the lifecycle owner found from the host context; without an
                                // owner or view model this step is skipped and the finish observer
                                // is not attached.
                                val owner = host.context.lifecycleOwnerOf()
                                if (owner != null && viewModel != null) {
                                    viewModel.searchFinishedState.observe(owner, host.finishObserver)
                                }
                                // The loading indicator passes from the keyword node to the
                                // summary node: the search bar is reset while the summary bar
                                // animates over 500 ms.
                                loadingNode.startFadeOut()
                                thinkLoadingNode.startFadeIn()
                                progressBar.resetProgress()
                                thinkProgressBar.animateProgress(500L)
                            }
                        } else {
                            // searchStarted is set for every state 2, even a stale one, but the
                            // progress runnable is removed and the state applied only when
                            // lastState is at most 2.
                            host.searchStarted = true
                            if (host.lastState <= state) {
                                handler.removeCallbacks(progressRunnable)
                                host.applyState(state)
                            }
                        }
                    } else if (host.lastState <= state) {
                        host.applyState(state)
                        loadingNode.startFadeIn()
                        progressBar.animateProgress(2600L)
                        // The first bar animates over 2600 ms and progressRunnable runs 300 ms
                        // later; states 2 and 3 remove that runnable from the handler.
                        handler.postDelayed(progressRunnable, 300L)
                    }

                    // putIfAbsent never overwrites, so a floor keeps the model that was current
                    // when it first got a state, and switching currentLlm later does not relabel
                    // older floors.
                    viewModel?.floorLlms?.putIfAbsent(floor, viewModel.currentLlm)
                    val llmName = viewModel?.floorLlms?.get(floor)?.llmName
                    val hasLlmName = !llmName.isNullOrEmpty()
                    val stateBg = binding.ivAiStateBg
                    val stateOrRefs = binding.txtAiStateOrRefs1
                    val modelView = binding.tvAiModel
                    // History floors show the model name in txtAiStateOrRefs1 with its background
                    // and hide tvAiModel entirely; live floors show tvAiModel, INVISIBLE rather
                    // than GONE when there is no name so it keeps its space, and hide the other
                    // two views.
                    if (host.isHistory == true) {
                        modelView.visibility = View.GONE
                        stateOrRefs.setVisible(hasLlmName)
                        stateBg.setVisible(hasLlmName)
                        // With an empty or missing llmList all compound drawables are removed from
                        // the label, leaving only its text.
                        if (hasLlmName && viewModel?.llmList.isNullOrEmpty()) {
                            stateOrRefs.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }
                    } else {
                        modelView.visibility = if (hasLlmName) View.VISIBLE else View.INVISIBLE
                        stateOrRefs.visibility = View.GONE
                        stateBg.visibility = View.GONE
                        if (hasLlmName && viewModel?.llmList.isNullOrEmpty()) {
                            modelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }
                    }
                    // The border is left untouched for deep-think floors or when skipBorder is
                    // set; otherwise a non-empty llmList gets the gradient border, and an empty or
                    // null list clears the border flag, background and padding.
                    if (!host.deepThink && !host.skipBorder) {
                        if (!viewModel?.llmList.isNullOrEmpty()) {
                            AiHeadAdapter.showGradientBorder(binding)
                        } else {
                            val border = binding.clAiState
                            border.showGradientBorder = false
                            border.background = null
                            border.setPadding(0, 0, 0, 0)
                        }
                    }
                    // Text is written only when the floor's model name is non-null; an empty name
                    // is still written even though hasLlmName hid or blanked the views above.
                    viewModel?.floorLlms?.get(floor)?.llmName?.let { name ->
                        modelView.text = name
                        stateOrRefs.text = name
                    }
                }
                // lastState is updated even when binding is null, so the gating above keeps
                // following the stream while the header is unbound.
                host.lastState = state
            }

            2 -> { // 关键词气泡更新
                // The refresher is launched in the lifecycle scope found from the host context and
                // its Job kept in keywordJob so a state-4 finish can cancel it; with no scope
                // keywordJob is set to null.
                val keyWords = value as KeyWordsData
                val scope = ScopeExtensions.lifecycleScopeOf(host.context)
                host.keywordJob = scope?.launch(block = AisoStateRefresher(host, keyWords))
            }

            3 -> { // 参考文献气泡更新
                val references = value as List<BodyReferences>
                val floor = host.floorPosition
                val deepThink = host.deepThink

                // For a deep-think floor other than floor 0 with skipRefs set, this one emission
                // is dropped and the flag cleared, so the next references list is the first one
                // used.
                if (deepThink && host.skipRefs && floor != 0) {
                    host.skipRefs = false
                } else {
                    val context = host.context
                    val viewModel = host.answerViewModel
                    // restore holds only when the view model has a pending follow-up, this floor
                    // is deep-think and then-ask is supported; in that case the live list is
                    // ignored and the count comes from the list saved in floorThinkMap, and
                    // nothing happens if none was saved.
                    val restore = viewModel != null && viewModel.hasPendingFollowUp && deepThink &&
                        viewModel.isThenAskSupported()

                    if (restore) {
                        val savedReferences = viewModel?.floorThinkMap?.get(floor)
                        if (!savedReferences.isNullOrEmpty()) {
                            val binding = host.binding
                            if (binding != null) {
                                // getQuantityString picks the plural form for the list size and
                                // formats that same size into the text, so a list of 3 shows the
                                // count 3.
                                binding.tvRefs.text = context.resources.getQuantityString(
                                    R.plurals.aiso_find_reference,
                                    savedReferences.size,
                                    savedReferences.size
                                )
                            }
                        }
                    } else if (references.isNotEmpty()) {
                        // The live list is saved per floor before it is shown, so a later restore
                        // here and the stream-end branches (kinds 6 and 9) can read it; an empty
                        // list changes neither the map nor the text.
                        viewModel?.floorThinkMap?.put(floor, references)
                        val binding = host.binding
                        if (binding != null) {
                            binding.tvRefs.text = context.resources.getQuantityString(
                                R.plurals.aiso_find_reference,
                                references.size,
                                references.size
                            )
                        }
                    }
                }
            }

            4 -> { // 楼层回答更新
                // Uses the same restore test as kind 3: in restore mode the live AnswerText is
                // ignored and the floor's saved text, if any, is bound.
                val answerText = value as AnswerText
                val viewModel = host.answerViewModel
                val restore = viewModel != null && viewModel.hasPendingFollowUp && host.deepThink &&
                    viewModel.isThenAskSupported()
                if (restore) {
                    val savedText = host.answerViewModel?.floorImages?.get(host.floorPosition)
                    if (savedText != null) {
                        host.bindAnswerText(savedText)
                    }
                } else {
                    // Outside restore mode the live text, the view model's current thinkText and
                    // thinkInfo are stored under this floor before binding, so floorImages holds
                    // the latest streamed answer; kind 9 later cuts this entry to the shown
                    // length.
                    host.answerViewModel?.floorImages?.put(host.floorPosition, answerText)
                    host.answerViewModel?.let { it.floorThinkTexts?.put(host.floorPosition, it.thinkText) }
                    host.answerViewModel?.let { it.floorThinkInfos?.put(host.floorPosition, it.thinkInfo) }
                    host.bindAnswerText(answerText)
                }
            }

            5 -> { // 楼层副文本更新
                val answerText = value as AnswerText
                val viewModel = host.answerViewModel
                val restore = viewModel != null && viewModel.hasPendingFollowUp && host.deepThink &&
                    viewModel.isThenAskSupported()
                val text = answerText.text
                val floor = host.floorPosition
                if (restore) {
                    // Unlike kind 4, restore seeds the cache with the live value only when the
                    // floor has none and then binds whatever is stored, so the first sub-text seen
                    // in restore mode is kept and later ones are ignored.
                    viewModel?.floorSubTexts?.putIfAbsent(floor, answerText)
                    val savedText = viewModel?.floorSubTexts?.get(floor)
                    if (savedText != null) {
                        host.bindSubText(savedText.text)
                    }
                } else {
                    // Outside restore mode every emission overwrites the floor's sub-text before
                    // it is bound.
                    viewModel?.floorSubTexts?.put(floor, answerText)
                    host.bindSubText(text)
                }
            }

            6 -> { // 思考流结束
                val finished = value as Boolean
                // A deep-think floor's thinking has ended: its answer began.
                if (finished && host.deepThink) host.isDeepThinkEnded = true
                val binding = host.binding
                if (binding != null && finished) {
                    val thinkView = binding.tvAiThink
                    thinkView.notifyStreamEnd()
                    val viewModel = host.answerViewModel
                    // At search stage 9 or 10 the think stream is stopped where it is, and
                    // stopStreaming returns how much of the think text was shown.
                    if (viewModel != null && (viewModel.getSearchStage() == 9 || viewModel.getSearchStage() == 10)) {
                        val shownLength = thinkView.stopStreaming()
                        val refsView = binding.tvRefs
                        // Nothing shown and no weather data: both the tvRefs row and the host's
                        // reference section are hidden; otherwise tvRefs shows only if this floor
                        // has saved references, and the reference section is made visible.
                        if (shownLength <= 0 && viewModel.weatherStateView.value == null) {
                            refsView.visibility = View.GONE
                            host.setReferenceVisible(false)
                        } else {
                            refsView.setVisible(
                                !viewModel.floorThinkMap?.get(host.floorPosition).isNullOrEmpty()
                            )
                            host.setReferenceVisible(true)
                        }
                    } else {
                        // Outside stages 9 and 10 the end of thinking starts the answer stream in
                        // tvAiAnswer.
                        binding.tvAiAnswer.notifyStreamStart()
                    }
                }
            }

            7 -> { // 本地结果卡片
                // Local cards are rebuilt from scratch on each emission: removeAllViews drops the
                // old holders, and the container is hidden for a null or empty list.
                val results = value as List<SearchResultData>?
                val binding = host.binding ?: return

                val localResult = binding.flLocalResult
                localResult.removeAllViews()
                localResult.setVisible(!results.isNullOrEmpty())

                val tpId = host.tpId
                // History floors get no subTpId; that value also decides the card background and
                // is copied into the tracking bean.
                val subTpId = if (host.isHistory == true) {
                    null
                } else {
                    "H26"
                }
                val viewModel = host.answerViewModel
                val title =
                    viewModel?.floorTitles?.get(host.floorPosition) ?: ""
                val webRequestId = host.webRequestId
                val llmCode = viewModel?.currentLlmCode()
                val firstTitle = viewModel?.getFirstTitle()
                val thenAskCount = viewModel?.thenAskCount
                val scene = viewModel?.preProcess?.scene

                // One AiTrackBean is shared by every card built in this emission, both as holder
                // callback and as adapter footerHolder.
                val trackBean = AiTrackBean(
                    tpId,
                    subTpId,
                    title,
                    webRequestId,
                    llmCode,
                    firstTitle,
                    thenAskCount,
                    null,
                    scene,
                    0
                )

                results?.forEach { result ->
                    val cards = ArrayList<LocalCommonData>()
                    cards.addAll(result.itemResults)
                    val pkgName = result.pkgName
                    // Each result's package name selects a card type from 1 to 6 and a type name;
                    // any other package maps to -1 and is skipped below.
                    val (type, typeName) = when (pkgName) {
                        "com.hihonor.brain.personalknowledge" -> 1 to "knowledge"
                        "com.hihonor.photos" -> 3 to "pic"
                        FileSuggestConfig.FILE_SUGGEST_PACKAGE -> 2 to "localFile"
                        "com.hihonor.notepad" -> 4 to "notepad"
                        "com.hihonor.collectcenter" -> 5 to "collect"
                        "com.hihonor.calendar" -> 6 to "calendar"
                        else -> -1 to ""
                    }
                    // A card is built only when the result has items and a known type, so a known
                    // package with zero items produces no view.
                    if (cards.isNotEmpty() && type >= 0) {
                        val holder = HotelCardHolder(
                            typeName,
                            localResult,
                            type,
                            host.exposureHelper,
                        )
                        val itemViewInside = holder.itemView
                        localResult.addView(itemViewInside)
                        // The holder is stored as a view tag under R.id.ly_hotel so the
                        // configuration branch can find it again from the container's children.
                        itemViewInside.setTag(R.id.ly_hotel, holder)

                        holder.items = cards
                        holder.callback = trackBean
                        // Both heights are zeroed, the same reset kind 13 performs before changing
                        // the span count.
                        holder.collapsedHeight = 0
                        holder.expandedHeight = 0
                        val background = holder.cardLayout
                        // The background follows subTpId, so history floors get the plain card
                        // background.
                        val aiSearch = trackBean.subTpId == "H26"
                        if (aiSearch) {
                            background.setBackgroundResource(R.drawable.bg_ai_hotel_card_aisearch)
                        } else {
                            background.setBackgroundResource(R.drawable.bg_ai_hotel_card)
                        }
                        val holderContext = holder.context
                        holder.titleView.text = when (type) {
                            1 -> holderContext.resources.getString(R.string.personal_knowledge)
                            2 -> holderContext.resources.getString(R.string.title_search_file)
                            3 -> holderContext.resources.getString(R.string.gallery)
                            4 -> holderContext.resources.getString(R.string.app_notes_name)
                            // The collection card's title comes from the app label of its package
                            // rather than from a string resource.
                            5 -> PackageUtils.getAppLabel("com.hihonor.collectcenter")
                            6 -> holderContext.resources.getString(R.string.title_search_calendar)
                            else -> ""
                        }

                        val cardCount = cards.size
                        val spanCount = holder.spanCount
                        val moreView = holder.expandLayout
                        val contentLayout = holder.space
                        // The expand row and spacer appear only when the cards exceed three rows:
                        // with spanCount 2, seven cards show them and six do not.
                        if (cardCount > spanCount * 3) {
                            contentLayout.visibility = View.VISIBLE
                            moreView.visibility = View.VISIBLE
                            // applyOffset is given the negative card padding for type 1 and 0 for
                            // every other type.
                            if (type == 1) {
                                applyOffset(-holder.cardPadding, contentLayout)
                            } else {
                                applyOffset(0, contentLayout)
                            }
                        } else {
                            contentLayout.visibility = View.GONE
                            moreView.visibility = View.GONE
                        }
                        val adapter = holder.adapter
                        LogUtils.i("HotelVh", "setData_${adapter.hotelTag} size:${cards.size}")
                        adapter.footerHolder = trackBean
                        val adapterItems = adapter.items
                        // The adapter's own list is cleared and refilled from cards, then fully
                        // redrawn with notifyDataSetChanged.
                        adapterItems.clear()
                        adapterItems.addAll(cards)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            8 -> { // 错误
                // Errors are only logged with the floor position; no view changes.
                val error = value as AiError
                LogUtils.e(
                    "AiHeadAdpt",
                    "error happen: $error floorPs: ${host.floorPosition}"
                )
            }

            9 -> { // 回答流结束
                val finished = value as Boolean
                val binding = host.binding
                if (binding != null && finished) {
                    // Image visibility is updated before the answer stream is told it has ended.
                    host.updateImageVisibility()
                    val answerView = binding.tvAiAnswer
                    answerView.notifyStreamEnd()
                    val viewModel = host.answerViewModel
                    if (viewModel != null && (viewModel.getSearchStage() == 9 || viewModel.getSearchStage() == 10)) {
                        // 按已显示长度截断并保存
                        val shownLength = answerView.stopStreaming()
                        val floor = host.floorPosition
                        // A floor with no saved answer gets an empty AnswerText, so fullText is
                        // empty and the cut below is empty too.
                        val savedText = viewModel.floorImages?.get(floor) ?: AnswerText()

                        val fullText = savedText.text
                        LogUtils.i(
                            "AiHeadAdpt",
                            "floorPs:$floor restore: $shownLength, ${fullText.length}"
                        )
                        // min keeps the end inside the text: shownLength 120 on a 100-character
                        // answer cuts at 100, and shownLength 40 keeps the first 40 characters.
                        val shownText = MarkdownDefaults.subSequenceNoCopy(fullText, 0, min(shownLength, fullText.length))

                        // summaryState gets the cut text as well, while the floor map is written
                        // only for a real floor, not -1, so a later restore shows exactly what was
                        // displayed.
                        viewModel.summaryState.value = AnswerText(shownText)
                        if (floor != -1) {
                            viewModel.floorImages?.put(floor, AnswerText(shownText))
                        }

                        val refsView = binding.tvRefs
                        // Same visibility rule as kind 6, except that a deep-think view model
                        // keeps the references row when nothing was shown.
                        if (shownLength <= 0 && viewModel.weatherStateView.value == null) {
                            if (!viewModel.isDeepThink()) {
                                refsView.visibility = View.GONE
                                host.setReferenceVisible(false)
                            }
                        } else {
                            refsView.setVisible(
                                !viewModel.floorThinkMap?.get(floor).isNullOrEmpty()
                            )
                            host.setReferenceVisible(true)
                        }
                    }
                }
            }

            10 -> { // 刷新图片宽度
                // On true every MarkdownImageLayout in flImages reloads at host.contentWidth;
                // other children are skipped.
                if (value as Boolean) {
                    host.binding?.flImages?.forEach { view ->
                        if (view is MarkdownImageLayout) {
                            view.loadImage(host.contentWidth)
                        }
                    }
                }
            }

            11 -> { // 展开/折叠状态
                val expands = value as Map<Int, Boolean>
                val binding = host.binding
                if (binding != null) {
                    // A floor missing from the map counts as expanded.
                    val expanded = expands[host.floorPosition] ?: true
                    val description = ExpandDescriptions.getExpandDescription(expanded)
                    val expandIcon = binding.icAiExpandOrFold
                    expandIcon.contentDescription = description
                    val viewModel = host.answerViewModel
                    // Deep-think view models use the up and down arrows, others the fold and
                    // expand icons; the content description follows the same expanded flag.
                    expandIcon.setImageResource(
                        if (expanded) {
                            if (viewModel?.isDeepThink() == true) {
                                R.drawable.aiso_arrow_up_ds
                            } else {
                                R.drawable.ic_aiso_fold
                            }
                        } else {
                            if (viewModel?.isDeepThink() == true) {
                                R.drawable.aiso_arrow_down_ds
                            } else {
                                R.drawable.ic_aiso_expand
                            }
                        }
                    )
                    // The think icon is refreshed only for a deep-think view model and only when
                    // think content exists, this floor is deep-think, or its thinking has ended as
                    // recorded by kind 6.
                    if (viewModel != null && viewModel.isDeepThink() &&
                        (viewModel.hasThinkContent || host.deepThink || host.isDeepThinkEnded)
                    ) {
                        host.updateThinkIcon(binding)
                    }
                }
            }

            12 -> { // 清除焦点
                value as Boolean
                // Focus is cleared from both the answer and the query text views; an unbound
                // header does nothing.
                host.binding?.let { binding ->
                    binding.tvAiAnswer.clearFocus()
                    binding.tvAiQuery.clearFocus()
                }
            }

            13 -> { // 屏幕配置变化
                value as Configuration
                LogUtils.i("AiHeadAdpt", "configObserver")
                // On a configuration change every width-dependent part is redone; contentWidth is
                // recomputed before the image reloads below so they use the new width.
                host.startAdScroll()
                host.thumbnailView?.adjustHeight()
                host.contentWidth = host.computeContentWidth()
                host.binding?.let {
                    val flImages = it.flImages
                    flImages?.forEach { view ->
                        if (view is MarkdownImageLayout) {
                            view.loadImage(host.contentWidth)
                        }
                    }
                }
                // Thumbnail children recompute their height separately from the markdown images
                // reloaded above.
                host.binding?.flImages?.forEach { view ->
                    if (view is ThumbnailView) {
                        view.adjustHeight()
                    }
                }

                val videoManager = host.aiVideoManager
                // Each tracked video entry recomputes its maximum size before the video manager
                // gets the config dispatch.
                for (viewData: ExposureManager2.Entry in videoManager.videoEntries) {
                    val itemViewHolder = viewData.viewHolder
                    itemViewHolder.aspectLayout.updateMaxWh()
                }
                videoManager.dispatch("config", true)
                host.binding?.let {
                    val flLocalResult = it.flLocalResult
                    flLocalResult?.forEach { view ->
                        val holder = view.getTag(R.id.ly_hotel) as? HotelCardHolder

                        holder?.let { h ->
                            val isSplit = DeviceUtil2.isSplitAllowed()
                            val spanCount = if (isSplit) 2 else 1
                            if (h.spanCount != spanCount) {
                                // A span change resets cached heights, updates the adapter and the
                                // staggered layout manager, sets the list height to WRAP_CONTENT
                                // so it remeasures, and rebinds only the visible range with
                                // payload 4 instead of a full redraw.
                                h.collapsedHeight = 0
                                h.expandedHeight = 0
                                h.spanCount = spanCount
                                val adapter = h.adapter
                                adapter.spanCount = spanCount
                                adapter.updateLayout()
                                (h.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.spanCount =
                                    spanCount
                                val cardView = h.listLayout
                                cardView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                cardView.requestLayout()
                                adapter.notifyItemRangeChanged(0, adapter.visibleItemCount(h.expanded), 4)
                                LogUtils.i(
                                    "HotelVh",
                                    "updateSpanCount_${h.title} span:$spanCount, expand:${h.expanded}"
                                )
                            }
                        }
                    }
                }
            }

            14 -> { // 图片信息
                val imageInfo = value as ImageInfo?
                val viewModel = host.answerViewModel
                // The image info is stored per floor even when it is null, replacing any earlier
                // entry for that floor.
                viewModel?.floorImageInfos?.put(host.floorPosition, imageInfo)
                val currentLlmCode = viewModel?.powerBy?.currentLlmCode
                // Thumbnails are shown only when the powered-by model code equals "NAMISO" and the
                // info holds at least one image.
                if (currentLlmCode == "NAMISO" && imageInfo != null) {
                    val images = imageInfo.images
                    if (images != null && images.size > 0) {
                        host.showThumbnails(imageInfo)
                    }
                }
            }

            15 -> { // 缩略图更新
                val update = value as Boolean?

                if (update == true) {
                    host.binding?.flImages?.forEach { child ->
                        if (child is ThumbnailView) {
                            // Each ThumbnailView is matched to its list by imageListId among the
                            // risk-filtered images for this floor, keyed by the floor number as a
                            // string; when a match is found the thumbnails are re-rendered and the
                            // span's imageInfo is replaced by a copy with the filtered list, so
                            // later updates start from it.
                            val imageListId = child.span.imageInfo?.imageListId

                            val viewModel = host.answerViewModel
                            val filteredImages = viewModel?.buildRiskFilteredImages()

                            val newImageList = (
                                filteredImages?.get(
                                    host.floorPosition.toString()
                                ) as List<ImageInfo>?
                                )?.find {
                                it.imageListId == imageListId
                            }?.images

                            LogUtils.i("ThumbnailView", "updateData ${newImageList?.size}")
                            if (newImageList != null) {
                                child.renderThumbnails(newImageList)
                                val span = child.span
                                span.imageInfo =
                                    span.imageInfo?.copy(images = newImageList)
                            }
                        }
                    }
                }
            }

            else -> { // 天气卡片
                // Every kind above 15 lands here; a null weather value or an unbound header
                // returns at once, before anything is saved for the floor.
                val data = (value as WeatherData?) ?: return
                val binding = host.binding ?: return

                LogUtils.i("AiHeadAdpt", "load weacard")

                val floor = host.floorPosition
                val viewModel = host.answerViewModel
                viewModel?.floorWeathers?.put(floor, data)

                host.setReferenceVisible(true)
                // DAYS and TODAY are tested one after the other on the same string, so one
                // emission builds at most one card, while the touch listeners at the end go to
                // every card bound so far.
                if (data.weatherType == "DAYS") { // 多日天气卡片
                    // ViewStub.inflate can run only once per stub, so a later DAYS update for
                    // this binding reuses the card bound by the first one.
                    val existingDays = host.daysBinding
                    val daysWeatherBinding = if (existingDays != null && binding.daysWeatherStub.parent == null) {
                        existingDays
                    } else {
                        val stub = binding.daysWeatherStub.inflate()
                        // If the inflated view is not a WrapHeightExposureConstraintLayout the
                        // whole callback returns, which also skips the touch listeners at the end.
                        val root = stub as? WrapHeightExposureConstraintLayout ?: return
                        DaysWeatherBinding.bind(root)
                    }
                    host.daysBinding = daysWeatherBinding

                    val locationIcon = daysWeatherBinding.ivLocation
                    val locationView = daysWeatherBinding.tvLocationWeather
                    // The location icon and text are shown together only when an address is
                    // present.
                    if (data.address != null) {
                        locationView.setVisible(true)
                        locationIcon.setVisible(true)
                        locationView.text = data.address
                    } else {
                        locationView.setVisible(false)
                        locationIcon.setVisible(false)
                    }

                    daysWeatherBinding.ivWeatherBg.loadBackground(
                        data.daysWeather?.backgroundPic,
                        SearchCallbackHandler(15)
                    )

                    // A new horizontal layout manager and adapter are set on every DAYS update,
                    // replacing the previous ones.
                    val layoutManager = LinearLayoutManager(
                        host.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    daysWeatherBinding.rvDaysWeather.layoutManager = layoutManager

                    val daysWeather = data.daysWeather
                    val currentDateTime = data.currentDateTime
                    val details = daysWeather?.details
                    // Forecast rows are built only when details is non-empty; otherwise the
                    // adapter gets an empty list.
                    val weatherList: List<DayForecastData> = if (daysWeather != null && !details.isNullOrEmpty()) {
                        val unitC = AppContextHolder2.getAppContext().getString(R.string.temperature_unit_C)
                        val placeholder = AppContextHolder2.getAppContext().getString(R.string.temperature_placeholder)
                        // today defaults to the device date and is replaced by currentDateTime
                        // only when that parses as an ISO yyyy-MM-dd date; runCatching turns a
                        // parse failure into null, which keeps the default.
                        var today = LocalDate.now()
                        if (currentDateTime != null) {
                            val parsedToday = runCatching { LocalDate.parse(currentDateTime) }.getOrNull()
                            if (parsedToday != null) {
                                today = parsedToday
                            }
                        }
                        // Range bounds are parsed the same way; a missing or unparsable bound
                        // becomes null and disables the range check below.
                        val startDate = if (daysWeather.startTime != null) {
                            runCatching { LocalDate.parse(daysWeather.startTime) }.getOrNull()
                        } else {
                            null
                        }
                        val endDate = if (daysWeather.endTime != null) {
                            runCatching { LocalDate.parse(daysWeather.endTime) }.getOrNull()
                        } else {
                            null
                        }
                        details.map { detail ->
                            var dateTalkBack = ""
                            var dayName = ""
                            var dateText = ""
                            var date: LocalDate? = null
                            if (detail.weatherUpdateTime != null) {
                                date = runCatching { LocalDate.parse(detail.weatherUpdateTime) }.getOrNull()
                                if (date != null) {
                                    // The day name starts as the full weekday name in the
                                    // Locale.CHINA form, and the date text is month/day without
                                    // zero padding; rows without a parsable date keep empty
                                    // strings.
                                    dayName = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA)
                                    dateText = "${date.monthValue}/${date.dayOfMonth}"
                                    dateTalkBack = AppContextHolder2.getAppContext().getString(
                                        R.string.weather_date_talkback,
                                        date.monthValue.toString(),
                                        date.dayOfMonth.toString()
                                    )
                                }
                            }
                            // Temperatures are truncated to Int for the spoken text; a null
                            // temperature contributes an empty string, which is filtered out
                            // below.
                            val highTalkBack = detail.highTemp?.let {
                                AppContextHolder2.getAppContext().getString(R.string.high_temperature_talkback, it.toInt().toString())
                            } ?: ""
                            val lowTalkBack = detail.lowTemp?.let {
                                AppContextHolder2.getAppContext().getString(R.string.low_temperature_talkback, it.toInt().toString())
                            } ?: ""
                            var isToday = false
                            var inRange = false
                            if (date != null) {
                                val unit = ChronoUnit.DAYS
                                // between counts whole days from today: 0 names the row today, -1
                                // yesterday, 1 tomorrow, and any other value keeps the weekday
                                // name.
                                val between = unit.between(today, date)
                                isToday = between == 0L
                                if (isToday) {
                                    dayName = AppContextHolder2.getAppContext().getString(R.string.today)
                                } else if (between == -1L) {
                                    dayName = AppContextHolder2.getAppContext().getString(R.string.yesterday)
                                } else if (between == 1L) {
                                    dayName = AppContextHolder2.getAppContext().getString(R.string.tomorrow)
                                }
                                // inRange needs both bounds; with the end before the start it is
                                // only logged and stays false. Otherwise a date is in range when
                                // it lies on or between them: start on the 1st and end on the 3rd
                                // gives the 1st fromStart 0 and toEnd 2, in range, while the 4th
                                // has toEnd -1 and is out.
                                if (startDate != null && endDate != null) {
                                    if (endDate.isBefore(startDate)) {
                                        LogUtils.i("AiWeather", "endD < startD")
                                    } else {
                                        val fromStart = unit.between(startDate, date)
                                        val toEnd = unit.between(date, endDate)
                                        inRange = fromStart >= 0L && toEnd >= 0L
                                    }
                                }
                            }
                            val iconRes = weatherIconRes(detail.weatherDes, true)
                            val weatherIcon = detail.weatherIcon
                            val weatherText = detail.weatherText ?: ""
                            // Undated rows are neither past nor today.
                            val isPast = date != null && date.isBefore(today)
                            // The spoken description joins only the non-empty parts, using the
                            // default ", " separator of joinToString.
                            val talkBack = listOf(dayName, dateTalkBack, detail.weatherText, highTalkBack, lowTalkBack)
                                .filter { !it.isNullOrEmpty() }
                                .joinToString()
                            // Numeric temperatures fall back to 0, while the display strings fall
                            // back to the placeholder, each followed by the Celsius unit.
                            DayForecastData(
                                detail.highTemp ?: 0,
                                detail.lowTemp ?: 0,
                                "${detail.highTemp ?: placeholder}$unitC",
                                "${detail.lowTemp ?: placeholder}$unitC",
                                dayName,
                                dateText,
                                iconRes,
                                weatherIcon,
                                weatherText,
                                talkBack,
                                isPast,
                                isToday,
                                inRange
                            )
                        }
                    } else {
                        emptyList()
                    }
                    // The last row with isBefore set marks the last past day; the adapter gets the
                    // next index, the first non-past row, or 0 when no row is past because
                    // indexOfLast then returns -1.
                    val lastPastIndex = weatherList.indexOfLast { it.isBefore }

                    val recyclerView = daysWeatherBinding.rvDaysWeather
                    val dayAdapter = WeatherDayAdapter(
                        host.context,
                        recyclerView,
                        lastPastIndex + 1,
                        weatherList,
                        host.isHistory
                    )
                    // PREVENT keeps the RecyclerView from restoring saved scroll state into this
                    // adapter.
                    dayAdapter.stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                    recyclerView.adapter = dayAdapter
                    // startAdScroll runs after the new adapter is set, as it also does on
                    // configuration changes.
                    host.startAdScroll()
                } // end of 多日天气卡片
                if (data.weatherType == "TODAY") { // 当日天气卡片
                    // Like the days stub, this inflate is valid only once per binding, so a later
                    // TODAY update reuses the card bound by the first one.
                    val existingToday = host.todayBinding
                    val todayBinding = if (existingToday != null && binding.todayWeatherStub.parent == null) {
                        existingToday
                    } else {
                        TodayWeatherBinding.bind(binding.todayWeatherStub.inflate() as? WrapHeightExposureConstraintLayout ?: return)
                    }
                    host.todayBinding = todayBinding
                    val root = todayBinding.root

                    val address = data.address
                    val todayWeather = data.todayWeather
                    // The card's content description joins address, weather text and current, high
                    // and low temperatures, skipping empty parts; without todayWeather it is
                    // empty.
                    val talkBack = if (todayWeather == null) {
                        ""
                    } else {
                        val currentTalkBack = todayWeather.currentTemp?.let {
                            AppContextHolder2.getAppContext().getString(R.string.current_temperature_talkback, it.toInt().toString())
                        } ?: ""
                        val highTalkBack = todayWeather.highTemp?.let {
                            AppContextHolder2.getAppContext().getString(R.string.high_temperature_talkback, it.toInt().toString())
                        } ?: ""
                        val lowTalkBack = todayWeather.lowTemp?.let {
                            AppContextHolder2.getAppContext().getString(R.string.low_temperature_talkback, it.toInt().toString())
                        } ?: ""
                        listOf(address, todayWeather.weatherText, currentTalkBack, highTalkBack, lowTalkBack)
                            .filter { !it.isNullOrEmpty() }
                            .joinToString()
                    }
                    root.contentDescription = talkBack

                    val placeholder = AppContextHolder2.getAppContext().getString(R.string.temperature_placeholder)
                    val unit = AppContextHolder2.getAppContext().getString(R.string.temperature_unit)
                    // isdayt is true when there is no todayWeather or isDayLight is null or 1; any
                    // other value passes false to weatherIconRes.
                    val isdayt = data.todayWeather?.let { weather ->
                        (weather.isDayLight == null || weather.isDayLight == 1)
                    } ?: true
                    val icSource = weatherIconRes(data.todayWeather?.weatherDes, isdayt)

                    LogUtils.i("AiHeadAdpt", "w isdayt:$isdayt")
                    // 当前天气图标
                    val weatherIcon = data.todayWeather?.weatherIcon
                    // With no remote icon string the local resource is used directly; otherwise
                    // the remote icon is loaded with the local one as both placeholder and error
                    // image.
                    if (weatherIcon.isNullOrEmpty()) {
                        todayBinding.weatherIcon.setImageResource(icSource)
                        LogUtils.i("AiHeadAdpt", "load ic local")
                    } else {
                        todayBinding.weatherIcon.loadImage(
                            data.todayWeather?.weatherIcon,
                            placeholder = icSource,
                            errorHolder = icSource,
                        )
                    }

                    // 当前温度
                    todayBinding.tvCurrentTemp.text =
                        data.todayWeather?.currentTemp?.toString() ?: placeholder

                    // 位置
                    todayBinding.tvLocation.text = data.address ?: ""

                    // 天气描述
                    todayBinding.tvWeatherText.text = data.todayWeather?.weatherText ?: ""

                    // 最高温
                    todayBinding.tvHighTemp.text = "${data.todayWeather?.highTemp ?: placeholder}$unit"

                    // 最低温
                    todayBinding.tvLowTemp.text = "${data.todayWeather?.lowTemp ?: placeholder}$unit"

                    todayBinding.ivWeatherBg.loadBackground(
                        data.todayWeather?.backgroundPic,
                        SearchCallbackHandler(16)
                    )

                    val exposureWeather = data.todayWeather
                    // Exposure data is bound only when todayWeather exists and an exposure view is
                    // found above the root; the returned map is then filled with the tracking
                    // fields for this floor.
                    if (exposureWeather != null) {
                        val map = root.findExposureView()?.exposureData()?.bindExposureData(
                            "881301010035",
                            exposureWeather,
                            ExposureStatusHelper,
                            null,
                            null,
                            0,
                            256
                        )
                        if (map != null) {
                            map["event_type"] = "1"
                            map["ai_module"] = "13"
                            map["tp_id"] = host.tpId
                            // sub_tp_id is added only for non-history floors, matching the subTpId
                            // rule used for local cards.
                            if (host.isHistory != true) {
                                map["sub_tp_id"] = "H26"
                            }
                            map["item_pos"] = "0"
                            map["item_count"] = "1"
                            map["req_id"] = viewModel?.floorTitles?.get(floor) ?: ""
                            map["web_req_id"] = host.webRequestId
                            map["llm_code"] = if (viewModel != null) viewModel.currentLlmCode() else ""
                            // The then-ask fields are added only when thenAskCount is not -1.
                            if (viewModel != null && viewModel.thenAskCount != -1) {
                                map["then_ask_id"] = viewModel.getFirstTitle()
                                map["then_ask_idx"] = viewModel.thenAskCount.toString()
                            }
                        }
                    }

                    // AiHeadLayoutTask is posted on the card root so it runs after this card has
                    // been bound.
                    todayBinding.root.post(AiHeadLayoutTask(host, 1))
                } // end of 当日卡片

                // Both cards share one AiHeadAction; ClickCardListener receives 0 for the today
                // card and 1 for the days card, and a card not yet bound gets no listener.
                val cardAction = AiHeadAction(host, 8)
                host.todayBinding?.root?.setOnTouchListener(
                    ClickCardListener(
                        0,
                        cardAction,
                    )
                )
                host.daysBinding?.root?.setOnTouchListener(
                    ClickCardListener(
                        1,
                        cardAction,
                    )
                )
            }
        }
    }
}
