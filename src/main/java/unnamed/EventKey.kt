package unnamed

/** Keys of SearchEvent. */
object EventKey {
    /** The fold state of the screen changed: the match page lays its rows out again. */
    const val FOLD_STATE_CHANGE = "fold_state_change"
}
