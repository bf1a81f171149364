/*
 * Runs a suspending action in the caller's coroutine and returns when it completes.
 */
package unnamed

internal suspend fun invokeAction(action: suspend () -> Unit) {
    action.invoke()
}
