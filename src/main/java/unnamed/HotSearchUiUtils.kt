@file:JvmName("HotSearchUiUtils")

package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo

/**
 * The home page's hot search rows (HotSearchAdapter4, HotSearchChildViewHolder2), styled as the
 * result page's HotSearchAdapter3 styles its rows: the rank number in the list's seq-no colour,
 * body2 size and demibold font; the hot number shown beside the word only when it has one; the
 * hot number column as wide as the widest hot number, so the rows' texts line up.
 */
fun measureWidestHotNum(items: List<IHotSearchInfo>?): Int {
    val resources = AppContextHolder2.getAppContext().resources
    val paint = Paint().apply {
        textSize = resources.getDimension(R.dimen.magic_text_size_body2)
        typeface = Typeface.create(resources.getString(R.string.magic_text_font_family_demibold), Typeface.NORMAL)
    }
    return items.orEmpty().maxOfOrNull { info -> info.item.hotNum?.takeIf { it.isNotBlank() }?.let { paint.measureText(it) } ?: 0f }
        ?.let { kotlin.math.ceil(it).toInt() } ?: 0
}

fun styleTitleText(context: Context, tvNum: TextView, position: Int) {
    tvNum.setTextColor(HotSearchController.getSeqNoColor(position, context))
    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.magic_text_size_body2))
    tvNum.typeface = Typeface.create(context.resources.getString(R.string.magic_text_font_family_demibold), Typeface.NORMAL)
}

fun bindHotNumView(context: Context, binding: HotSearchChildBinding, word: HotSearchWordClient?) {
    val hotNum = word?.item?.hotNum.orEmpty()
    binding.numLayout.rankText.isVisible = hotNum.isNotBlank()
    binding.numLayout.rankText.text = hotNum
    // With a hot number beside it the icon keeps a smaller end margin, as on the result page.
    val iconParams = binding.ivIcon.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    iconParams.marginEnd = context.resources.getDimension(if (hotNum.isNotBlank()) R.dimen.ui_8_dip else R.dimen.ui_12_dip).toInt()
    binding.ivIcon.layoutParams = iconParams
}

/** The same hot number on the style-3 (app) row: shown beside the name only when the word has one. */
fun bindHotNumView(context: Context, binding: HotSearchSty3Binding, word: HotSearchWordClient?) {
    val hotNum = word?.item?.hotNum.orEmpty()
    binding.hotNumLayout.rankText.isVisible = hotNum.isNotBlank()
    binding.hotNumLayout.rankText.text = hotNum
}
