/*
 * Builds one tall bitmap from a range of chat items in a RecyclerView, and holds helpers for
 * trimming long answer text, a feature flag, constants for saving pictures, and event reporting.
 * captureShot draws the first item from its on-screen view. For every later position it creates
 * and binds a fresh view holder on the main thread, then measures, lays out and draws it into its
 * own bitmap, keyed by position. Mind-map items are trimmed with hasMoreThanFourLines and
 * getThreeLineHeight before they are drawn. The item bitmaps are then stacked over a stretched
 * background image in a final bitmap, and each is recycled once drawn or when an error occurs.
 */
@file:JvmName("ShotUtil")

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Environment
import android.view.View
import android.widget.FrameLayout

import androidx.core.graphics.createBitmap
import androidx.core.graphics.withTranslation
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.R
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.feature.aiso.view.markdown.video.MarkdownVideoLayout
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.isRTL
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.abs
import kotlin.math.min

/** AiConfigSupplier case 28: the WebView is Chrome 92 or newer. */
@JvmField
val aiFeatureFlag: Lazy<Any?> = AiConfigSupplier.newFlowOf(28)

/**
 * This is an unchecked cast, so the lazy value must be a non-null Boolean or reading it throws;
 * when it is false, captureShot hides the expand row of mind items.
 */
fun isAiFeatureEnabled(): Boolean = aiFeatureFlag.value as Boolean

/** The answer pictures' album (the folder the AI search keeps its files in) under [photoPath], the pictures folder. */
const val saveFolder = "YOYO AI \u641c\u7d22"
/**
 * Holds the platform's standard pictures directory name, not an absolute path.
 */
@JvmField
val photoPath: String = Environment.DIRECTORY_PICTURES

/** The saved pictures' type: the one ScreenshotSaver gives its rows. */
const val glideMine = "image/jpeg"


/**
 * 返回三行文本的总高度，用于折叠。否则显示高度为0
 */
fun getThreeLineHeight(target: StreamTextView): Int {
    // Only lines whose getLineMax is positive are counted, so blank lines do not use up the three.
    var lines = 3
    var totalLines = 0
    val lineCount = target.lineCount
    // Capping at lineCount makes a two-line text aim at its second line; if blank lines keep the
    // counted lines below the cap, nothing matches and 0 is returned.
    lines = min(lines, lineCount)
    var y = 0
    for (lineIndex in 0 until lineCount) {
        if ((target.layout?.getLineMax(lineIndex) ?: 0f) > 0) {
            totalLines++
        }
        if (totalLines != lines) {
            continue
        }
        y = target.layout?.getLineTop(
            min(lineIndex + 1, target.lineCount)
        ) ?: 0
        y -= target.layout?.getLineTop(0) ?: 0
        break
    }
    return y
}


/**
 * 文本超过四行
 */
fun hasMoreThanFourLines(target: StreamTextView): Boolean {
    // Counts lines the same way as getThreeLineHeight and returns at the fifth counted line, so
    // blank lines never count toward the limit; with a null layout every line counts as blank and
    // the result is false.
    var totalLines = 0
    val lineCount = target.lineCount
    for (lineIndex in 0 until lineCount) {
        if ((target.layout?.getLineMax(lineIndex) ?: 0f) > 0) {
            totalLines++
        }
        if (totalLines > 4) {
            return true
        }
    }
    return false
}


/**
 * 生成会话截图
 */
