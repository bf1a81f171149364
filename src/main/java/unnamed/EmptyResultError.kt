package unnamed

/**
 * The first page of a tag list came back without apps or feeds; the list's footer shows the empty view.
 */
class EmptyResultError : Throwable("result is empty")
