/*
 * View, theme and colour helpers: system font loading, keyword highlighting, window coordinates,
 * grid and divider layout, press and tint effects, date labels and search box colours. The two
 * file annotations make Java see these as static members of ViewUtils2, merged with any other
 * files that use the same name. Most helpers read global state through AppContextHolder2 or
 * ResourceUtils instead of a passed context. Every colour picker follows the same shape: any
 * signal of a dark surface selects the dark-surface colour, and only when all are absent is the
 * light one used.
 */
@file:JvmName("ViewUtils2")
@file:JvmMultifileClass

package unnamed

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.Configuration
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hniconvectordrawable.widget.HnIconVectorDrawable
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Passed as both measure specs in measureWrapHeight; 0 is MeasureSpec.UNSPECIFIED with size 0,
 * which means unconstrained.
 */
const val ZERO_VALUE = 0

/**
 * Looks only under /system/fonts, so loadSystemFont("X.ttf") reads /system/fonts/X.ttf; a missing
 * file gives Typeface.DEFAULT.
 */
fun loadSystemFont(name: String): Typeface {
    val f = File("/system/fonts/$name")
    return if (!f.exists()) {
        Typeface.DEFAULT
    } else {
        Typeface.createFromFile(f)
    }
}

/**
 * Returns the dark primary if dark mode, highlighted, not light or multi-split holds; only when
 * all four are false does it return the secondary colour.
 */
fun resolvePrimaryColor(isLight: Boolean, isHighlighted: Boolean): Int {
    return if (isDarkMode() || isHighlighted || !isLight || DeviceUtil2.isMultiSplit()) {
        return ResourceUtils.getColor(R.color.magic_primary_dark, null)
    } else {
        return ResourceUtils.getColor(R.color.magic_color_secondary, null)
    }
}

/**
 * Same four-way rule as resolvePrimaryColor, choosing between the dark and light secondary text
 * colours.
 */
fun resolveSecondaryTextColor(isLight: Boolean, isHighlighted: Boolean): Int {
    return if (isDarkMode() || isHighlighted || !isLight || DeviceUtil2.isMultiSplit()) {
        return ResourceUtils.getColor(R.color.magic_color_text_secondary_dark, null)
    } else {
        return ResourceUtils.getColor(R.color.magic_color_text_secondary, null)
    }
}

/**
 * Colours every non-overlapping, case-insensitive match of source in text in functional blue.
 * Example: source "ab" in "xABab" gives spans [1,3) and [3,5) on the original text, so the
 * displayed casing is kept. Text with no match is set plain, and any exception also falls back to
 * plain text.
 */
