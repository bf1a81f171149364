package unnamed

import androidx.fragment.app.Fragment
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment

/**
 * The result page's config switches (NewResultFragment): read when the page starts (initVM) and
 * read again each time the page shows after being hidden. From the start the page's list shows the
 * page state's items (the tab bar and the selected tab's content).
 */
class ResultPageVM(private val fragment: Fragment) {

    /** The config's high-intent switch. */
    var hasHighIntent = false

    /** The config's question-template switch. */
    var hasQuestionTemplate = false

    fun initVM() {
        hasHighIntent = AppConfig.hasHighIntent()
        hasQuestionTemplate = AppConfig.hasQuestionTemplate()
        val page = fragment as NewResultFragment
        page.resultViewModel.pageState.collectWithLifecycle(page.viewLifecycleOwner) {
            (page.binding.listView.adapter as ResultAdapter).submitList(it.items)
        }
    }
}
