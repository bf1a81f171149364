package unnamed

/**
 * The conditions under which the web result's exposure is reported (the "condition" field of the
 * exposure event): 1 the visible area (PreDrawDispatcher), 2 the load progress, 3 the page
 * finished; the web tab reports EXP_ALGO_REQUEST_FINISHED when it loads the search URL.
 */
object HonorWebEventUtil {
    const val EXP_ALGO_REQUEST_FINISHED = 4
}
