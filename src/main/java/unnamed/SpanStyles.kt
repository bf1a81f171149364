package unnamed

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.hihonor.search.R

/**
 * Text spans of the app's dialogs (its caller: YOYOAISearchAuthDialog colours a clickable
 * part of its text with it): a link is drawn in the functional blue that LinkTextView gives links.
 */
object SpanStyles {
    @JvmStatic
    fun linkColorSpan(context: Context): ForegroundColorSpan =
        ForegroundColorSpan(context.getColor(R.color.magic_functional_blue))
}
