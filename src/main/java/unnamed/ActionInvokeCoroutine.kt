/*
 * Forwards the given emitter and data to the receiver's flow.
 */
package unnamed

internal suspend fun FlowCollectOperation.actionInvoke(it: Emitter, data: Any?) {
    flow.invoke(it, data)
}
