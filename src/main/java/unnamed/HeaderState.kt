package unnamed

/**
 * The result page header's state as the web tab observes it: FOLD needs no work, SWITCH makes the
 * tab recompute its visible area.
 */
enum class HeaderState {
    FOLD,
    SWITCH,
}
