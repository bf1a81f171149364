package unnamed

/** Told when a reason word of the satisfaction survey is tapped; [isAdd] is whether it was selected before the tap. */
interface WordClickCallback {
    fun onWordClick(word: String, isAdd: Boolean)
}