fun highlightMatches(source: String, text: String, textView: HwTextView) {
    try {
        if (!text.lowercase(Locale.ROOT)
                .contains(source.lowercase(Locale.ROOT))
        ) {
            textView.text = text
            return
        }
        val keyWordEndIndex =
            text.lowercase(Locale.ROOT).indexOf(source.lowercase(Locale.ROOT))
        val span = SpannableString(text)
        var spanIndex = 0
        var splitEndIndex = keyWordEndIndex
        if (keyWordEndIndex ==
            -1 || text.lowercase(Locale.ROOT).isEmpty()
        ) {
            textView.text = text
        } else {
            while (splitEndIndex != -1) {
                span.setSpan(
                    ForegroundColorSpan(
                        AppContextHolder2.getAppContext().getColor(R.color.magic_functional_blue)
                    ), splitEndIndex, splitEndIndex + source.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The next search starts at the end of this match, so matches never overlap: "aa"
                // in "aaa" marks only [0,2).
                spanIndex = splitEndIndex + source.length
                splitEndIndex =
                    text.lowercase(Locale.ROOT)
                        .indexOf(
                            source.lowercase(Locale.ROOT),
                            spanIndex
                        )
            }
            textView.text = span
        }
    } catch (e: Exception) {
        textView.text = text
    }
}

/**
 * Masks uiMode down to its night bits; if resources or configuration is null the result is false.
 */
fun isDarkMode(): Boolean {
    val currentNightMode =
        AppContextHolder2.getApplication().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Recomputed on every read, so it follows rotation without caching.
 */
val isPortrait: Boolean
    get() {
        val configuration = AppContextHolder2.getApplication().resources.configuration
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

fun isRtl(context: Context): Boolean {
    return View.LAYOUT_DIRECTION_RTL == context.resources.configuration.layoutDirection
}

/**
 * Subtracts the root view's window position from the view's, giving coordinates relative to the
 * root: a view at (120, 300) under a root at (0, 80) gives (120, 220).
 */
fun getWindowLocation(view: View): IntArray {
    val location = IntArray(2)
    val viewLocation = IntArray(2)
    view.getLocationInWindow(viewLocation)
    val rootViewLocation = IntArray(2)
    view.rootView.getLocationInWindow(rootViewLocation)
    location[0] = viewLocation[0] - rootViewLocation[0]
    location[1] = viewLocation[1] - rootViewLocation[1]
    return location
}

/**
 * Rebuilds the grid as equal-width columns. Spacers fill the last row, so 5 views in 3 columns
 * gain one Space and become 6 cells in rows 0 and 1. Each view gets fresh params with width 0 and
 * column weight 1, which shares the row width equally.
 */
fun GridLayout.layoutGridColumns(
    columnNum: Int = 1,
    isHideLastLineDivider: Boolean = false
) {
    // Spaces from an earlier call are dropped first, so calling again does not pile up padding.
    val list = this.children.toList().filter { !Space::class.java.isInstance(it) }
    val newList = list.toMutableList()
    val size = newList.size
    val spaceSize = size % columnNum
    if (spaceSize != 0) {
        for (i in size until size + (columnNum - spaceSize)) {
            newList.add(Space(context))
        }
    }
    // Children are detached before being added back, since a view can have only one parent.
    this.removeAllViews()
    this.columnCount = columnNum
    newList.forEachIndexed { index, view ->
        val layoutParams = GridLayout.LayoutParams()
        val rowSpec = index / columnNum
        val clumnSpec = index % columnNum
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = 0
        layoutParams.columnSpec = GridLayout.spec(clumnSpec, 1, 1f)
        layoutParams.rowSpec = GridLayout.spec(rowSpec)
        view.layoutParams = layoutParams
        if (isHideLastLineDivider) {
            // Padding Spaces have no divider child, so the lookup returns null and the safe call
            // skips them.
            val divider = view.findViewById<View>(R.id.divider)
            // the padded size, so only the last row loses its divider
            if (index >= (newList.size - columnNum)) {
                divider?.visibility = View.INVISIBLE
            } else {
                divider?.visibility = View.VISIBLE
            }
        }
        this.addView(view)
    }
}

/** The app's press effect on an item view: the selector animator that shrinks it while pressed. */
fun applyPressEffect(view: View) {
    view.stateListAnimator = AnimatorInflater.loadStateListAnimator(view.context, R.animator.selector_animator)
}

/**
 * Hides the line in the last child only; an empty layout gives null from getChildAt(-1), and
 * nothing changes.
 */
fun hideLastLineView(localDataChildView: LinearLayout) {
    localDataChildView.getChildAt(localDataChildView.childCount - 1)?.findViewById<View>(R.id.line_view)?.let {
        it.visibility = View.INVISIBLE
    }
}

/**
 * The last child must be a LinearLayout; the line view is hidden in each of its own children.
 */
fun hideLineViews(localDataChildView: LinearLayout) {
    val i = localDataChildView.childCount - 1
    if (i >= 0) {
        val parentView = (localDataChildView.getChildAt(i) as LinearLayout)
        for (j in 0 until parentView.childCount) {
            val lineView = parentView.getChildAt(j)
            lineView.findViewById<View>(R.id.line_view)?.visibility = View.INVISIBLE
        }
    }
}

/**
 * Both sides are measured unconstrained, and the resulting measured height is then fixed as the
 * view's layout height.
 */
fun measureWrapHeight(localChildView: View) {
    localChildView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    localChildView.measure(ZERO_VALUE, ZERO_VALUE)
    localChildView.layoutParams.height = localChildView.measuredHeight
}

fun LottieAnimationView.setAnimationColor(colorId: Int) {
    val color = context.resources.getColor(colorId)
    val callback = LottieValueCallback<ColorFilter>(SimpleColorFilter(color))
    // The "**" key path matches every layer, so the whole animation is drawn in this colour.
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, callback)
}

fun AppCompatImageView.setIconTint(@ColorRes colorId: Int) {
    // Only an HnIconVectorDrawable is tinted; any other drawable leaves the view unchanged.
    val vectorDrawable = drawable as? HnIconVectorDrawable
    vectorDrawable?.setLayerColor(context.getColor(colorId), 1)
}

/**
 * Uses the default calendar, so the time zone is the device's. A time falling on a Wednesday the
 * 15th shows "15" with the wednesday string. If anything throws, the date view ends up empty and
 * the week view is untouched.
 */
fun setDateAndWeek(context: Context, millis: Long, dateTV: HwTextView, weekText: HwTextView) {
    try {
        val calendar = Calendar.getInstance()
        calendar.setTime(Date(millis))
        val date = calendar[Calendar.DAY_OF_MONTH]
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); else covers 7.
        val week: String = when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> context.resources.getString(R.string.sunday)
            2 -> context.resources.getString(R.string.monday)
            3 -> context.resources.getString(R.string.tuesday)
            4 -> context.resources.getString(R.string.wednesday)
            5 -> context.resources.getString(R.string.thursday)
            6 -> context.resources.getString(R.string.friday)
            else -> context.resources.getString(R.string.saturday)
        }
        dateTV.text = date.toString()
        weekText.text = week
    } catch (e: Exception) {

        dateTV.text = "31"
        dateTV.text = ""
    }
}

/**
 * Search box hint colour: the inverse hint on a dark box (dark theme, dark background or the
 * keyboard hidden, as SearchBoxView styles the box), the normal hint otherwise.
 */
fun getHintColor(isShowSoft: Boolean, isDark: Boolean): Int =
    AppContextHolder2.getAppContext().getColor(
        if (isDarkMode() || isDark || !isShowSoft) R.color.magic_text_hint_inverse else R.color.magic_text_hint
    )

/**
 * Search box icon tint, on the same dark/light rule as getHintColor.
 */
fun getIconColor(isShowSoft: Boolean, isDark: Boolean): Int =
    AppContextHolder2.getAppContext().getColor(
        if (isDarkMode() || isDark || !isShowSoft) R.color.magic_color_text_secondary_dark else R.color.magic_color_text_secondary
    )

/**
 * Search box text and pause-button colour, on the same dark/light rule as getHintColor: the
 * inverse primary text on a dark box, the functional blue otherwise.
 */
fun getSearchTextColor(isShowSoft: Boolean, isDark: Boolean): Int =
    AppContextHolder2.getAppContext().getColor(
        if (isDarkMode() || isDark || !isShowSoft) R.color.magic_text_primary_inverse else R.color.magic_functional_blue
    )
