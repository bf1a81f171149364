package unnamed

/**
 * The choice callback that a page hands to its recommendation dialog (RecommendedCpListDialog's
 * callback), by kind, with the page and the dialog's arguments (ResultFragment's kind 26). Only the
 * dialog's hint link calls it (with no choice), so the choice is taken and nothing follows from it.
 * The about page's stop service dialog (kind 3) hands it to its buttons (DialogButtonListener), which
 * report through its owner, the about page.
 */
class DialogCallback(
    private val kind: Int,
    @JvmField val owner: Any?,
    private val args: Any?,
) : (String?) -> Unit {
    override fun invoke(choice: String?) {}
}
