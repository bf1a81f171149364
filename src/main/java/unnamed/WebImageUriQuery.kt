package unnamed

/**
 * Suspends until the web image URI query finishes and returns its result.
 */
suspend fun webImageUriQuery(): Any? {
    return ActivityHandler.helper.queryWebImgUri()
}
