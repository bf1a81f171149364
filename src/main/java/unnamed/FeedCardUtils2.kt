package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

/** Helpers of the result page's feed cards (FeedCardViewHolder). */
object FeedCardUtils2 {
    /** Puts [text] (a card's title, on a long press) on the clipboard; nothing without a clipboard. */
    @JvmStatic
    fun copyContent(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }
}

/** The given views that exist, in order (the views an ad card registers for its clicks). */
fun toViewList(vararg views: View?): List<View> = views.filterNotNull()