suspend fun captureShot(
    recyclerView: RecyclerView,
    isFolded: Boolean,
    isDarkMode: Boolean,
    itemLeftMargin: Int,
    itemIDRange: List<Int>?,
    layout: String?
): Bitmap? {
    var resultBitmap: Bitmap? = null
    val start = System.currentTimeMillis()
    // Unchecked cast so that the adapter's create and bind methods accept a plain ViewHolder.
    val adapter = (recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)
    if (adapter == null || itemIDRange == null) {
        LogUtils.i("ShotUtil", "shot: adapter null and floorIndex null")
        return null
    }
    // Only the first and last entries are used, and every adapter position between them is
    // captured inclusively; e.g. [4, 9, 6] captures 4 to 6, and a first value above last captures
    // nothing, so the method returns null further down.
    val first = itemIDRange.getOrNull(0)
    val last = itemIDRange.getOrNull(itemIDRange.size - 1)
    if (first == null || last == null) {
        LogUtils.i("ShotUtil", "shot: start or size null")
        return null
    }
    var totalHeight = 0
    val bitmapPaint = Paint()
    // Declared outside try so that the catch block can recycle whatever item bitmaps were
    // collected.
    val itemMap = mutableMapOf<String, Bitmap>()
    try {
        // 非首个条目顶部留出的间距
        val itemTopOffset =
            recyclerView.context.resources.getDimensionPixelSize(R.dimen.ui_16_dip)
        for (index in first..last) {
            var itemBitmap: Bitmap? = null
            var height = 0
            // The first item comes from its attached view; if that position is not laid out,
            // findViewByPosition gives null and the item is silently left out.
            if (index == first) {
                val view: View? = recyclerView.layoutManager?.findViewByPosition(index)
                if (view != null) {
                    if (view.width > 0 && view.height > 0) {
                        val bitmap = createBitmap(view.width, view.height)
                        itemBitmap = bitmap
                        val canvas = Canvas(bitmap)
                        // 先绘制背景
                        view.findViewById<View>(R.id.cl_answer_container_copy)?.let {
                            // A rounded background is painted at the container's bounds only when
                            // it has none of its own, so the view's content draws on top of it.
                            if (it.background == null) {
                                val color =
                                    if (layout == "H02") R.color.aiso_floor_bg_color else
                                        R.color.magic_listcard_bg
                                DrawableUtils.createGradientDrawable(
                                    color,
                                    cornerFlags = 11,
                                    radii = floatArrayOf(
                                        recyclerView.context.resources.getDimension(
                                            R.dimen.magic_corner_radius_large
                                        )
                                    ),
                                    context = recyclerView.context
                                ).apply {
                                    setBounds(it.left, it.top, it.right, it.bottom)
                                }.draw(canvas)
                            }
                        }
                        view.draw(canvas)
                        // 视频控件单独截图，绘制到其在条目中的位置
                        runCatching {
                            view.findViewById<FrameLayout>(R.id.fl_images)?.let { flImage ->
                                flImage.children.forEach {
                                    if (it is MarkdownVideoLayout) {
                                        val videoBitmap = it.captureSnapshot()
                                        if (videoBitmap != null) {
                                            val itemLocation = IntArray(2)
                                            val videoLocation = IntArray(2)
                                            view.getLocationInWindow(itemLocation)
                                            it.getLocationInWindow(videoLocation)
                                            // The offset is the difference of window positions
                                            // taken as absolute values, e.g. item at (0, 300) and
                                            // video at (24, 420) draw at (24, 120); the snapshot
                                            // is recycled right after drawing.
                                            canvas.drawBitmap(
                                                videoBitmap,
                                                abs(videoLocation[0] - itemLocation[0]).toFloat(),
                                                abs(videoLocation[1] - itemLocation[1]).toFloat(),
                                                Paint()
                                            )
                                            videoBitmap.recycle()
                                        }
                                    }
                                }
                            }
                        }
                        // The first item gets no top gap, unlike the later ones.
                        height = view.measuredHeight
                    } else {
                        LogUtils.e("ShotUtil", "item0:width or height is 0")
                    }
                }
            } else {
                // A fresh holder is created and bound for every later position, including visible
                // ones, on the main thread; the work after this runs on the caller's dispatcher.
                val viewHolder = withContext(Dispatchers.Main) {
                    adapter.onCreateViewHolder(
                        recyclerView, adapter.getItemViewType(index)
                    ).apply {
                        adapter.onBindViewHolder(this, index)
                    }
                }
                // Only holders of this type get direction, background, measure and layout; any
                // other holder keeps a zero size and is skipped by the size check below.
                if (viewHolder is BindingViewHolder<*>) {
                    viewHolder.itemView.layoutDirection =
                        if (isRTL()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    val color =
                        if (layout == "H02") R.color.aiso_floor_bg_color else
                            R.color.magic_listcard_bg
                    val background = DrawableUtils.createGradientDrawable(
                        color,
                        cornerFlags = 11,
                        radii = floatArrayOf(
                            appContext.resources.getDimension(R.dimen.magic_corner_radius_large)
                        ),
                        context = recyclerView.context
                    )
                    // Every listed binding type gets the rounded background except the divider,
                    // whose bottom line is hidden instead.
                    when (val binding = viewHolder.binding) {
                        is ItemAiTextBinding -> binding.root.background = background
                        is ItemAiCardBinding -> binding.root.background = background
                        is ItemAiDividerBinding -> binding.viewDividerBottom.visibility = View.GONE
                        is ItemAiListBinding -> binding.root.background = background
                        is ItemAiMindBinding -> {
                            binding.root.background = background
                            // The first measure and layout give aiOutput a layout and a line count
                            // for the line helpers; tvAiMore is then measured unconstrained to get
                            // its height.
                            viewHolder.itemView.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    recyclerView.width - itemLeftMargin,
                                    View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            viewHolder.itemView.layout(
                                0, 0,
                                viewHolder.itemView.measuredWidth,
                                viewHolder.itemView.measuredHeight
                            )
                            val widthSpec =
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            val heightSpec =
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            binding.tvAiMore.measure(widthSpec, heightSpec)
                            val moreHeight = binding.tvAiMore.measuredHeight
                            binding.ivExpand.setImageResource(
                                if (isFolded) R.drawable.ic_aiso_fold else R.drawable.ic_aiso_expand
                            )
                            // The expand icon stays visible only when the answer has more than
                            // four counted lines.
                            if (!hasMoreThanFourLines(binding.aiOutput)) {
                                binding.ivExpand.visibility = View.GONE
                            }
                            // When isFolded is false and the text is long, the captured item is
                            // trimmed; when isFolded is true, the full text is kept with the
                            // expand row shown.
                            if (!isFolded) {
                                // 内容超过四行时只保留三行高度，并显示“更多”
                                if (hasMoreThanFourLines(binding.aiOutput)) {
                                    binding.tvAiMore.visibility = View.VISIBLE
                                    binding.llExpand.visibility = View.GONE
                                    // Trimmed height = three lines + the more label + 16dp; e.g.
                                    // 60 px of lines plus a 40 px label plus 48 px (16dp at 3x
                                    // density) gives 148 px for detailLayout.
                                    val contentHeight = getThreeLineHeight(binding.aiOutput) +
                                            moreHeight + ScreenUtils.dp2px(recyclerView.context, 16f)
                                    setViewHeight(contentHeight, binding.detailLayout)
                                } else {
                                    binding.tvAiMore.visibility = View.GONE
                                    binding.llExpand.visibility = View.VISIBLE
                                }
                            } else {
                                binding.tvAiMore.visibility = View.GONE
                                binding.llExpand.visibility = View.VISIBLE
                            }
                            // A false flag hides the expand row whichever branch ran above.
                            if (!isAiFeatureEnabled()) {
                                binding.llExpand.visibility = View.GONE
                            }
                        }
                    }
                    // Width is fixed at the list width minus itemLeftMargin, and height is left
                    // free so the full content height is used; this second pass picks up the
                    // visibility and height changes made above.
                    viewHolder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            recyclerView.width - itemLeftMargin,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    viewHolder.itemView.layout(
                        0, 0,
                        viewHolder.itemView.measuredWidth,
                        viewHolder.itemView.measuredHeight
                    )
                }
                if (viewHolder.itemView.width <= 0 || viewHolder.itemView.height <= 0) {
                    LogUtils.e("ShotUtil", "item${index}:width or height is 0")
                } else {
                    // The bitmap is made taller by itemTopOffset and the view is drawn shifted
                    // down by the same amount, leaving a transparent gap above each later item;
                    // the item's height includes that gap.
                    val bitmap = createBitmap(
                        viewHolder.itemView.width,
                        viewHolder.itemView.height + itemTopOffset
                    )
                    itemBitmap = bitmap
                    val canvas = Canvas()
                    canvas.setBitmap(bitmap)
                    canvas.withTranslation(0f, itemTopOffset.toFloat()) {
                        viewHolder.itemView.draw(this)
                    }
                    height = viewHolder.itemView.measuredHeight + itemTopOffset
                }
            }
            // Items that produced no bitmap add no height, so the stack closes up around them.
            if (itemBitmap != null) {
                itemMap[index.toString()] = itemBitmap
                totalHeight += height
            }
        }

        // 创建截屏的Bitmap
        val shotDrawableId =
            if (isDarkMode) R.drawable.aiso_agent_bg else R.drawable.aiso_agent_bg
        // The final width is the list width minus itemLeftMargin plus 24dp, and items are drawn
        // 12dp from the left, so later items, which are measured at the same inner width, get 12dp
        // on each side.
        var definitionWidth = recyclerView.measuredWidth
        definitionWidth -= itemLeftMargin
        LogUtils.i("ShotUtil", "createBitmap: $definitionWidth : $totalHeight")
        // Returns null when nothing usable was captured: an empty range, every item skipped, or a
        // list without a width.
        if (definitionWidth <= 0 || totalHeight <= 0) {
            return null
        }
        val finalBitmap = createBitmap(
            definitionWidth
                    + appContext.resources.getDimensionPixelSize(R.dimen.ui_24_dip),
            totalHeight
        )
        val finalCanvas = Canvas(finalBitmap)
        // In dark mode the image is decoded through a night-mode context so that the night variant
        // of the resource is read.
        val shotDrawable = if (isDarkMode) {
            NBSBitmapFactoryInstrumentation.decodeResource(
                getNightModeContext(recyclerView.context).resources, shotDrawableId
            )
        } else {
            NBSBitmapFactoryInstrumentation.decodeResource(
                recyclerView.context.resources, shotDrawableId
            )
        }
        // The background is stretched on each axis separately to fill the bitmap exactly; e.g. a
        // 1080x1920 image in a 1104x5000 bitmap scales by about 1.02 and 2.60.
        val scaleX = (finalBitmap.width.toFloat()) / shotDrawable.width
        val scaleY = (finalBitmap.height.toFloat()) / shotDrawable.height
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        finalCanvas.drawBitmap(shotDrawable, matrix, null)
        shotDrawable.recycle()

        var top = 0
        // Items are stacked in position order, each placed at the sum of the earlier bitmap
        // heights, and recycled once drawn.
        for (index in first..last) {
            // 绘制bitmap
            val itemBitmap = itemMap[index.toString()]
            if (itemBitmap != null && !itemBitmap.isRecycled) {
                finalCanvas.drawBitmap(
                    itemBitmap,
                    appContext.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                        .toFloat(),
                    top.toFloat(),
                    bitmapPaint
                )
                top += itemBitmap.height
                itemBitmap.recycle()
            }
        }
        resultBitmap = finalBitmap
    } catch (error: Throwable) {
        LogUtils.e("ShotUtil", "shot error-> ${error.message}")
        itemMap.values.forEach { if (!it.isRecycled) it.recycle() }
        if (error is CancellationException) throw error
    }
    val cost = System.currentTimeMillis() - start
    LogUtils.i("ShotUtil", "shot item：${last}; $isFolded; cost:${cost}")
    return resultBitmap
}

/**
 * llm组件事件上报
 */
fun reportLlmEvent(
    eventType: String? = null,
    clickType: String? = null,
    isSuccess: Boolean? = null,
    errorMsg: String? = null,
    llmCode: String,
    filePath: String? = null
) {
    // Only non-null arguments become entries, and a blank errorMsg is dropped; module_name and
    // llm_code are always sent.
    Tracking.tracker.trackEvent(
        "881301010018",
        mutableMapOf<String, String?>().apply {
            eventType?.let {
                this["event_type"] = it
            }
            clickType?.let {
                this["click_type"] = it
            }
            isSuccess?.let {
                // True is reported as "0" and false as "1".
                this["is_success"] = if (it) {
                    "0"
                } else {
                    "1"
                }
            }
            if (errorMsg?.isNotBlank() == true) {
                this["error_msg"] = errorMsg
            }
            this["module_name"] = "ai_module"
            this["llm_code"] = llmCode
            filePath?.let {
                this["file_path"] = it
            }
        }
    )
}

/** [context] with its configuration switched to night mode, so the dark variants of resources are read. */
private fun getNightModeContext(context: Context): Context {
    val configuration = Configuration(context.resources.configuration)
    // Clears the night bits of uiMode and sets the night-yes value, keeping the other uiMode bits;
    // the change is made on a copy, so the context's own configuration is untouched.
    configuration.uiMode =
        (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
    return context.createConfigurationContext(configuration)
}
