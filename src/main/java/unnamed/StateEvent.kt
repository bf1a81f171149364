package unnamed

/**
 * The user-mode change event that UserModeManager posts on the "UserModeEvent" bus key (PopupFlagHolder
 * observes it). It carries nothing: an observer only learns that the mode changed.
 */
class StateEvent
