/*
 * Shows text that arrives in pieces, along with its code, image, video and rich-media spans. While
 * streaming is on, setText keeps the newest text in fullText and does not hand it to TextView. A
 * self-reposting tick (runStreamTick) re-snapshots that text into segments, reposts frameCallback
 * and keeps a moving glow on the last line. Once streamEnded is set, the tick stops, lets the line
 * backgrounds fade and, if stopStreaming was called, cuts the shown text to the recorded index.
 * onDraw layers several things under the base text: highlight ranges, code backgrounds, a clip for
 * the pending tail line and per-line gradient backgrounds that fade by 0.1 per frame. Media spans
 * are posted once each through SpanClickRunnable, deduplicated by shared key sets.
 * notifyStreamStart (also posted 500 ms after attach) must run before setText for the streaming
 * path to apply, and resetState returns the view to static mode.
 */
package com.hihonor.search.feature.aiso.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.SystemClock
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.DragEvent
import android.view.MotionEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import unnamed.AiImageSlot
import unnamed.AttrIds
import androidx.appcompat.widget.AppCompatTextView
import unnamed.BlankLineSpan
import unnamed.BlockSpan
import unnamed.ClearLinesRunnable
import kotlinx.coroutines.Job
import unnamed.HighlightRange
import unnamed.ImageSpan2
import unnamed.IndexInfo
import unnamed.InvalidClickHelper
import unnamed.ClickableLinkSpan
import androidx.collection.SparseArrayCompat
import kotlinx.coroutines.launch
import unnamed.PillTextSpan
import unnamed.MonospaceIndentSpan
import unnamed.MonospaceSpan
import unnamed.RichMediaLayoutParams
import unnamed.Segment
import unnamed.SpanClickRunnable
import unnamed.StreamFrameRunnable
import unnamed.RoundCornerBgSpan
import unnamed.ThemeType
import unnamed.VideoItemHolder
import unnamed.ViewFinder

/**
 * StreamTextView
 * 流式文字+富文本+视频+图片 展示
 */
class StreamTextView : AppCompatTextView {

    /**
     * The caller's context is wrapped in the theme chosen by ViewFinder before it reaches the base
     * class, so styled attributes resolve against that theme. Attributes are read by index from
     * AttrIds.streamTextView. Property initializers such as the default gradientColors and
     * gradientStops run before this body, so resources read here replace those defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        ContextThemeWrapper(
            context,
            ViewFinder.getThemeResId(ThemeType.DEFAULT, context),
        ),
        attrs,
        0,
    ) {
        // highlightPaint has no initializer, so it must be assigned here. Its shader is left empty
        // and built on the first drawHighlights call.
        highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
        }
        // Recycled at the end of the constructor, after both nested arrays have been read and
        // recycled.
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.streamTextView)
        // Missing attributes fall back to the same dimension resource, so the corner radius and
        // the padding default to one value.
        spanCornerRadius = typedArray.getDimension(
            4,
            context.resources.getDimension(R.dimen.magic_corner_radius_xsmal),
        )
        spanPadding = typedArray.getDimension(
            1,
            context.resources.getDimension(R.dimen.magic_corner_radius_xsmal),
        )
        paintColor = typedArray.getColor(
            0,
            Color.TRANSPARENT,
        )
        // The resource is an array of colors. An entry that reads as 0 (missing, or fully
        // transparent black) is dropped, so an array of five with one such entry yields four
        // gradient colors.
        val colorMapResId = typedArray.getResourceId(
            2,
            0,
        )
        if (colorMapResId != 0) {
            // gradientColors is assigned inside apply, and the typed array is recycled right
            // after.
            val colorsTypedArray = resources.obtainTypedArray(colorMapResId).apply {
                gradientColors = Array(length()) {
                    val color = getColor(it, 0)
                    if (color != 0) color else null
                }.filterNotNull().toTypedArray().toIntArray()
            }
            colorsTypedArray.recycle()
        }

        val stopsResId = typedArray.getResourceId(
            3,
            0,
        )
        // Stops are filtered on their own: negative entries are dropped and 0f is kept, so a list
        // of 0, 0.5, -1, 1 becomes 0, 0.5, 1.
        if (stopsResId != 0) {
            val stopsTypedArray = resources.obtainTypedArray(stopsResId).apply {
                gradientStops = Array(length()) {
                    val stop = getFloat(it, 0f)
                    if (stop >= 0) stop else null
                }.filterNotNull().toTypedArray().toFloatArray()
            }
            stopsTypedArray.recycle()
        }
        typedArray.recycle()
    }

    /**
     * A distance in pixels; onTouchEvent treats a press that moves less than this on both axes as
     * a tap.
     */
    private val touchSlopValue = 5
    private val lineRect = RectF()
    private val gradientPaint = Paint()
    /**
     * Maps a line index to an alpha from 0 to 1. onDraw sets the last five lines back to 1 on
     * every frame until linesCleared is set, and lowers every entry by 0.1 per frame, never below
     * 0.
     */
    private val lineAlphas = SparseArrayCompat<Float>()
    /**
     * The highest line whose drawn alpha fell below 0.1. The gradient loop starts after it, so
     * faded lines are not painted again until resetState sets it back to -1.
     */
    private var lastFadedLine = -1
    /**
     * When true, notifyStreamEnd on empty text fires onAnimationEndListener at once.
     */
    var allowEmptyTriggerEnd = true

