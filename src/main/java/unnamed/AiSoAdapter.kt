package unnamed

import android.content.Context

/**
 * The items of an AiSoFlowLayout (one tag view each) with the context their views are inflated in.
 */
abstract class AiSoAdapter<T>(val context: Context, val items: List<T>)
