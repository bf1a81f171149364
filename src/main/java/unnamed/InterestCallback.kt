package unnamed

/** The agreement dialog's deny answer: called with the dialog when the user declines. */
typealias InterestCallback = Function1<Any?, Any?>
