package unnamed

/** Clears the result page's tags. */
object ClearTagAction : TagAction
