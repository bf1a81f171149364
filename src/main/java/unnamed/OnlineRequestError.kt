package unnamed

/**
 * The first page of the game tag list failed on the server's side (its answer was not a success).
 */
class OnlineRequestError : Throwable("online request failed")
