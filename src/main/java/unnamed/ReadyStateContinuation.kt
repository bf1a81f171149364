/*
 * Suspends until the given PageAttachBlock's await call returns.
 */
package unnamed

class ReadyStateContinuation(private val pageAttachBlock: PageAttachBlock) {
    suspend fun invokeSuspend() {
        pageAttachBlock.await()
    }
}
