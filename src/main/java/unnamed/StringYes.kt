package unnamed

/** The string, or "" for null (LocalSearchConverter2 passes a recoverable app's package name as a non-null key). */
val String?.yes: String
    get() = this ?: ""
