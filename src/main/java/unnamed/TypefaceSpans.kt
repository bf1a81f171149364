package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.style.TypefaceSpan

/** The medium-weight span that emphasised parts of the agreement texts are drawn with. */
fun Context.createTypefaceSpan(): TypefaceSpan = TypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL))
