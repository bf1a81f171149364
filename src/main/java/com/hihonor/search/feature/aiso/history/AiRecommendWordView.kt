package com.hihonor.search.feature.aiso.history

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hihonor.search.feature.aiso.data.model.AiRecommendWord
import unnamed.AiRecommendScrollListener
import unnamed.AiRecommendScrollListener2

/**
 * The AI home page's recommended words (activity_aiso_home's aiRecommendWordView).
 *
 * Its callers: AiSoHomeActivity (item background / text colour, item click),
 * DispatchRunnable4 kind 16 and DeferredActionRunnable2 kind 5 (bindWords with the flag "the words do
 * not fill exactly 3 lines"), DispatchRunnable5 kind 3 (the endless slow smoothScrollBy of
 * [recyclerView]), AiRecommendScrollListener (resume when idle and not paused) and
 * AiRecommendScrollListener2 (mirror [recyclerView]'s scroll onto [linkedRecyclerView]; idle callback).
 *
 * Two shapes: `staticWords == true` shows every word wrapped in lines (few words, or not exactly
 * three lines of them); otherwise the words are split over two rows that loop and scroll slowly
 * together.
 */
class AiRecommendWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var linkedRecyclerView: RecyclerView? = null

    /** Auto scrolling is stopped (static words, detached, or paused by the page). */
    @JvmField var isPaused: Boolean = true
    /** Set while the view stops its own scroll, so the idle that follows does not restart it. */
    @JvmField var scrollIdleLocked: Boolean = false
    /** Set while [recyclerView]'s scroll is being mirrored onto [linkedRecyclerView]. */
    @JvmField var syncingScroll: Boolean = false
    /** Set while [linkedRecyclerView]'s scroll is being mirrored back (SearchWordScrollListener). */
    @JvmField var isScrolling: Boolean = false

    @JvmField var currentWords: List<*> = emptyList<Any?>()
    @JvmField var staticWords: Boolean = true

    private var itemBackgroundResId: Int = 0
    private var itemTextColorResId: Int = 0
    private var onItemClickListener: ((View, Any?, Int) -> Any?)? = null

    private val itemPaddingH = dp(12f)
    private val itemPaddingV = dp(8f)
    private val itemMargin = dp(4f)

    init {
        orientation = VERTICAL
        recyclerView = newRow().also {
            it.addOnScrollListener(AiRecommendScrollListener2(this))
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        linkedRecyclerView = newRow().also {
            it.addOnScrollListener(AiRecommendScrollListener(this))
            it.visibility = GONE
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun newRow(): RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        itemAnimator = null
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    fun setItemBackgroundResId(resId: Int) {
        itemBackgroundResId = resId
        refreshRows()
    }

    fun setItemTextColorResId(resId: Int) {
        itemTextColorResId = resId
        refreshRows()
    }

    /**
     * Clicks on one word: (clicked view, the word, its index in [currentWords]). AiSoHomeActivity hands
     * TernaryCallbackDispatcher kind 1 (view, AiRecommendWord): debounce, then search the word.
     */
    fun setOnItemClickListener(listener: ((View, Any?, Int) -> Any?)?) {
        onItemClickListener = listener
    }

    /**
     * Shows [words]. [staticWords] true: all words wrapped in lines, no scrolling; false: two looping
     * rows (even-indexed words on the first, odd on the second) that scroll slowly together.
     */
    fun bindWords(words: List<*>?, staticWords: Boolean) {
        pause()
        currentWords = words ?: emptyList<Any?>()
        this.staticWords = staticWords
        val first = recyclerView ?: return
        val second = linkedRecyclerView ?: return
        if (staticWords) {
            first.layoutManager = FlexboxLayoutManager(context).apply { flexWrap = FlexWrap.WRAP }
            first.adapter = WordAdapter(currentWords.indices.toList(), false)
            second.adapter = null
            second.visibility = GONE
        } else {
            first.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            second.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            first.adapter = WordAdapter(currentWords.indices.filter { it % 2 == 0 }, true)
            second.adapter = WordAdapter(currentWords.indices.filter { it % 2 == 1 }, true)
            second.visibility = if (currentWords.size > 1) VISIBLE else GONE
            isPaused = false
            resume()
        }
    }

    /** Starts (again) the slow endless scroll of the rows, unless paused or static. */
    fun resume() {
        if (isPaused || staticWords || currentWords.isEmpty()) return
        // As DispatchRunnable5 kind 3 does (not used here: that dispatcher is kept out of the build): a huge
        // distance over Int.MAX_VALUE ms keeps the row crawling for as long as the view lives; the linked row
        // follows through AiRecommendScrollListener2.
        recyclerView?.post {
            if (!isPaused) {
                recyclerView?.smoothScrollBy(268435455, 0, LinearInterpolator(), Int.MAX_VALUE)
            }
        }
    }

    /** Stops the auto scroll; [resume] after [isPaused] is cleared starts it again. */
    fun pause() {
        isPaused = true
        scrollIdleLocked = true
        recyclerView?.stopScroll()
        linkedRecyclerView?.stopScroll()
        scrollIdleLocked = false
    }

    /** [recyclerView] came to rest (a fling or drag ended): carry on scrolling. */
    fun onScrollIdle() {
        if (!isPaused) resume()
    }

    /**
     * How many lines [words] take when wrapped into [width] pixels with this view's item look
     * (text size, horizontal padding and margins).
     */
    fun measureLineCount(width: Int, words: List<*>): Int {
        if (words.isEmpty()) return 0
        if (width <= 0) return words.size
        val paint = newItem().paint
        var lines = 1
        var used = 0
        for (word in words) {
            val w = paint.measureText(textOf(word)).toInt() + 2 * itemPaddingH + 2 * itemMargin
            if (used > 0 && used + w > width) {
                lines++
                used = 0
            }
            used += w
        }
        return lines
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw && currentWords.size >= 10) {
            val lines = measureLineCount(w - paddingLeft - paddingRight, currentWords)
            // As DeferredActionRunnable2 kind 5: re-bind, static unless the words fill exactly 3 lines.
            post { bindWords(currentWords, lines != 3) }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A touch stops the auto scroll; the user's own drag ends in an idle state that resumes it.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && !staticWords) {
            scrollIdleLocked = true
            recyclerView?.stopScroll()
            scrollIdleLocked = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!staticWords && currentWords.isNotEmpty()) {
            isPaused = false
            resume()
        }
    }

    override fun onDetachedFromWindow() {
        pause()
        super.onDetachedFromWindow()
    }

    private fun refreshRows() {
        recyclerView?.adapter?.notifyDataSetChanged()
        linkedRecyclerView?.adapter?.notifyDataSetChanged()
    }

    private fun textOf(word: Any?): String = when (word) {
        null -> ""
        is AiRecommendWord -> word.word ?: ""
        is CharSequence -> word.toString()
        else -> word.toString()
    }

    private fun newItem(): TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        maxLines = 1
        gravity = Gravity.CENTER
        setPadding(itemPaddingH, itemPaddingV, itemPaddingH, itemPaddingV)
    }

    private class WordHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** [indices] index [currentWords]; a looping adapter repeats them without end. */
    private inner class WordAdapter(val indices: List<Int>, val loop: Boolean) :
        RecyclerView.Adapter<WordHolder>() {

        override fun getItemCount(): Int =
            if (indices.isEmpty()) 0 else if (loop) Int.MAX_VALUE else indices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder {
            val item = newItem()
            // The row's layout manager's own params (a FlexItem under FlexboxLayoutManager), wrap content.
            val lp = (parent as RecyclerView).layoutManager!!.generateDefaultLayoutParams()
            lp.setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
            item.layoutParams = lp
            return WordHolder(item)
        }

        override fun onBindViewHolder(holder: WordHolder, position: Int) {
            val index = indices[position % indices.size]
            val word = currentWords.getOrNull(index)
            holder.textView.text = textOf(word)
            if (itemBackgroundResId != 0) holder.textView.setBackgroundResource(itemBackgroundResId)
            if (itemTextColorResId != 0) holder.textView.setTextColor(context.getColor(itemTextColorResId))
            holder.textView.setOnClickListener { v -> onItemClickListener?.invoke(v, word, index) }
        }
    }

    companion object {
        /** The state DeferredActionRunnable2 names when it re-binds the words (nothing pending). */
        const val DEFAULT_STATE = 0
    }
}
