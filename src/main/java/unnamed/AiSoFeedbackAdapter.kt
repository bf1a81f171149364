package unnamed

import android.content.Context

/**
 * The negative-feedback tags of the AI answer (AiNegFeedBackDialog) for AiSoFlowLayout: one toggle
 * per FeedBackOptionCheck, checked as the option's `checked` says.
 */
class AiSoFeedbackAdapter(context: Context, items: List<FeedBackOptionCheck>) :
    AiSoAdapter<FeedBackOptionCheck>(context, items)
