package unnamed

class DelayedLaunchJob(private val owner: () -> Unit) {
    suspend fun run() {
        // The polling loop is bounded to 500 milliseconds.
        CoroutineSupport.runWithTimeout(500L) { ReadyPollingLoop(owner).run() }
    }
}
