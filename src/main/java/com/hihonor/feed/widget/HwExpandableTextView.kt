/*
 * Shows a title that folds to two lines with a trailing ellipsis when it would wrap further, plus
 * a toggle arrow; a click switches between that folded form and an expanded form of up to four
 * lines. setText and onSizeChanged both go through isFoldText to resetTextView. resetTextView
 * measures textBuffer with a StaticLayout from getStaticLayout and decides whether folding is
 * needed. isNeedFold and isFold are shared state: resetTextView sets both, and onClickTitle reads
 * them and flips isFold. Text is measured only once a nonzero width is known, so a setText before
 * layout waits for onSizeChanged.
 */
package com.hihonor.feed.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.hihonor.feed.R
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.safePost
import com.hihonor.feed.extension.show
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class HwExpandableTextView : RelativeLayout {

    companion object {
        /** The title click (the view's own click listener's step): folds or unfolds the text. */
        @JvmStatic
        fun handleClickEvent(textView: HwExpandableTextView, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            textView.onClickTitle()
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * Folded line count. EXPAND_MAX_LINE adds two more, so expanded text shows at most four
         * lines.
         */
        const val MAX_LINE = 2
        const val EXPAND_MAX_LINE = MAX_LINE + 2
        const val ellipsize = "..."
        /**
         * Characters dropped before the ellipsis when truncating: a line end at offset 40 yields
         * the first 36 characters plus "...".
         */
        const val SUB_CHAR_SIZE = 4
        const val TAG = "HwExpandableTextView:"
    }

    internal var textView: HwTextView? = null
    private var toggleBtn: HwImageView? = null
    /**
     * Last width passed to onSizeChanged. Comparing against it skips re-measuring when only the
     * height changes.
     */
    private var viewWidth = 0
    /**
     * Full, untruncated text. Every text shown in textView is built from it, so folding can be
     * undone.
     */
    internal var textBuffer: String = ""
    /**
     * isNeedFold is true only when the last measurement exceeded MAX_LINE lines. isFold tracks
     * which form is shown and is reset to folded on every overflowing re-measure.
     */
    private var isFold = true
    private var isNeedFold = false
    /**
     * Read once at construction and not refreshed afterwards.
     */
    private val isNavigationBarShow = BarUtils.hasNavigationBar(context)
    /**
     * Re-read on each width change in onSizeChanged. It selects the padding applied there and the
     * width getStaticLayout measures against.
     */
    var isOpenTahitiOrPad = DeviceUtils.isOpenTahitiOrPad()
    /**
     * Registered on the whole layout in initTextView, so a tap anywhere in this view toggles the
     * text.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        NBSActionInstrumentation.onClickEventEnter(view)
        onClickTitle()
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Read from the largeScreenPadding attribute. In large-screen mode it is used as the
     * horizontal padding, and twice its value is subtracted from the measuring width.
     */
    var largeScreenPadding: Float = 0f

    /**
     * No attribute set here, so largeScreenPadding keeps its 0 default.
     */
    constructor(context: Context) : super(context) {
        initTextView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initTextView(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        initTextView(attributeSet)
    }

    /**
     * Measures textBuffer at the width the text actually gets. In large-screen mode that is
     * viewWidth minus twice largeScreenPadding, truncated before doubling (1000 − 24×2 = 952 for a
     * padding of 24.6). Otherwise it is viewWidth minus the ui_40_dip dimension. Both add ui_2_dip
     * line spacing. Its line count and line ends drive every fold decision.
     */
    private fun getStaticLayout(paint: TextPaint): Layout {
        return if (isOpenTahitiOrPad) {
            StaticLayout.Builder.obtain(
                textBuffer, 0, textBuffer.length, paint,
                viewWidth - largeScreenPadding.toInt() * 2
            )
                .setLineSpacing(context.resources.getDimension(R.dimen.ui_2_dip), 1f)
                .build()
        } else {
            StaticLayout.Builder.obtain(
                textBuffer, 0, textBuffer.length, paint,
                viewWidth - context.resources.getDimension(R.dimen.ui_40_dip).toInt()
            )
                .setLineSpacing(context.resources.getDimension(R.dimen.ui_2_dip), 1f)
                .build()
        }
    }


    /**
     * Any exception is logged and swallowed, which leaves textView and toggleBtn null. Every later
     * use goes through ?., so those calls then do nothing.
     */
    private fun initTextView(attributeSet: AttributeSet? = null) {
        try {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.HwExpandableTextView)
            largeScreenPadding =
                typedArray.getDimension(R.styleable.HwExpandableTextView_largeScreenPadding, 0f)
            typedArray.recycle()
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_expand_textview, this, false)
            textView = view.findViewById(R.id.title)
            toggleBtn = view.findViewById(R.id.toggle_btn)
            addView(view)
            this.setOnClickListener(onClickListener)
        } catch (e: Exception) {
            Logger.d(TAG, "initTextView error")
        }
    }

    /**
     * Only a real width change reapplies padding and re-measures. The large-screen branch pads by
     * largeScreenPadding, the other by ui_20_dip per side.
     */
    override fun onSizeChanged(viewWidth: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(viewWidth, h, oldw, oldh)
        if (this.viewWidth != viewWidth) {
            isOpenTahitiOrPad = DeviceUtils.isOpenTahitiOrPad()
            if (isOpenTahitiOrPad) {
                safePost {
                    this.setPadding(
                        largeScreenPadding.toInt(), this.paddingTop,
                        largeScreenPadding.toInt(), this.paddingBottom
                    )
                }
            } else {
                safePost {
                    this.setPadding(
                        context.resources.getDimension(R.dimen.ui_20_dip).toInt(),
                        this.paddingTop,
                        context.resources.getDimension(R.dimen.ui_20_dip).toInt(),
                        this.paddingBottom
                    )
                }
            }
            // Stored before isFoldText, because getStaticLayout reads this.viewWidth rather than
            // the argument.
            this.viewWidth = viewWidth
            isFoldText(viewWidth)
        }
    }


    /**
     * A zero width (before layout) or a missing paint skips measuring. Exceptions from
     * resetTextView are logged, and the previously shown text stays.
     */
    private fun isFoldText(width: Int) {
        if (width == 0) {
            return
        }
        val paint = textView?.paint
        if (paint != null) {
            try {
                resetTextView(paint)
            } catch (e: Exception) {
                LogUtils.d(TAG + "%s", e.message.toString())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun resetTextView(paint: TextPaint) {
        val newLayout = getStaticLayout(paint)
        // A three-line layout gives 3 > 2, so the text folds. end is the end offset of the second
        // line (index 1).
        val overflow = newLayout.lineCount > MAX_LINE
        if (overflow) {
            isNeedFold = true
            isFold = true
            val end = newLayout.getLineEnd(MAX_LINE - 1)
            // The text change goes through safePost, while the flags and toggle icon change
            // directly in this call.
            safePost {
                textView?.text =
                        textBuffer.substring(
                            0,
                            end - SUB_CHAR_SIZE
                        ) + ellipsize
            }
            // Reveals this view, textView (hidden by setText) and the toggle showing the up arrow
            // for the folded state.
            this.show()
            textView?.show()
            toggleBtn?.setImageResource(R.drawable.feed_expand_text_view_arrow_up)
            toggleBtn?.show()
        } else {
            if (newLayout.lineCount == 1) {
                if (!isNavigationBarShow && !DeviceUtils.isTablet()) {
                    safePost {
                        textView?.text = textBuffer
                    }
                } else {
                    safePost {
                        textView?.text = textBuffer
                    }
                }
            } else {
                safePost {
                    textView?.text = textBuffer
                }
            }
            // The text fits in two lines, so the full text is shown with no toggle. Blank or
            // whitespace-only text hides the whole view instead.
            isNeedFold = false
            if (textBuffer.trim().isNotEmpty()) {
                this.show()
                textView?.show()
            } else {
                this.hide(false)
            }
            toggleBtn?.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onClickTitle() {
        // Clicks do nothing unless the last measurement needed folding. The layout is rebuilt from
        // the current paint so truncation matches the current width.
        if (isNeedFold) {
            textView?.paint?.let { textPaint ->
                val newLayout = getStaticLayout(textPaint)
                if (!isFold) {
                    runSafePostFold(newLayout)

                    toggleBtn?.setImageResource(R.drawable.feed_expand_text_view_arrow_up)
                    isFold = true
                } else {// 展开态
                    safePost {
                        // Expanding: beyond four lines the text is cut at the end of the fourth
                        // line (index 3), minus four characters, plus the ellipsis. Either way a
                        // newline is appended. A six-line layout is truncated; a three-line one
                        // shows in full.
                        val text = if (newLayout.lineCount > EXPAND_MAX_LINE) {
                            textBuffer
                                .substring(
                                    0,
                                    newLayout
                                        .getLineEnd(EXPAND_MAX_LINE - 1) - SUB_CHAR_SIZE
                                ) + ellipsize + "\n"
                        } else {
                            textBuffer + "\n"
                        }
                        textView?.text = text
                    }

                    // Down arrow marks the expanded state and up arrow the folded one.
                    toggleBtn?.setImageResource(R.drawable.feed_expand_text_view_arrow_down)
                    isFold = false

                }
            }
        }
    }

    // 折叠为两行并追加省略号
    private fun runSafePostFold(newLayout: Layout) {
        safePost {
            textView?.text =
                    textBuffer
                        .substring(
                            0,
                            newLayout
                                .getLineEnd(MAX_LINE - 1) - SUB_CHAR_SIZE
                        ) + ellipsize
        }
    }

    /**
     * Hides textView and the toggle, stores title, then measures at the current width. Before
     * layout that width is 0, so textView stays hidden until onSizeChanged re-measures.
     */
    fun setText(title: String) {
        textView?.hide(false)
        toggleBtn?.hide()
        textBuffer = title
        isFoldText(width)
    }
}
