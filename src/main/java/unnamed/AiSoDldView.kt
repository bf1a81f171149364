package unnamed

/**
 * The AI download manager page as its presenter drives it (used by the AI download manager
 * activity, which implements it, and its presenter, which calls it): the edit-mode title and
 * select-all state, and the normal toolbar.
 */
interface AiSoDldView {
    fun updateSelectAllState(text: String, checked: Boolean, isMultiSelectMode: Boolean)

    fun showNormalToolbar(menuVisibility: Boolean)
}
