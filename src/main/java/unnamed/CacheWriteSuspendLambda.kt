/*
 * Queues the bytes and session as a session task, passing onCacheWritten as that task's callback.
 */
package unnamed

suspend fun writeCache(aCache: ByteArray, session: Session3) {
    val manager = MagicLinkSessionManager.instance
    manager.sessionQueue.addTask(MagicLinkSessionManager.sessionTasks, aCache, session) {
        manager.onCacheWritten()
    }
}
