/*
 * Loads a value on IoDispatcher, stores it in the holder, and only after the load returns gives it
 * to all four reporter collectors as their collect URL.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class ReportPipeline(
    private val resultHolder: ValueHolder2,
    private val reporter: Tracker2,
) {

    suspend fun run() {
        resultHolder.value = withContext(IoDispatcher.INSTANCE) {
            RootValueLoader(reporter).invoke()
        }
        // Each cast throws if the loaded value is not a String.
        reporter.firstCollector.updateCollectUrl(resultHolder.value as String)
        reporter.secondCollector.updateCollectUrl(resultHolder.value as String)
        reporter.thirdCollector.updateCollectUrl(resultHolder.value as String)
        reporter.fourthCollector.updateCollectUrl(resultHolder.value as String)
    }
}
