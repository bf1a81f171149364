package unnamed

/** The agreement dialog's answer: called with the dialog and whether the interest box is ticked. */
typealias ContentCallback = Function2<Any?, Any?, Any?>
