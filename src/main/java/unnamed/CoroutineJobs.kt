package unnamed

import kotlinx.coroutines.Job

/**
 * The parent job of a view holder's or list adapter's own coroutine scope (their coroutine
 * contexts add an error handler and a dispatcher to it); cancelling it ends the scope's work.
 */
object CoroutineJobs {
    @JvmStatic
    fun newJob(): Job = Job()
}
