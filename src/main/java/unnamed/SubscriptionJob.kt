/*
 * Registers a listener built from the scope, then runs a block wrapping it through runWithScope.
 */
package unnamed

internal class SubscriptionJob(private val value: CoroutineScope2) {
    suspend fun run() {
        val action = ListenerLambda(value, 0)
        CrossNetworkManager.register(action)
        val block = SwitchLambda(action, 1)
        runWithScope(value, block)
    }
}
