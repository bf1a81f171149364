/*
 * Handles taps on the header buttons of one AI answer floor. The click type given at construction
 * picks the action: expand or fold the answer, copy it, start or resume speech playback, or, for
 * any other value, pass the answer to the PPT or voice entry points. Each branch reads the floor's
 * state from the adapter's view model at adapter.floorPosition and its views from the holder
 * binding. Most branches first close the keyboard and clear the view model's pending state. Every
 * branch, and every early return, pairs an instrumentation enter call with a matching exit call.
 */
package unnamed

import android.content.ClipData
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ReplacementSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import io.noties.markwon.ext.latex.JLatexAsyncDrawableSpan
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.coroutines.launch

/**
 * One instance is bound to one adapter, one holder and one click type, so a single class serves
 * several header buttons through different clickType values.
 */
class AisoHeadClickListener(
    @JvmField val adapter: AiHeadAdapter,
    @JvmField val holder: AiHeadBinding,
    @JvmField val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any clickType other than the three companion constants falls through to the final else
        // branch.
        when (clickType) {
            TYPE_EXPAND_OR_FOLD -> {
                NBSActionInstrumentation.onClickEventEnter(v)

                AppSearchHelper.closeKeyboard(
                    adapter.context,
                    ButtonClickTrack("AisoHead icAiExpandOrFold click"),
                )
                val vm = adapter.answerViewModel
                // The floor's llmCode is looked up by position, and a LOCALSO floor ignores the
                // toggle entirely.
                val llmCode = vm?.floorLlms?.get(adapter.floorPosition)?.llmCode
                if (llmCode == "LOCALSO") {
                    LogUtils.e("AiHeadAdpt", "islocalso, no handle!")
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                // In deep-think mode, unless the last search was personal, the toggle goes on only
                // while adapter.dsNotComplete is true. A null view model skips this check because
                // the comparison to true fails.
                if (vm?.isDeepThink() == true && vm.lastPersonalSearch != true) {
                    if (!adapter.dsNotComplete) {
                        LogUtils.e("AiHeadAdpt", "DS model Not complete state, no handle!")
                        NBSActionInstrumentation.onClickEventExit()
                        return
                    }
                }

                // Outside deep-think mode the toggle is accepted only at search stages 5 and 6. A
                // null view model also skips this check, since null is not equal to false.
                if (vm?.isDeepThink() == false &&
                    vm.getSearchStage() != 5 && vm.getSearchStage() != 6
                ) {
                    LogUtils.e("AiHeadAdpt", "Not complete state, no handle!")
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                vm?.clearPendingState()

                // Deep-think animates between zero and the thinking layout's current height. The
                // normal answer animates between the floor height held in live data and the answer
                // layout's wrap-content height.
                val currentHeight = if (vm?.isDeepThink() == true) {
                    0f
                } else {
                    adapter.floorHeightLive.value.toFloat()
                }
                val thinkingTayout = holder.flAiThink
                val answerTayout = holder.llAiAnswer
                val aimHeight = if (vm?.isDeepThink() == true) {
                    thinkingTayout.height.toFloat()
                } else {
                    answerTayout.wrapContentHeight.toFloat()
                }
                // The per-floor entry in pictureMapStateView picks the direction and defaults to
                // true when absent. When it is true the animation runs from aimHeight down to
                // currentHeight, otherwise the reverse; for example, currentHeight 300 and
                // aimHeight 900 with true animates 900 to 300.
                val isExpand = (vm?.pictureMapStateView?.value?.get(adapter.floorPosition) ?: true) as Boolean
                val modifyStartHeight = if (isExpand) aimHeight.toFloat() else currentHeight
                val modifyEndHeight = if (isExpand) currentHeight else aimHeight.toFloat()

                answerTayout.onLayoutAnimation = true
                val modifyView = if (vm?.isDeepThink() == true) thinkingTayout else answerTayout
                val collapseIcon: HwImageView = holder.icAiExpandOrFold
                // Deep-think uses its own arrow drawables. Both drawables go to the animator so it
                // can set the icon for either end state.
                val collapseDrawable = if (vm?.isDeepThink() == true) {
                    R.drawable.aiso_arrow_up_ds
                } else {
                    R.drawable.ic_aiso_fold
                }
                val expandDrawable = if (vm?.isDeepThink() == true) {
                    R.drawable.aiso_arrow_down_ds
                } else {
                    R.drawable.ic_aiso_expand
                }
                // Resizes modifyView over 450 ms between the two heights and swaps the icon. The
                // lambda runs the adapter's pending code-view tasks for this holder when the
                // animator calls it.
                ViewHeightAnimator.animateHeight(
                    modifyView,
                    collapseIcon,
                    450L,
                    isExpand,
                    modifyStartHeight,
                    modifyEndHeight,
                    false,
                    AnimationOptions(),
                    collapseDrawable,
                    expandDrawable,
                    null,
                    {
                        adapter.executePendingCodeViewTasks(holder)
                    },
                    0,
                )

                // The floor-level animators run only for a non-deep-think answer that already
                // shows non-blank text. The same isExpand value picks the height animator or the
                // collapse animator.
                if (vm?.isDeepThink() == false && holder.tvAiAnswer.hasNonBlankText()) {
                    if (isExpand) {
                        adapter.floorHeightAnimator.value?.start()
                    } else {
                        adapter.floorCollapseAnimator.value?.start()
                    }
                }

                NBSActionInstrumentation.onClickEventExit()
            }

            TYPE_COPY -> {
                NBSActionInstrumentation.onClickEventEnter(v)

                AppSearchHelper.closeKeyboard(
                    adapter.context,
                    ButtonClickTrack("copy btn click"),
                )
                val vm = adapter.answerViewModel
                vm?.clearPendingState()
                // A failure while building or setting the clip is only logged, so the toast is
                // skipped but the exposure tracking below still runs.
                try {
                    // The query word of the floor's chat message becomes the clip label, not its
                    // content. A missing message gives an empty label.
                    val originData = vm?.chatMessages?.get(adapter.floorPosition)?.queryWord ?: ""
                    // The LinkedHashSet keeps images in child order and drops duplicate links. The
                    // cast passed to sanitizeMarkdown depends on it being this concrete type.
                    val imagePath: MutableSet<String> = LinkedHashSet()
                    for (j in 0 until holder.flImages.childCount) {
                        val view = holder.flImages.getChildAt(j)
                        // Only image layouts in flImages whose visibility is not VISIBLE are
                        // written as markdown image syntax, with title as alt text and url as
                        // target.
                        if (view is MarkdownImageLayout && view.visibility != View.VISIBLE) {
                            val imageSource = "![${view.title}](${view.url})"
                            imagePath.add(imageSource)
                        }
                    }

                    val markdownText = adapter.getAnswerText()
                    // The adapter's markdown answer is sanitized together with the collected image
                    // links, and the result becomes the clip text.
                    val answer = MarkdownDefaults.sanitizeMarkdown(markdownText, false, imagePath as LinkedHashSet<String>, false, 8)
                    val cm =
                        adapter.clipboardLiveData.value
                    // If the clipboard live data holds no manager, no clip is set, yet the copied
                    // toast still follows.
                    cm?.setPrimaryClip(ClipData.newPlainText(originData, answer))
                    ToastUtils2.showToast(0, adapter.context.getString(R.string.aiso_toast_copied))
                } catch (e: Throwable) {
                    LogUtils.e("AiHeadAdpt", e)
                }
                adapter.trackModuleExposure("7")

                NBSActionInstrumentation.onClickEventExit()
            }

            TYPE_TTS -> {
                //避免快速连点
                NBSActionInstrumentation.onClickEventEnter(v)
                // A tap that ClickThrottle judges a fast click against the 300 threshold ends the
                // handler here, before any speech state is touched.
                if (ClickThrottle.isFastClick(300, v)) {
                    LogUtils.i("AiHeadAdpt", "isFastClick btnTts")
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                // A local function lets the busy-speaker case return early and still reach the
                // exit call after the call site.
                fun playerPlayFunction() {
                    // While ttsBusy is set, a tap only pauses the speaker.
                    if (adapter.ttsBusy) {
                        adapter.pauseTtsSpeaker()
                        return
                    }
                    val vm: AisoResultViewModel? = adapter.answerViewModel
                    // This value is only logged. The same condition is evaluated again further
                    // down, after restoring state, and can differ then because a restore sets
                    // speaking to true.
                    val isFirstPlay =
                        TtsSpeaker.isReady() && !adapter.ttsManager.speaking.get() && !adapter.ttsManager.allDone.get()
                    LogUtils.i(
                        "AiHeadAdpt",
                        "btnTts Click isFirstPlay: $isFirstPlay floorPosition: ${adapter.floorPosition}",
                    )

                    // When another floor used speech last, that floor's adapter is fetched from
                    // the outer list adapter by lastFloorIndex (0 when unset) and paused if its
                    // audio is ready. This adapter's speech state is then reset.
                    if (vm?.lastFloorIndex != adapter.floorPosition) {
                        val recycleView = adapter.recyclerView
                        (recycleView?.adapter as? AdapterList)?.adapters?.let { data ->
                            val lastIdx = vm?.lastFloorIndex ?: 0
                            (
                                (
                                    data.getOrNull(
                                        lastIdx,
                                    ) as? RecyclerView.Adapter<RecyclerView.ViewHolder>
                                    )?.let {
                                    if (it is AiHeadAdapter) {
                                        if (it.ttsManager.isAudioDataReady()) {
                                            it.pauseTtsSpeaker()
                                        }
                                    }
                                }
                                )
                        }
                        adapter.resetTts()
                    }

                    // Records this floor as the speech owner, so a later tap on another floor
                    // pauses this one.
                    vm?.lastFloorIndex = adapter.floorPosition
                    // Recovery tts data
                    val textContentView = holder.tvAiAnswer
                    // The callback holds the answer text view through a WeakReference, so it does
                    // not keep the view from being collected.
                    adapter.ttsCallbackRef = TtsCallbackRef(WeakReference(textContentView))

                    // Listener A is used below to start a voice task for a queue item, and
                    // listener B becomes the manager's callback on the resume path.
                    adapter.ttsDoneListenerA = PlayDoneListener(adapter)
                    adapter.ttsDoneListenerB = PlayDoneListener(adapter)

                    // Page change restore data
                    val isManagerAlive =
                        (vm?.errorLive?.value as PlaybackInfo?)?.let {
                            it.textQueue.isNotEmpty() || it.currentAudioData != null || it.nextAudioData != null
                        }

                    // Click need to restore tts data
                    if (isManagerAlive ?: true) {
                        LogUtils.i("AiHeadAdpt", "Click need to restore")
                        (vm?.errorLive?.value as PlaybackInfo?).let { playbackInfo ->
                            (playbackInfo ?: PlaybackInfo()).run {
                                // Only a non-empty snapshot is copied into the manager, and
                                // copying marks the manager as speaking.
                                if (textQueue.isEmpty() && currentAudioData == null && nextAudioData == null) {
                                    LogUtils.i("TtsSpeaker", "restorePlaybackInfo: don't need restore")
                                } else {
                                    adapter.ttsManager.textQueue = textQueue
                                    adapter.ttsManager.currentAudio = currentAudioData
                                    adapter.ttsManager.nextAudio = nextAudioData
                                    adapter.ttsManager.currentPosition = currentByteOffset
                                    adapter.ttsManager.speaking.set(true)
                                    LogUtils.i(
                                        "TtsSpeaker",
                                        "restorePlaybackInfo textQueue:${adapter.ttsManager.textQueue.size}" +
                                            " currentAudio:${adapter.ttsManager.currentAudio?.size}" +
                                            " nextAudioData:${adapter.ttsManager.nextAudio?.size}" +
                                            " position ${adapter.ttsManager.currentPosition}",
                                    )
                                }
                            }
                        }

                        // Index, queue and text mapping saved in the view model's live values are
                        // copied back, defaulting to 0, an empty list and an empty pair.
                        adapter.ttsIndex = vm?.emptyLive?.value as Int? ?: 0
                        adapter.ttsQueue = vm?.resultLive?.value as List<String>? ?: emptyList()
                        adapter.ttsTextContent =
                            vm?.retryLive?.value ?: Pair("", emptyList<SpanIndex>())

                        // The saved values are then reset to empty, so a later tap does not
                        // restore the same snapshot again.
                        vm?.mutableError?.setValue(PlaybackInfo())
                        vm?.mutableResult?.setValue(emptyList<String>())
                        vm?.mutableEmpty?.setValue(0)
                        vm?.mutableRetry?.setValue(Pair("", emptyList<SpanIndex>()))
                    }

                    // This is a first play only when the speaker is ready and the manager is
                    // neither speaking nor finished. Otherwise playback resumes or restarts.
                    if (TtsSpeaker.isReady() && !adapter.ttsManager.speaking.get() && !adapter.ttsManager.allDone.get()) {
                        LogUtils.i("AiHeadAdpt", "btnTts isFirstPlay")
                        adapter.ttsPausedFlag = false
                        val answerMarkdown = vm?.floorTexts?.get(adapter.floorPosition) ?: ""
                        val answerText = vm?.floorAnswerTexts?.get(adapter.floorPosition) ?: ""
                        LogUtils.i("AiHeadAdpt", "answer markdown $answerMarkdown$answerText")

                        // 添加索引映射数据构建
                        val spanned = textContentView.text as? Spanned
                        // Builds the text to speak plus indexMap, which holds one SpanIndex per
                        // appended character pointing back into the displayed text. The two
                        // therefore stay equal in length.
                        adapter.ttsTextContent = if (spanned != null) {
                            val length = spanned.length
                            val builder = StringBuilder()
                            val indexMap = ArrayList<SpanIndex>()
                            var position = 0
                            var lastPrefixSpan: NumberMarginSpan? = null
                            try {
                                // Walks the displayed text one character at a time, but jumps past
                                // a whole atomic span at once.
                                while (position < length) {
                                    val atomicSpans = ArrayList<Any>()
                                    val next = position + 1
                                    atomicSpans.addAll(spanned.getSpans(position, next, ReplacementSpan::class.java))
                                    atomicSpans.addAll(spanned.getSpans(position, next, SpanKindB::class.java))
                                    atomicSpans.addAll(spanned.getSpans(position, next, AtomicTextSpan::class.java))
                                    atomicSpans.addAll(spanned.getSpans(position, next, JLatexAsyncDrawableSpan::class.java))
                                    if (atomicSpans.isNotEmpty()) {
                                        // Whole span is taken at once; latex is read as blanks
                                        val span = atomicSpans[0]
                                        val spanStart = spanned.getSpanStart(span)
                                        position = spanned.getSpanEnd(span)
                                        if (span is JLatexAsyncDrawableSpan) {
                                            // For example, a latex span covering 10 to 14 appends
                                            // four spaces and four SpanIndex(10, 14, 1) entries,
                                            // and the walk continues at 14.
                                            val blank = " ".repeat(position - spanStart)
                                            builder.append(blank)
                                            for (k in 0 until blank.length) {
                                                indexMap.add(SpanIndex(spanStart, position, 1))
                                            }
                                        } else {
                                            builder.append(spanned.subSequence(spanStart, position).toString())
                                            for (k in 0 until position - spanStart) {
                                                indexMap.add(SpanIndex(spanStart, position, 1))
                                            }
                                        }
                                        continue
                                    }
                                    // Among the list-number spans at this character, the last one
                                    // returned is used.
                                    val prefixSpans = spanned.getSpans(position, next, NumberMarginSpan::class.java)
                                    val prefixSpan = if (prefixSpans != null && prefixSpans.isNotEmpty()) {
                                        prefixSpans[prefixSpans.size - 1]
                                    } else {
                                        null
                                    }
                                    // The number prefix is added once per span, at its first
                                    // character. It is a newline plus the number with trailing
                                    // non-breaking spaces removed, and every prefix character maps
                                    // to the current position. A number "3." followed by two
                                    // non-breaking spaces appends "\n3." with three entries.
                                    if (prefixSpan != null && prefixSpan !== lastPrefixSpan) {
                                        val prefix = Regex("\\u00A0+\$").replace("\n" + prefixSpan.number, "")
                                        builder.append(prefix)
                                        for (k in 0 until prefix.length) {
                                            indexMap.add(SpanIndex(position, position, 1))
                                        }
                                    }
                                    builder.append(spanned.subSequence(position, next).toString())
                                    indexMap.add(SpanIndex(position, position, 1))
                                    // Remembering the span stops later characters under the same
                                    // number from repeating the prefix. A character with no number
                                    // span sets it back to null.
                                    lastPrefixSpan = prefixSpan
                                    position = next
                                }
                                Pair(builder.toString(), indexMap)
                            } catch (e: Throwable) {
                                LogUtils.e(e)
                                Pair(spanned.toString(), indexMap)
                            }
                        } else {
                            Pair("", emptyList<SpanIndex>())
                        }
                        // Playback runs as a coroutine in the lifecycle scope found for
                        // adapter.context. If no scope is found nothing is launched, though status
                        // "0" is still tracked.
                        ScopeExtensions.lifecycleScopeOf(adapter.context)?.let {
                            it.launch(block = TtsPlayCoroutine(adapter, null))
                        }
                        adapter.trackPlayStatus("0")
                    } else {
                        // On resume the manager takes listener B as callback and moves to the next
                        // text when restore was needed or no snapshot existed.
                        if (isManagerAlive ?: true) {
                            adapter.ttsManager.callback = adapter.ttsDoneListenerB
                            adapter.ttsManager.processNextText(true)
                        }

                        // Allplay update index
                        val queue = adapter.ttsQueue
                        // Restarts the voice task for the current queue item only when ttsIndex
                        // lies inside the queue.
                        if (queue != null && adapter.ttsIndex < queue.size) {
                            queue.getOrNull(adapter.ttsIndex)?.let {
                                adapter.ttsDoneListenerA?.startVoiceTask(it)
                            }
                        }

                        if (TtsSpeaker.isReady() && adapter.ttsManager.audioPlayer != null) {
                            // After all text has been spoken, a tap clears allDone and restarts
                            // the callback host's queue from index 0. It also sets that host's
                            // ttsPausedFlag, which drives the tracking below.
                            if (TtsSpeaker.isReady() && adapter.ttsManager.allDone.get()) {
                                LogUtils.i("TtsSpeaker", "play again")
                                adapter.ttsManager.allDone.set(false)
                                adapter.ttsManager.callback?.host?.run {
                                    ttsIndex = 0
                                    ttsQueue?.let {
                                        ttsManager.speak(it)
                                        // add play first line
                                        if (ttsIndex < it.size) {
                                            it.getOrNull(ttsIndex)?.let { text ->
                                                ttsDoneListenerA?.startVoiceTask(text)
                                            }
                                        }
                                    }
                                    ttsPausedFlag = true
                                }
                            } else {
                                val audioPlayer = adapter.ttsManager.audioPlayer
                                // Otherwise a stopped player resumes: playing is set first, the
                                // pause callback receives true, and the track's head is moved to
                                // the saved pause position before play.
                                if (audioPlayer != null && !audioPlayer.playing) {
                                    audioPlayer.playing = true
                                    val audioTrack = audioPlayer.audioTrack
                                    if (audioTrack != null) {
                                        audioPlayer.pauseCallback?.invoke(true)
                                        audioTrack.playbackHeadPosition = audioPlayer.pausePosition
                                        audioTrack.play()
                                    }
                                }
                            }
                        } else {
                            LogUtils.i("TtsSpeaker", "can't play")
                        }
                        // A set ttsPausedFlag sends status "0" and is cleared; otherwise "2" is
                        // sent.
                        if (adapter.ttsPausedFlag) {
                            adapter.trackPlayStatus("0")
                            adapter.ttsPausedFlag = false
                        } else {
                            adapter.trackPlayStatus("2")
                        }
                    }

                    // The refresh is posted to the main handler, so it runs after this click
                    // handling has returned.
                    adapter.mainHandler.post {
                        adapter.updateRunnable(3)
                    }
                }
                playerPlayFunction()
                NBSActionInstrumentation.onClickEventExit()
            }

            else -> {
                NBSActionInstrumentation.onClickEventEnter(v)

                AppSearchHelper.closeKeyboard(
                    adapter.context,
                    ButtonClickTrack("ppt btn click"),
                )
                val vm = adapter.answerViewModel
                vm?.clearPendingState()
                val answer =
                    vm?.floorAnswerTexts?.get(adapter.floorPosition) ?: ""
                val originData = vm?.chatMessages?.get(adapter.floorPosition)?.queryWord ?: ""
                val context = adapter.context
                // If the displayed answer holds any SpanKindB or latex span, the floor's query
                // word is sent instead of the sanitized answer.
                val spanned = SpannedString.valueOf(holder.tvAiAnswer.text)
                val kindBSpan = spanned.getSpans(0, spanned.length, SpanKindB::class.java)
                val latexSpan = spanned.getSpans(0, spanned.length, JLatexAsyncDrawableSpan::class.java)

                if (kindBSpan.isEmpty() && latexSpan.isEmpty()) {
                    val imagePath: MutableSet<String> = LinkedHashSet()
                    for (j in 0 until holder.flImages.childCount) {
                        val view = holder.flImages.getChildAt(j)
                        // Unlike the copy branch, every MarkdownImageLayout is collected here,
                        // visible or not.
                        if (view is MarkdownImageLayout) {
                            val imageSource = "![${view.title}](${view.url})"
                            imagePath.add(imageSource)
                        }
                    }

                    // isSupportPpt chooses openAiPptCore, otherwise openMagicVoice, and both
                    // receive the same sanitized text.
                    if (adapter.isSupportPpt) {
                        CacheUtils.openAiPptCore(context,
                            MarkdownDefaults.sanitizeMarkdown(answer, false, imagePath as LinkedHashSet<String>, false, 8))
                    } else {
                        CacheUtils.openMagicVoice(context,
                            MarkdownDefaults.sanitizeMarkdown(answer, false, imagePath as LinkedHashSet<String>, false, 8))
                    }
                    LogUtils.i("AiHeadAdpt", "answer gen PPT")
                } else {
                    if (adapter.isSupportPpt) {
                        CacheUtils.openAiPptCore(context, originData)
                    } else {
                        CacheUtils.openMagicVoice(context, originData)
                    }
                    LogUtils.i("AiHeadAdpt", "query gen PPT")
                }
                adapter.trackModuleExposure("14")
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    private companion object {
        // Click types this listener is created with
        const val TYPE_EXPAND_OR_FOLD = 0
        const val TYPE_COPY = 1
        const val TYPE_TTS = 2
    }
}
