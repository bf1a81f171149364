@file:JvmName("HotSearchRankWidth")

package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import com.hihonor.search.R
import com.hihonor.search.feature.resultpage.data.entity.HotSearchWord

/**
 * The width of the rank (hot number) column of the result page's hot search rows (used by its
 * callers: HotSearchAdapter3 sets every row's rank text to it, HotSearchInfoStrategy re-measures it
 * when the columns change): the widest hot number among words, in the rank text's size (body2) and
 * demibold font, so the rows' texts line up. No hot numbers give 0.
 */
fun measureWidth(words: List<HotSearchWord>): Int = measureHotNums(words.map { it.hotNum })

/** The same width from the hot numbers themselves (the home hot list's words: HotSearchAdapter). */
fun measureHotNums(hotNums: List<String?>): Int {
    val resources = AppContextHolder2.getAppContext().resources
    val paint = Paint().apply {
        textSize = resources.getDimension(R.dimen.magic_text_size_body2)
        typeface = Typeface.create(resources.getString(R.string.magic_text_font_family_demibold), Typeface.NORMAL)
    }
    return hotNums.maxOfOrNull { hotNum -> hotNum?.takeIf { it.isNotBlank() }?.let { paint.measureText(it) } ?: 0f }
        ?.let { kotlin.math.ceil(it).toInt() } ?: 0
}
