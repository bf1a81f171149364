/*
 * Suspending extension that hands each item straight to the handler's handle method.
 */
package unnamed

suspend internal fun ItemUpdateHandler.collectItem(item: Emitter) {
    handle(item)
}
