package unnamed

import android.text.Spanned

/** The rendered outline of an answer (AisoResultViewModel.insertMind posts it on richTextState). */
class SpannedValue(val value: Spanned)
