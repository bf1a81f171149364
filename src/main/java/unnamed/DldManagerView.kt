package unnamed

/** The download manager page as its presenter sees it. */
interface DldManagerView {
    /** Leaves edit mode in the toolbar; the edit item shows only when there is something to edit. */
    fun updateToolbar(isEditable: Boolean)
}
