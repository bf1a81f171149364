/*
 * Calls release on the given download task runner from inside a coroutine.
 */
package unnamed

internal class ReleaseCoroutine(
    private val runner: DownloadTaskRunner,
) {
    suspend fun run(): Unit {
        runner.release()
    }
}
