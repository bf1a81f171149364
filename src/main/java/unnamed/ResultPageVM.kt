package unnamed

import androidx.fragment.app.Fragment

/**
 * The result page's config switches (NewResultFragment): read when the page starts (initVM) and
 * read again each time the page shows after being hidden.
 */
class ResultPageVM(private val fragment: Fragment) {

    /** The config's high-intent switch. */
    var hasHighIntent = false

    /** The config's question-template switch. */
    var hasQuestionTemplate = false

    fun initVM() {
        hasHighIntent = AppConfig.hasHighIntent()
        hasQuestionTemplate = AppConfig.hasQuestionTemplate()
    }
}