    /**
     * Bypasses the setText override, so the text reaches TextView without going through the
     * streaming checks. Resume, stop truncation and the static path all use it.
     */
    fun invokeSuperSetText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
    }

    // ====== 流式控制核心状态 ======
    @JvmField
    var streamIdle = true
    /**
     * runStreamTick checks this on each tick and stops once it is true. notifyStreamEnd and
     * resetState set it, and notifyStreamStart clears it together with streamIdle, which selects
     * static mode in setText, getText and onDraw.
     */
    private var streamEnded = true
    /**
     * Set once the end of the stream has been handled. After that, onDraw stops resetting the last
     * five lines to full alpha, so they fade out too.
     */
    private var linesCleared = false
    /**
     * Set by stopStreaming. While it is true, setText skips the streaming path and applies text
     * directly, and the end-of-stream tick truncates to stopIndex.
     */
    var streamStopRequested = false
    /**
     * Captured only on the first stopStreaming call; later calls return the same value.
     */
    private var stopIndex = 0 // stopStreaming时的停止位置
    /**
     * The JVM name is changed because the currentIdx property below already generates a
     * getCurrentIdx getter, and the two would otherwise clash.
     */
    @JvmName("currentIndex")
    fun getCurrentIdx(): Int = currentIdx

    // ====== 富文本状态管理 ======
    var currentIdx = 0 // 当前已显示字符下标
    /**
     * runStreamTick keeps this inside segments after each re-snapshot and moves it forward past
     * segments that end before currentIdx.
     */
    var segmentIndex = -1 // 当前segment下标
    /**
     * Only touched when runStreamTick clamps it to the last segment.
     */
    private var lastSegmentIndex = 0 // 上一次segment下标
    /**
     * Holds the latest text given to setText. getText returns it while streaming, even when
     * TextView itself holds less.
     */
    var fullText: CharSequence = "" // 当前全文
    /**
     * runStreamTick compares this by reference (!==). A new CharSequence instance therefore
     * triggers a re-snapshot even when its content is equal.
     */
    private var lastSnapshotText: CharSequence = "" // 上一次快照全文
    /**
     * setText compares its length with fullText to decide whether growing text restarts the frame
     * runnable.
     */
    var spannableSnapshot: Spannable = SpannableString.valueOf(fullText) // 当前快照，用于富文本渲染
    var segments: List<Segment> = emptyList() // 分段
    /**
     * Bound to this view. It is always removed before being posted in setText, so at most one copy
     * is queued from there.
     */
    private val frameCallback = StreamFrameRunnable(this)

    /**
     * 0 means unset. The first tick stamps the time, and ticks at least 100 ms after that stamp
     * run the glow update. cancelAnimation resets it to 0.
     */
    private var lastTickTime = 0L
    /**
     * The line count the tail path and glow animator were last built for. When it equals
     * lineCount, the tick only restarts a stopped animator and onDraw draws the glow.
     */
    private var animatedLineCount = 0
    private var lineAnimator: ValueAnimator? = null

    // Glow 发光相关
    private val glowPaint = Paint()
    /**
     * Positions paired one to one with glowColors for the 80-pixel gradient band the animator
     * slides across the last line.
     */
    private val glowPositions = floatArrayOf(0f, 0.5f, 1f)
    private val glowColors = intArrayOf(
        Color.parseColor("#00FFFFFF"),
        Color.parseColor("#CCFFAB3E"),
        Color.parseColor("#00FFFFFF"),
    )
    private val highlightPaint: Paint
    /**
     * The rectangle around the last line, rebuilt in runStreamTick. onDraw fills it with
     * glowPaint, clipped to clipPath.
     */
    private var tailPath: Path? = null

    // ====== 定时器 ======
    var typewriterTicker: Runnable? = null
    /**
     * A coroutine in the view's lifecycle scope. It is cancelled before each relaunch in setText
     * and by cancelAnimation and resetState.
     */
    private var animationJob: Job? = null // 流式动画job

    /**
     * While true, streaming setText keeps text in fullText instead of the base view, and getText
     * returns fullText.
     */
    private val keepSourceText = true

    /**
     * Marks the stream as finished. Work beyond the flag happens only when the view is idle: the
     * end listener fires and media spans not seen yet are posted. While streaming, runStreamTick
     * does the finishing work.
     */
    fun notifyStreamEnd() {
        streamEnded = true
        LogUtils.i(TAG, "notifyStreamEnd")
        // text here is the getText override, so it is fullText when not idle. With empty text and
        // allowEmptyTriggerEnd, the listener fires even though streaming did not end through a
        // tick.
        if (text.isEmpty() && allowEmptyTriggerEnd) {
            onAnimationEndListener?.invoke()
        } else if (streamIdle && text.isNotEmpty()) {
            LogUtils.i(TAG, "already end")
            onAnimationEndListener?.invoke()
            if (text is Spanned) {
                val highlightSpans = (text as Spanned).getSpans(
                    0,
                    (text as Spanned).length,
                    VideoItemHolder::class.java,
                )
                if (highlightSpans.isNotEmpty()) {
                    for (span in highlightSpans) {
                        val start = (text as Spanned).getSpanStart(span)
                        val end = (text as Spanned).getSpanEnd(span)
                        // The key is start, end and spanId. It is shared with setText and onDraw,
                        // so a span already posted from either place is not posted again; the
                        // check relies on IndexInfo equality.
                        val spanInfo = IndexInfo(start, end, span.spanId)
                        if (!videoKeys.contains(spanInfo)) {
                            videoKeys.add(spanInfo)
                            // Posted to the message queue rather than run inline, so handlers run
                            // after the current call returns.
                            post(SpanClickRunnable(this, "VIDEO", span))
                        }
                    }
                }
            }
            // The same once-only posting, here for AiImageSlot spans tagged "IMAGE_LIST".
            if (text is Spanned) {
                val highlightSpans = (text as Spanned).getSpans(
                    0,
                    (text as Spanned).length,
                    AiImageSlot::class.java,
                )
                if (highlightSpans.isNotEmpty()) {
                    for (span in highlightSpans) {
                        val start = (text as Spanned).getSpanStart(span)
                        val end = (text as Spanned).getSpanEnd(span)
                        val spanInfo = IndexInfo(start, end, span.spanId)
                        if (!imageKeys.contains(spanInfo)) {
                            imageKeys.add(spanInfo)
                            post(SpanClickRunnable(this, "IMAGE_LIST", span))
                        }
                    }
                }
            }
            // The same once-only posting, here for RichMediaLayoutParams spans tagged
            // "RICH_MEDIA".
            if (text is Spanned) {
                val highlightSpans = (text as Spanned).getSpans(
                    0,
                    (text as Spanned).length,
                    RichMediaLayoutParams::class.java,
                )
                if (highlightSpans.isNotEmpty()) {
                    for (span in highlightSpans) {
                        val start = (text as Spanned).getSpanStart(span)
                        val end = (text as Spanned).getSpanEnd(span)
                        val spanInfo = IndexInfo(start, end, span.spanId)
                        if (!richMediaKeys.contains(spanInfo)) {
                            richMediaKeys.add(spanInfo)
                            post(SpanClickRunnable(this, "RICH_MEDIA", span))
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the base text, not the override, so during streaming it reflects what TextView holds
     * rather than fullText.
     */
    fun hasNonBlankText(): Boolean {
        val s = super.getText() ?: return false
        return !s.isBlank()
    }

    /**
     * Left empty, so scroll requests made by anyone, TextView included, leave the content
     * unscrolled.
     */
    override fun scrollTo(x: Int, y: Int) {
    }

    /**
     * There are two paths. While streaming, non-empty text goes only to fullText and the animation
     * is started or restarted. Otherwise the text is applied to the base view at once and treated
     * as fully shown.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        fullText = text ?: ""
        // All four conditions must hold. Empty text, static mode or a requested stop fall through
        // to the direct path below.
        if (!text.isNullOrEmpty() && keepSourceText && !streamIdle && !streamStopRequested) {
            // The first non-empty text of a stream creates the ticker and posts it. Later ticks
            // keep reposting the same ticker every 16 ms.
            if (typewriterTicker == null) {
                // 动画未启动，初始化并启动动画
                val ticker = Runnable { runStreamTick(this) }
                typewriterTicker = ticker
                post(ticker)
            } else if (spannableSnapshot.isNotEmpty() && spannableSnapshot.length < fullText.length) {
                // snapshot有内容且全文更长，说明有新增，重启动画
                animationJob?.cancel(null)
                // Runs only when the snapshot is non-empty and shorter than the new text, for
                // example snapshot 40 chars and new text 55. Shorter or equal text does not
                // restart anything here; the ticker's reference check still re-snapshots it.
                // Without a lifecycle owner, no job starts.
                animationJob = findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
                    scope.launch {
                        // Re-snapshotting first updates lastSnapshotText, so the next tick sees no
                        // change and does not re-snapshot again.
                        snapshotText()
                        // The new text is shown from where the typewriter stands.
                        removeCallbacks(frameCallback)
                        // The removal just above keeps at most one frameCallback queued when text
                        // arrives faster than frames.
                        post(frameCallback)
                    }
                }
            }
            // 不直接赋值text，由动画逻辑决定何时赋值
            return
        }

        // currentIdx jumps to the end and a snapshot is taken, so if streaming later starts on
        // this text, it counts the whole text as already shown.
        if (keepSourceText) {
            invokeSuperSetText(text, type)
            currentIdx = fullText.length
            snapshotText()
        } else {
            invokeSuperSetText(text, type)
        }
        // In static mode only image slots are posted here. Video and rich-media spans are posted
        // by notifyStreamEnd or by the streaming onDraw loop.
        if (streamIdle) {
            // 静态文本时直接渲染所有AiImageSlot
            val textToCheck = this.text
            (textToCheck as? Spanned)?.let { spanned ->
                val aiImageSlots = spanned.getSpans(0, spanned.length, AiImageSlot::class.java)
                if (aiImageSlots.isNotEmpty()) {
                    for (span in aiImageSlots) {
                        val start = spanned.getSpanStart(span)
                        val end = spanned.getSpanEnd(span)
                        val spanInfo = IndexInfo(start, end, span.spanId)

                        if (!imageKeys.contains(spanInfo)) {
                            imageKeys.add(spanInfo)
                            post(SpanClickRunnable(this, "IMAGE_LIST", span))
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns selection and the movement method off now and restores both on a later pass of the
     * message queue. The movement method is captured before it is cleared. Any failure is
     * swallowed by runCatching.
     */
    fun disableSelection() {
        if (!isTextSelectable) return // 如果当前不可选中，不需要操作

        runCatching {
            val movementMethod = movementMethod
            setTextIsSelectable(false)
            setMovementMethod(null)

            post {
                setTextIsSelectable(true)
                setMovementMethod(movementMethod)
            }
        }
    }

    // ====== 启动/重启流式动画 ======
    fun notifyStreamStart() {
        // Both flags must be cleared before setText for the text to take the streaming path.
        // onAttachedToWindow also calls this after a delay.
        streamEnded = false
        streamIdle = false
        LogUtils.i(TAG, "notifyStreamStart")
    }

    /**
     * Timers and animation are stopped only when a ticker exists and the view is not already
     * paused. The paused flag is set in every case.
     */
    fun pauseAnimation() {
        if (typewriterTicker != null && !animationPaused) {
            LogUtils.i(TAG, "pauseAnimate")
            removeCallbacks(frameCallback)
            removeCallbacks(typewriterTicker)
            cancelAnimation()
        }
        animationPaused = true
    }

    /**
     * Resets the timestamp and the animated line count, so the next tick rebuilds the tail path
     * and animator. Update listeners pile up on each rebuild in runStreamTick and are all dropped
     * here, but only if the animator was started.
     */
    fun cancelAnimation() {
        lastTickTime = 0L
        animatedLineCount = 0
        lineAnimator?.takeIf { it.isStarted }?.apply {
            end()
            removeAllListeners()
        }
        animationJob?.cancel(null)
    }

    /**
     * Returns to static mode, so setText applies text directly until notifyStreamStart runs again.
     * Media key sets, currentIdx and the snapshot are kept. Posted callbacks are not removed here.
     */
    fun resetState() {
        LogUtils.i(TAG, "resetState")
        typewriterTicker = null
        streamIdle = true
        lineAlphas.clear()
        lastFadedLine = -1
        linesCleared = false
        streamEnded = true
        streamStopRequested = false
        animationPaused = false
        animationJob?.cancel(null)
        animationJob = null
    }

    /**
     * Rather than continuing from where it stopped, resume shows the whole fullText at once, marks
     * it all as shown and reposts the ticker. It acts only if a ticker exists and the view was
     * paused.
     */
    fun resumeAnimation() {
        if (typewriterTicker != null && animationPaused) {
            LogUtils.i(TAG, "resumeAnimate")
            invokeSuperSetText(fullText, TextView.BufferType.SPANNABLE)
            disableSelection()
            currentIdx = fullText.length
            snapshotText()
            post(typewriterTicker)
        }
        animationPaused = false
    }
    /**
     * Set by pauseAnimation and cleared by resumeAnimation and resetState. It gates both methods,
     * so repeated pause or resume calls do nothing extra.
     */
    private var animationPaused = false

    /**
     * Idempotent. For example, a first call at currentIdx 120 and a second at 150 both return 120.
     */
    fun stopStreaming(): Int {
        if (!streamStopRequested) {
            streamStopRequested = true
            stopIndex = currentIdx // 记录当前停止位置
        }
        LogUtils.i(TAG, "stopStreaming: $stopIndex")
        return stopIndex
    }

    /**
     * lastSnapshotText is updated before the spannable is built, which is the reference
     * runStreamTick compares against. Segments are recomputed from the new snapshot on every call.
     */
    fun snapshotText() {
        lastSnapshotText = fullText
        spannableSnapshot = SpannableString.valueOf(lastSnapshotText)
        segments = ViewFinder.splitSegments(spannableSnapshot).segments
    }

    /**
     * While streaming, callers (including notifyStreamEnd and onDraw) see fullText rather than
     * what the base view currently holds.
     */
    override fun getText(): CharSequence {
        val baseText = super.getText()

        return if (keepSourceText && !streamIdle) {
            fullText
        } else {
            baseText
        }
    }

    /**
     * Runs once per tick with view being this instance. Text changes come first, then the end of
     * the stream, then the glow; every other path reposts the ticker after 16 ms.
     */
    fun runStreamTick(view: StreamTextView) {
        // 如果 fullText 有变化，需要更新快照
        if (view.lastSnapshotText !== view.fullText) {
            view.snapshotText()
            // 同步 segmentIndex 到新快照
            if (view.segmentIndex >= view.segments.size) {
                view.segmentIndex = view.segments.size - 1
                view.lastSegmentIndex = view.segments.size - 1
            }
            // Advances past segments that end before currentIdx. With ends at 10, 25 and 40,
            // currentIdx 30 and segmentIndex 0, it stops at 2. Index -1 finds no segment and reads
            // its end as 0, so it advances whenever currentIdx is above 0.
            while (
                view.segmentIndex < view.segments.size - 1 &&
                (view.segments.getOrNull(view.segmentIndex)?.end ?: 0) < view.currentIdx
            ) {
                view.segmentIndex++
            }
            // This branch returns without scheduling the ticker again; the next step is left to
            // frameCallback.
            view.cancelAnimation()
            view.post(view.frameCallback)
            return
        }
        // End of stream: the ticker is not reposted after this, so the tick chain ends here.
        if (view.streamEnded) {
            LogUtils.i(TAG, "streamEnd")
            // 停止流式动画
            view.cancelAnimation()
            val layout = view.layout
            if (layout != null) {
                val lineCount = layout.lineCount
                if (lineCount >= 1) {
                    LogUtils.i(TAG, "clearLinesBg")
                    val lastLine = lineCount - 1
                    val alphas = view.lineAlphas
                    // 最后一行还没有透明度记录时，补齐最后5行
                    if (alphas.indexOfKey(lastLine) < 0) {
                        for (i in maxOf(0, lineCount - 5) until lineCount) {
                            alphas.append(i, 1.0f)
                        }
                    }
                    // From here on, onDraw stops resetting alphas, and ClearLinesRunnable is
                    // posted with the current line count.
                    view.linesCleared = true
                    view.post(ClearLinesRunnable(view, lineCount))
                }
            }

            if (view.streamStopRequested) {
                LogUtils.i(TAG, "stop: ${view.stopIndex}, ${view.lastSnapshotText.length}")
                val sourceText = view.lastSnapshotText
                // Coerced to the snapshot length: stopIndex 120 on a 90-char snapshot keeps 90.
                // Spans inside the kept range carry over to the new SpannableString.
                val truncatedIndex = view.stopIndex.coerceAtMost(sourceText.length)
                val truncatedText = sourceText.subSequence(
                    0,
                    truncatedIndex,
                )
                view.invokeSuperSetText(SpannableString(truncatedText), TextView.BufferType.SPANNABLE)
            }
            return
        }

        // 初始化时间戳
        if (view.lastTickTime == 0L) {
            // The first tick after a reset only records the time. The glow work below waits until
            // at least 100 ms have passed.
            view.lastTickTime = SystemClock.elapsedRealtime()
        } else if (SystemClock.elapsedRealtime() - view.lastTickTime >= 100) {
            // With an unchanged line count, the only work is to restart the animator if something
            // stopped it.
            if (view.animatedLineCount == view.lineCount) {
                view.lineAnimator?.takeIf { !it.isStarted }?.start()
            } else {
                // Builds the tail rectangle over the last line from x 0 to endX, where endX is the
                // line's right edge plus both paddings. clipRect and the rounded clipPath cover
                // the same area, and onDraw clips the glow to them.
                if (view.layout != null) {
                    if (view.tailPath == null) {
                        view.tailPath = Path()
                    }
                    val endX =
                        view.layout.getLineRight(view.lineCount - 1)
                            .toInt() + view.totalPaddingStart + view.totalPaddingEnd
                    val p1 = Point(0, view.layout.getLineTop(view.lineCount - 1))
                    val p2 = Point(endX, view.layout.getLineTop(view.lineCount - 1))
                    val p3 = Point(endX, view.layout.getLineBottom(view.lineCount - 1))
                    val p4 = Point(0, view.layout.getLineBottom(view.lineCount - 1))
                    val endY = view.layout.getLineBottom(view.lineCount - 1)
                    val startY = view.layout.getLineTop(view.lineCount - 1)
                    view.clipRect.set(0f, startY.toFloat(), endX.toFloat(), endY.toFloat())
                    view.clipPath.reset()
                    view.clipPath.addRoundRect(
                        view.clipRect,
                        view.spanCornerRadius,
                        view.spanCornerRadius,
                        Path.Direction.CW,
                    )
                    view.tailPath?.reset()
                    view.tailPath?.moveTo(p1.x.toFloat(), p1.y.toFloat())
                    view.tailPath?.lineTo(p2.x.toFloat(), p2.y.toFloat())
                    view.tailPath?.lineTo(p3.x.toFloat(), p3.y.toFloat())
                    view.tailPath?.lineTo(p4.x.toFloat(), p4.y.toFloat())
                    view.tailPath?.close()
                }
                val newCount = view.lineCount

                if (view.layout != null) {
                    // Recording the count here makes later ticks skip the rebuild until the layout
                    // gains or loses a line.
                    view.animatedLineCount = newCount
                    val endX =
                        view.layout.getLineRight(view.lineCount - 1)
                            .toInt() + view.totalPaddingStart + view.totalPaddingEnd
                    if (view.lineAnimator == null) {
                        // The range runs from -160 to endX plus 160, so the 80-wide band enters
                        // fully from the left and leaves past the right edge. With endX 600 it
                        // sweeps from -160 to 760 in 2000 ms, linearly and repeating.
                        view.lineAnimator = ValueAnimator.ofFloat(-80f * 2, endX + 80f * 2).apply {
                            repeatCount = ValueAnimator.INFINITE
                            interpolator = LinearInterpolator()
                        }
                    } else {
                        view.lineAnimator?.setFloatValues(-80f * 2, endX + 80f * 2)
                        // An animator that already exists gets the new range and is ended, then
                        // restarted below with the new duration.
                        view.lineAnimator?.end()
                    }
                    view.lineAnimator?.duration = 2000
                    // A listener is added on each rebuild. It builds a new gradient at the current
                    // offset and invalidates, so onDraw paints the moved band.
                    view.lineAnimator?.addUpdateListener { animation ->
                        val offsetX = animation.animatedValue as Float
                        val shaderWidth = 80f
                        val shader = LinearGradient(
                            offsetX,
                            0f,
                            offsetX + shaderWidth,
                            0f,
                            view.glowColors,
                            view.glowPositions,
                            Shader.TileMode.CLAMP,
                        )
                        view.glowPaint.setShader(shader)
                        view.invalidate()
                    }
                    view.lineAnimator?.start()
                }
            }
        }
        // 16 ms between ticks. Only the paths above that return early skip this.
        view.postDelayed(view.typewriterTicker, 16)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Half a second after every attach, streaming flags are switched on, so later setText
        // calls take the streaming path unless resetState runs afterwards.
        postDelayed({ notifyStreamStart() }, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the animation is cancelled; the posted ticker and frameCallback stay queued.
        cancelAnimation()
    }

    /**
     * After a drop, the end of a drag or an exit, an ACTION_UP is synthesized at x 0 and the
     * vertical center of the visible rect and passed to onTouchEvent. There it is compared with
     * the last ACTION_DOWN position. The event is recycled afterwards, and the method returns true
     * unless something throws.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        try {
            super.onDragEvent(event)
            if (event?.action == DragEvent.ACTION_DROP ||
                event?.action == DragEvent.ACTION_DRAG_ENDED ||
                event?.action == DragEvent.ACTION_DRAG_EXITED
            ) {
                // 拖拽结束后补发一个抬起事件
                val rect = Rect()
                getLocalVisibleRect(rect)
                val touchEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    0f,
                    rect.exactCenterY(),
                    0,
                )
                onTouchEvent(touchEvent)
                touchEvent.recycle()
            }
            return true
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            return false
        }
    }

    /**
     * Both are built in runStreamTick for the last line and used in onDraw to clip the glow path.
     */
    private val clipPath = Path()
    private val clipRect = RectF()
    /**
     * showTail, tailLine and tailOffsetX are set only by setPendingLine. tailLine -1 turns the
     * tail clip off.
     */
    private var showTail = false
    private var tailLine = -1
    private var tailOffsetX = 0

    /**
     * Drawing order: highlight ranges, code-block backgrounds, inline code backgrounds, then the
     * tail clip, then the streaming line backgrounds and glow, and finally the base text. Because
     * the clip is applied before super.onDraw, text in the clipped area of the tail line is not
     * drawn.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            if (highlightSpans.isNotEmpty()) {
                drawHighlights(canvas)
            }
        } catch (_: Throwable) {
            LogUtils.e(TAG, "highlight error")
        }

        // spannedText comes from the getText override, while the local text below shadows it with
        // the layout's own text. Span lookups therefore follow what is laid out.
        val spannedText = text as? Spanned
        val lay = layout
        val text = layout.text
        val spannedLayout = text as? Spanned
        // paint is the same paint the base class draws text with, so its color is restored once
        // the code backgrounds are done.
        val originalColor = paint.color
        paint.color = paintColor
        val spanPadding = spanPadding
        val rectF = spanRect

        // 1. 处理代码块背景（绘制）
        val monospaceIndentSpans = spannedLayout?.getSpans(
            0,
            spannedLayout.length,
            MonospaceIndentSpan::class.java,
        )
        // Each MonospaceIndentSpan gets one rounded rectangle across the full layout width, from
        // the top of its first line to the bottom of its last. spanPadding is used as the corner
        // radius.
        monospaceIndentSpans?.forEach { span ->
            val spanStart = spannedLayout.getSpanStart(span)
            val spanEnd = spannedLayout.getSpanEnd(span)
            val startLine = lay.getLineForOffset(spanStart)
            val endLine = lay.getLineForOffset(spanEnd)
            val spanStartY = lay.getLineTop(startLine)
            val spanEndY = lay.getLineBottom(endLine)
            rectF.top = spanStartY.toFloat()
            rectF.bottom = spanEndY.toFloat()
            rectF.left = totalPaddingStart.toFloat()
            rectF.right = totalPaddingStart + lay.getWidth().toFloat()
            canvas.drawRoundRect(rectF, spanPadding, spanPadding, paint)
        }

        // 2. 单行/多行内联代码块背景（由MonospaceSpan驱动）
        val inlineSpans = spannedLayout?.getSpans(
            0,
            spannedLayout.length,
            MonospaceSpan::class.java,
        )
        // Offsets are pulled in by one character at each end before measuring. A span from 10 to
        // 20 is measured from 11 to 19. Rectangles are inset 2 px top and bottom and widened by
        // spanPadding on each side.
        inlineSpans?.forEach { span ->
            val start = spannedLayout.getSpanStart(span) + 1
            val end = spannedLayout.getSpanEnd(span) - 1
            val startLine = lay.getLineForOffset(start)
            val endLine = lay.getLineForOffset(end)
            if (startLine == endLine) {
                val top = lay.getLineTop(startLine)
                val bottom = lay.getLineBottom(endLine)
                val startX = lay.getPrimaryHorizontal(start)
                val endX = lay.getPrimaryHorizontal(end)
                rectF.top = top + 2f
                rectF.bottom = bottom - 2f
                rectF.left = startX - spanPadding + totalPaddingStart
                rectF.right = endX + spanPadding + totalPaddingStart
                canvas.drawRoundRect(rectF, spanPadding, spanPadding, paint)
            } else if (startLine <= endLine) {
                for (lineIdx in startLine..endLine) {
                    val top = lay.getLineTop(lineIdx)
                    val bottom = lay.getLineBottom(lineIdx)
                    rectF.top = top + 2f
                    rectF.bottom = bottom - 2f
                    when (lineIdx) {
                        startLine -> {
                            val startX = lay.getPrimaryHorizontal(start)
                            rectF.left = startX - spanPadding + totalPaddingStart
                            rectF.right = lay.getWidth() + spanPadding + totalPaddingStart
                            canvas.drawRoundRect(rectF, spanPadding, spanPadding, paint)
                        }
                        endLine -> {
                            val endX = lay.getPrimaryHorizontal(end)
                            rectF.left = 0 - spanPadding + totalPaddingStart
                            rectF.right = endX + spanPadding + totalPaddingStart
                            canvas.drawRoundRect(rectF, spanPadding, spanPadding, paint)
                        }
                        else -> {
                            rectF.left = 0 - spanPadding + totalPaddingStart
                            rectF.right = lay.getWidth() + spanPadding + totalPaddingStart
                            canvas.drawRoundRect(rectF, spanPadding, spanPadding, paint)
                        }
                    }
                }
            }
        }
        paint.color = originalColor

        // 添加clip逻辑
        if (tailLine != -1 && (tailLine < lay.lineCount - 1 || showTail)) {
            val tempTailLine = minOf(tailLine, lay.lineCount - 1)
            val y = lay.getLineTop(tempTailLine).toFloat()
            val bottom = lay.getLineBottom(tempTailLine).toFloat()
            val width = measuredWidth.toFloat()

            // The RTL adjustment is local, so this.tailOffsetX keeps the value set by
            // setPendingLine.
            val isRtl = lay.getParagraphDirection(tempTailLine) == Layout.DIR_RIGHT_TO_LEFT
            var tailOffsetX = this.tailOffsetX
            if (isRtl) {
                // In RTL, tailOffsetX is shifted by the padding difference. The shift applies to
                // this draw only.
                tailOffsetX = tailOffsetX - totalPaddingRight + totalPaddingLeft
            }
            val startPosition = if (isRtl) {
                lay.getLineLeft(tempTailLine)
            } else {
                lay.getLineRight(tempTailLine) + totalPaddingLeft
            }

            // This is the free space beyond the line's text, minus the space reserved for the
            // tail: on the right for LTR, on the left for RTL. A value of 0 or less means the text
            // runs into the reserved area.
            var clipwidth = (
                if (isRtl) {
                    startPosition
                } else {
                    width - startPosition
                }
                ) - tailOffsetX
            var clipClear = false
            if (isRtl) {
                if (clipwidth > 0) { // meaning: startPosition > clip
                } else {
                    clipClear = true
                    // When the text overlaps, the clip moves to the character at tailOffsetX and
                    // is stepped up to three characters further while it still overlaps.
                    var offset = lay.getOffsetForHorizontal(tempTailLine, tailOffsetX.toFloat())
                    clipwidth = lay.getPrimaryHorizontal(offset)
                    offset = offset + 1
                    for (i in 0..2) { // 防止有特殊符号、空格等对齐不准确时
                        if (width - clipwidth < tailOffsetX) { // meaning: endPosition < clip
                            clipwidth = lay.getPrimaryHorizontal(offset + i)
                        } else {
                            break
                        }
                    }
                }
                clipClear = clipClear || tempTailLine < lay.lineCount - 1
                // RTL clips out from the left edge to the found position plus the reserved width.
                canvas.clipOutRect(0f, y, clipwidth + tailOffsetX, bottom)
            } else {
                // Example for LTR: width 1000, tailOffsetX 200, line right 900. Only 100 is free,
                // so the clip moves to the character nearest x 800.
                clipwidth = lay.getLineRight(tempTailLine) + totalPaddingLeft
                if (!(width - clipwidth > tailOffsetX)) {
                    clipClear = true
                    val end = lay.getOffsetForHorizontal(
                        tempTailLine,
                        width - tailOffsetX,
                    )
                    clipwidth = lay.getPrimaryHorizontal(end) + totalPaddingLeft
                    val oldClip = clipwidth
                    // 逐一回退向前查找clip，越过paragraph边界时改为向后查找
                    for (i in 0..2) { // 防止有特殊符号、空格等对齐不准确时
                        if (width - clipwidth < tailOffsetX) { // meaning: endPosition < clip
                            clipwidth = lay.getPrimaryHorizontal(end - 1 - i) + totalPaddingLeft
                            if (clipwidth > oldClip) {
                                for (k in 0..2) {
                                    if (!(width - clipwidth < tailOffsetX)) {
                                        break
                                    }
                                    val endPosition = lay.getPrimaryHorizontal(end + 1 + k) +
                                        totalPaddingLeft
                                    clipwidth =
                                        endPosition
                                }
                                break
                            }
                        } else {
                            break
                        }
                    }
                }
                // clipClear reports that text was cut, or that the tail line is not the last line.
                clipClear = clipClear || tempTailLine < lay.lineCount - 1
                // Everything from clipwidth to the view's width on the tail line's band is
                // excluded for the rest of this draw, base text included.
                canvas.clipOutRect(clipwidth, y, width, bottom)
            }
            // Reports the band bottom, the clip x, whether the tail is on the last line, clipClear
            // and the direction, so the caller can place its tail content.
            onLayoutDrawListener?.invoke(
                bottom.toInt(),
                clipwidth,
                tempTailLine == lay.lineCount - 1,
                clipClear,
                isRtl,
            )
        } else {
            if (tailLine != -1) {
                // -1, -1f and three falses mean a tail line is set but not shown on this frame.
                onLayoutDrawListener?.invoke(-1, -1f, false, false, false)
            }
        }

        // 流式动画背景绘制
        if (!streamIdle && spannedText != null) {
            // The glow is drawn only once the tail path matches the current line count, clipped to
            // the rounded rectangle of the last line.
            if (animatedLineCount == lineCount) {
                this.tailPath?.let {
                    canvas.save()
                    canvas.clipPath(clipPath)
                    canvas.drawPath(it, glowPaint)
                    canvas.restore()
                }
            }
            try {
                val lineCount = lay.lineCount
                val lineSpacingExtra = lineSpacingExtra
                val linesToFade = 5 // 最后5行的渐变效果
                // While not cleared, the last five lines go back to full alpha every frame. A line
                // fades only after newer lines push it out of that window: it loses 0.1 per frame,
                // and after about ten frames it drops below 0.1 and is marked faded.
                if (!linesCleared) {
                    for (i in maxOf(0, lineCount - linesToFade) until lineCount) {
                        lineAlphas.append(i, 1.0f)
                    }
                }

                // 每帧降低已记录行的透明度
                for (index in 0 until lineAlphas.size()) {
                    lineAlphas.put(
                        lineAlphas.keyAt(index),
                        maxOf(0f, lineAlphas.valueAt(index) - 0.1f),
                    )
                }

                // The shader is built from the width at that time and not rebuilt when the width
                // changes later; setGradientColors drops it so it is built again.
                if (gradientPaint.getShader() == null) {
                    // The gradient spans the measured width from x 0, using gradientColors and
                    // gradientStops, which LinearGradient needs to be of equal length.
                    val shader = LinearGradient(
                        0f,
                        0f,
                        measuredWidth.toFloat(),
                        0f,
                        gradientColors,
                        gradientStops,
                        Shader.TileMode.CLAMP,
                    )
                    gradientPaint.setShader(shader)
                }

                // Starts after the last fully faded line, so finished lines cost nothing on later
                // frames.
                for (i in lastFadedLine + 1 until lineCount) {
                    lineRect.top = lay.getLineTop(i).toFloat()
                    val lineStart = lay.getLineStart(i)
                    val monospaceIndent = spannedLayout?.getSpans(
                        lineStart,
                        lineStart + 1,
                        MonospaceIndentSpan::class.java,
                    )
                    val codeBlock = spannedLayout?.getSpans(
                        lineStart,
                        lineStart + 1,
                        BlockSpan::class.java,
                    )
                    val quoteBlock = spannedLayout?.getSpans(
                        lineStart,
                        lineStart + 1,
                        ImageSpan2::class.java,
                    )
                    val headerBlock = spannedLayout?.getSpans(
                        lineStart,
                        lineStart + 1,
                        BlankLineSpan::class.java,
                    )
                    // 检查是否是图片行
                    val aiImageSlots = spannedLayout?.getSpans(
                        lineStart,
                        lineStart + 1,
                        AiImageSlot::class.java,
                    )

                    // Lines starting with a MonospaceIndentSpan, BlockSpan, ImageSpan2 or
                    // BlankLineSpan get no gradient. Lines starting with an AiImageSlot get none
                    // either, but their slots are posted once.
                    if (monospaceIndent?.size ?: 0 > 0 ||
                        codeBlock?.size ?: 0 > 0 ||
                        quoteBlock?.size ?: 0 > 0 ||
                        headerBlock?.size ?: 0 > 0
                    ) {
                        continue
                    } else if (!aiImageSlots.isNullOrEmpty()) {
                        // 图片行处理
                        for (imageSlot in aiImageSlots) {
                            val start = spannedLayout.getSpanStart(imageSlot)
                            val end = spannedLayout.getSpanEnd(imageSlot)
                            val spanInfo = IndexInfo(start, end, imageSlot.spanId)
                            // Shares imageKeys with setText and notifyStreamEnd, so a slot is
                            // handled once whichever path meets it first.
                            if (!imageKeys.contains(spanInfo)) {
                                imageKeys.add(spanInfo)
                                post(SpanClickRunnable(this, "IMAGE_LIST", imageSlot))
                            }
                        }
                        continue
                    } else {
                        val videoItemHolders = spannedLayout?.getSpans(
                            lineStart,
                            lineStart + 1,
                            VideoItemHolder::class.java,
                        )
                        // A line starting with a VideoItemHolder posts each holder once under
                        // "VIDEO" and gets no gradient.
                        if (!videoItemHolders.isNullOrEmpty()) {
                            for (videoItemHolder in videoItemHolders) {
                                val start = spannedLayout.getSpanStart(videoItemHolder)
                                val end = spannedLayout.getSpanEnd(videoItemHolder)
                                val spanInfo = IndexInfo(
                                    start,
                                    end,
                                    videoItemHolder.spanId,
                                )
                                if (!videoKeys.contains(spanInfo)) {
                                    videoKeys.add(spanInfo)

                                    post(SpanClickRunnable(this, "VIDEO", videoItemHolder))
                                }
                            }
                            continue
                        }

                        val richMedia = spannedLayout?.getSpans(
                            lineStart,
                            lineStart + 1,
                            RichMediaLayoutParams::class.java,
                        )
                        // A line starting with rich-media spans posts each once under "RICH_MEDIA"
                        // and gets no gradient.
                        if (!richMedia.isNullOrEmpty()) {
                            for (videoItemHolder in richMedia) {
                                val start = spannedLayout.getSpanStart(videoItemHolder)
                                val end = spannedLayout.getSpanEnd(videoItemHolder)
                                val spanInfo = IndexInfo(
                                    start,
                                    end,
                                    videoItemHolder.spanId,
                                )
                                if (!richMediaKeys.contains(spanInfo)) {
                                    richMediaKeys.add(spanInfo)

                                    post(SpanClickRunnable(this, "RICH_MEDIA", videoItemHolder))
                                }
                            }
                            continue
                        }

                        // An empty line gets a zero-width rectangle, which the height check below
                        // does not filter.
                        if (lay.getLineMax(i).toInt() == 0) {
                            lineRect.left = 0f
                            lineRect.right = 0f
                        } else {
                            val indentSpan = spannedLayout?.getSpans(
                                lineStart,
                                lineStart + 1,
                                ClickableLinkSpan::class.java,
                            )
                            // When a ClickableLinkSpan starts the line, the left edge moves right
                            // by the horizontal position of the line start.
                            if (!indentSpan.isNullOrEmpty()) {
                                lineRect.left = lay.getLineLeft(i) + lay.getPrimaryHorizontal(
                                    lineStart,
                                )
                            } else {
                                lineRect.left = lay.getLineLeft(i)
                            }

                            // The right edge adds both paddings, so the background reaches past
                            // the text by the padding width.
                            lineRect.right = lay.getLineRight(i) +
                                totalPaddingStart +
                                totalPaddingEnd
                        }

                        // Extra line spacing is taken off every line but the last, so stacked
                        // backgrounds do not touch.
                        lineRect.bottom = lay.getLineBottom(i) - if (i + 1 ==
                            lineCount
                        ) {
                            0f
                        } else {
                            lay.spacingAdd
                        }
                        // Skips rows no taller than one pixel plus the extra spacing.
                        if (lineRect.height() <= 1 + lineSpacingExtra) continue

                        // Lines with no entry read as 0 and are drawn fully transparent.
                        val alpha = lineAlphas.get(i, 0f)
                        gradientPaint.alpha = (alpha * 255).toInt()
                        canvas.drawRoundRect(
                            lineRect,
                            spanCornerRadius,
                            spanCornerRadius,
                            gradientPaint,
                        )
                        // A line drawn below 0.1 alpha is marked faded. maxOf keeps lastFadedLine
                        // from moving backwards.
                        if (alpha < 0.1f) {
                            lastFadedLine = maxOf(i, lastFadedLine)
                        }
                    }
                }
            } catch (e: Throwable) {
                LogUtils.e(TAG, e)
            }

            try {
                // Base text is drawn after the backgrounds so it sits on top. A failure is logged
                // instead of crashing the draw.
                super.onDraw(canvas)
            } catch (e: Throwable) {
                LogUtils.e(TAG, e)
            }
            // Fires on the first streaming draw, because both fields start at -1, and again
            // whenever the layout's size changes. Static draws do not update these fields.
            if (lastLayoutWidth != lay.width || lastLayoutHeight != lay.height) {
                onTextLayoutChangeListener?.invoke()
            }
            lastLayoutWidth = lay.width
            lastLayoutHeight = lay.height
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * Failures while building accessibility info are logged and swallowed.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        try {
            super.onInitializeAccessibilityNodeInfo(info)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
        }
    }

    /**
     * Arguments are the tail band bottom, the clip x, whether the tail is on the last line,
     * clipClear and whether the line is RTL. A bottom of -1 means the tail is hidden.
     */
    var onLayoutDrawListener: ((Int, Float, Boolean, Boolean, Boolean) -> Unit)? = null

    var onAnimationEndListener: (() -> Unit)? = null

    var onTextLayoutChangeListener: (() -> Unit)? = null

    /**
     * An ACTION_UP or ACTION_CANCEL within touchSlopValue of the last ACTION_DOWN on both axes
     * counts as a tap and goes to InvalidClickHelper. The event is then passed to the base class;
     * any failure returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.y.toInt()
                    downX = event.x.toInt()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (abs(downY - (event?.y ?: 0f)) < touchSlopValue &&
                        abs(downX - (event?.x ?: 0f)) < touchSlopValue
                    ) {
                        InvalidClickHelper.onClick(getActivity())
                    }
                }
            }
            return super.onTouchEvent(event)
        } catch (e: Throwable) {
            LogUtils.e(TAG, e)
            return false
        }
    }

    /**
     * The view's context is the ContextThemeWrapper built in the constructor, so the lookup
     * unwraps through findActivity until it reaches an Activity or a non-wrapper.
     */
    private fun getActivity(): Activity? {
        val context = context
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    /**
     * Default colors, used both by the per-line gradient and by the highlight shader. The
     * constructor replaces them when the color array resource is set.
     */
    private var gradientColors = intArrayOf(
        Color.parseColor("#4DFF8FA5"),
        Color.parseColor("#4DD5A2FF"),
        Color.parseColor("#4D6DAAFF"),
        Color.parseColor("#4D7EC8FF"),
    )
    /**
     * Four stops paired with the four default colors. The constructor may replace them
     * independently of the colors.
     */
    private var gradientStops = floatArrayOf(0f, 0.3f, 0.65f, 1f)

    private var downY = 0
    private var downX = 0

    /**
     * Both shaders are dropped so each is rebuilt with the new colors on its next draw.
     * gradientStops is left as is, and LinearGradient needs as many colors as stops, so pass the
     * same count as the current stops.
     */
    fun setGradientColors(colors: IntArray) {
        gradientColors = colors
        gradientPaint.shader = null
        highlightPaint.shader = null
        invalidate()
    }

    /**
     * Assigned once in the constructor from styled attributes.
     */
    private val spanCornerRadius: Float
    private val spanPadding: Float
    private val paintColor: Int

    /**
     * Reused for every code and inline background within one onDraw.
     */
    private val spanRect = RectF()

    /**
     * -1 until the first streaming draw, so that draw always notifies onTextLayoutChangeListener.
     */
    private var lastLayoutWidth = -1
    private var lastLayoutHeight = -1

    /**
     * Ranges are offsets into getText and are clamped in drawHighlights. They are drawn first in
     * onDraw, under everything else.
     */
    @JvmField
    internal val highlightSpans = ArrayList<HighlightRange>()

    /**
     * Sets how many lines the text may take (AiMindAdapter lets its outline grow without limit
     * before clipping the card); the text is laid out again. [endPadding] and [animate] are what
     * the card passes for the space after the last line and an animated change; the limit is set
     * at once.
     */
    fun updateMaxLines(lines: Int, endPadding: Int, animate: Boolean) {
        maxLines = lines
    }

    fun setPendingLine(startLine: Int, paddingRight: Int, show: Boolean) {
        tailLine = startLine - 1
        tailOffsetX = totalPaddingRight + paddingRight
        showTail = show
        invalidate()
    }

    /**
     * Keys of media spans already posted. Nothing in this class removes entries, so each key is
     * posted at most once for the life of the view.
     */
    private val imageKeys = mutableSetOf<IndexInfo>()
    private val richMediaKeys = mutableSetOf<IndexInfo>()
    private val videoKeys = mutableSetOf<IndexInfo>()

    var onBaiduComponentDetectedListener: ((Any) -> Unit)? = null

    /**
     * Paints a rounded gradient box behind each highlight range, one per line for ranges that span
     * lines. Measurements come from the current layout; without a layout nothing is drawn.
     */
    private fun drawHighlights(canvas: Canvas) {
        val layout = layout ?: return

        // Built lazily across the measured width and kept until setGradientColors clears it.
        if (highlightPaint.shader == null) {
            val shader = LinearGradient(
                0f,
                0f,
                measuredWidth.toFloat(),
                0f,
                gradientColors,
                gradientStops,
                Shader.TileMode.CLAMP,
            )
            highlightPaint.shader = shader
        }

        // A copy of the current text is used only for span lookups on each line.
        val spannable = SpannableString(text)
        for (highlight in highlightSpans) {
            // Clamping keeps the range inside the text: start -3 becomes 0, end 500 on 300 chars
            // becomes 300, and an end below the start is raised to the start.
            var start = highlight.start.coerceIn(0, text.length)
            val end = highlight.end.coerceIn(start, text.length)
            // 跳过起始处不可见字符
            while (start < end && text[start].isNonRenderableChar()) {
                start++
            }

            val startLine = layout.getLineForOffset(start)
            val endLine = layout.getLineForOffset(end)
            val CORNER_RADIUS = spanCornerRadius

            val labelSpanStart = start
            if (startLine == endLine) { //  单行
                val sLine = layout.getLineStart(startLine)
                val eLine = layout.getLineEnd(startLine)
                // Skips a line with no characters, and below, a line narrower than one pixel.
                if (sLine >= eLine) continue
                val lineStart = layout.getLineLeft(startLine).toFloat()
                val lineEnd = layout.getLineRight(startLine).toFloat()
                if (lineEnd - lineStart < 1f) continue
                val labelSpans =
                    spannable.getSpans(sLine, eLine, ClickableLinkSpan::class.java)
                val isBeforeTagStart = isBeforeEarliestTagSpan(spannable, sLine, eLine, start)
                val isBeforeLinkStart = isBeforeEarliestLinkSpan(spannable, sLine, eLine, start)
                // 左侧边界情况下，从内容区起点开始
                val safeLineStart = if (isBeforeTagStart) {
                    totalPaddingStart.toFloat()
                } else {
                    lineStart
                }
                val rect = RectF().apply {
                    // Without links, the left edge sits one radius before the start but not before
                    // the line start. With links, a range starting before the first link uses the
                    // line start's position.
                    left = if (labelSpans.isEmpty()) {
                        max(
                            safeLineStart,
                            layout.getPrimaryHorizontal(start) - CORNER_RADIUS,
                        )
                    } else {
                        if (isBeforeLinkStart) {
                            layout.getPrimaryHorizontal(sLine) + lineStart
                        } else {
                            max(
                                safeLineStart,
                                layout.getPrimaryHorizontal(labelSpanStart) - CORNER_RADIUS,
                            )
                        }
                    }
                    // The right edge sits one radius past the end, but not past the line's right
                    // edge.
                    right = min(
                        lineEnd,
                        layout.getPrimaryHorizontal(end) + CORNER_RADIUS,
                    )
                    top = layout.getLineTop(startLine).toFloat()
                    // The last line keeps its full height; other lines lose the extra line
                    // spacing.
                    bottom = layout.getLineBottom(startLine) - if (startLine + 1 == lineCount) 0f else layout.spacingAdd
                }
                if (rect.left < rect.right) {
                    canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, highlightPaint)
                }
            } else { //  多行
                val rectF = RectF()
                for (line in startLine..endLine) {
                    val lineStart = layout.getLineStart(line)
                    val lineEnd = layout.getLineEnd(line)
                    val lineText = text.subSequence(lineStart, lineEnd).toString()

                    // 跳过空行或只包含空白/控制字符的行
                    var contentStart = 0
                    var contentEnd = lineText.length - 1
                    var blankTrimEnabled = false
                    while (contentStart <= contentEnd) {
                        val checkChar = if (blankTrimEnabled) lineText[contentEnd] else lineText[contentStart]
                        if (checkChar.code <= 32) {
                            if (blankTrimEnabled) contentEnd-- else contentStart++
                        } else {
                            if (!blankTrimEnabled) {
                                blankTrimEnabled = true
                            } else {
                                break
                            }
                        }
                    }
                    val trimmedLine = lineText.subSequence(contentStart, contentEnd + 1).toString()
                    // Blank lines are skipped with continue.
                    if (trimmedLine.isEmpty()) continue

                    // Unlike blank lines, an empty range or a line under one pixel wide stops the
                    // remaining lines of this highlight with break.
                    if (lineStart >= lineEnd) break
                    val lcleft = layout.getLineLeft(line).toFloat()
                    val lcright = layout.getLineRight(line).toFloat()
                    if (lcright - lcleft < 1f) break

                    rectF.top = layout.getLineTop(line).toFloat()
                    rectF.bottom = layout.getLineBottom(line) - if (line + 1 == lineCount) 0f else layout.spacingAdd

                    // 左侧边界情况下，偏移一个圆角半径
                    val safeLineStart = totalPaddingStart - CORNER_RADIUS
                    // 判断当前行是否有label span，有的话左边从行首开始
                    val labelSpans = spannable.getSpans(lineStart, lineEnd, ClickableLinkSpan::class.java)
                    val isBeforeLinkStart = isBeforeEarliestLinkSpan(spannable, lineStart, lineEnd, start)
                    val isBeforeTagStart = isBeforeEarliestTagSpan(spannable, lineStart, lineEnd, start)

                    when (line) {
                        // For the first line, the left edge follows the link check, then the tag
                        // check, then the start's position, with no radius offset. The right edge
                        // reaches the line end plus one radius and the start padding.
                        startLine -> {
                            val safeStarLineStart = if (isBeforeTagStart) {
                                safeLineStart
                            } else {
                                layout.getPrimaryHorizontal(labelSpanStart)
                            }
                            rectF.apply {
                                left = if (isBeforeLinkStart) {
                                    layout.getPrimaryHorizontal(lineStart) + lcleft
                                } else {
                                    safeStarLineStart
                                }
                                right = lcright + CORNER_RADIUS + totalPaddingStart
                            }
                        }
                        // For the last line, the right edge stops one radius past the range end.
                        endLine -> {
                            val safeEndLineStart = if (isBeforeTagStart) {
                                safeLineStart
                            } else {
                                lcleft
                            }
                            rectF.apply {
                                left = if (labelSpans.isNotEmpty()) {
                                    layout.getPrimaryHorizontal(lineStart) + lcleft
                                } else {
                                    safeEndLineStart
                                }
                                right = layout.getPrimaryHorizontal(end) + CORNER_RADIUS
                            }
                        }
                        else -> {
                            // Middle lines use the same left rule as the last line and the same
                            // right rule as the first.
                            val safeEndLineStart = if (isBeforeTagStart) {
                                safeLineStart
                            } else {
                                lcleft
                            }
                            rectF.apply {
                                left = if (labelSpans.isNotEmpty()) {
                                    layout.getPrimaryHorizontal(lineStart) + lcleft
                                } else {
                                    safeEndLineStart
                                }
                                right = lcright + CORNER_RADIUS + totalPaddingStart
                            }
                        }
                    }
                    // A box that ends up with no width, or inverted, is not drawn.
                    if (rectF.left < rectF.right) { // 避免绘制非法区域
                        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, highlightPaint)
                    }
                }
            }
        }
    }

    /**
     * 判断字符是否为不可渲染或不可见字符
     * 包括控制字符、空白字符、零宽不可见字符等
     */
    private fun Char.isNonRenderableChar(): Boolean {
        // Space and no-break space also count, which is what lets drawHighlights skip leading
        // blanks.
        return this.code in 0..31 || // 控制字符
            this.code in 0x0080..0x009F || // 控制字符
            this == '\u00AD' || // 软连字符
            this == '\u200B' || // 零宽空格
            this == '\u200C' || // 零宽非连接符
            this == '\u200D' || // 零宽连接符
            this == '\uFEFF' || // 零宽不换行空格
            this == ' ' || // 常规空格
            this == '\u00A0' // 不换行空格
    }

    companion object {
        private const val TAG = "StreamTextView"
        const val DEFAULT_INDEX = 0

        // 工具方法：start 是否位于该行最早的标记类Span之前
        @JvmStatic
        fun isBeforeEarliestTagSpan(
            spannable: SpannableString,
            sLine: Int,
            eLine: Int,
            start: Int,
        ): Boolean {
            // Collects RoundCornerBgSpan and PillTextSpan spans overlapping the range, in start
            // order. It is true only if one exists and start is at or before the earliest. With
            // spans at 12 and 30, start 10 gives true and start 15 gives false; no spans gives
            // false. A span starting on an earlier line can be the earliest.
            val spanTypes = arrayOf(RoundCornerBgSpan::class.java, PillTextSpan::class.java)
            val candidateSpans = spanTypes.flatMap { type ->
                spannable.getSpans(sLine, eLine, type).toList()
            }.sortedBy { spannable.getSpanStart(it) }
            val earliestSpan = candidateSpans.firstOrNull()
            return earliestSpan != null && start <= spannable.getSpanStart(earliestSpan)
        }

        // 工具方法：start 是否位于该行最早的ClickableLinkSpan之前
        @JvmStatic
        fun isBeforeEarliestLinkSpan(
            spannable: SpannableString,
            sLine: Int,
            eLine: Int,
            start: Int,
        ): Boolean {
            // Same rule as above, for ClickableLinkSpan only.
            val spanTypes = arrayOf(ClickableLinkSpan::class.java)
            val candidateSpans = spanTypes.flatMap { type ->
                spannable.getSpans(sLine, eLine, type).toList()
            }.sortedBy { spannable.getSpanStart(it) }
            val earliestSpan = candidateSpans.firstOrNull()
            return earliestSpan != null && start <= spannable.getSpanStart(earliestSpan)
        }

        /**
         * Unwraps ContextWrapper base contexts recursively. It returns the first Activity found,
         * or null once a context is neither an Activity nor a wrapper.
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            return when (context) {
                is Activity -> context
                is ContextWrapper -> findActivity(context.baseContext)
                else -> null
            }
        }
    }
}
