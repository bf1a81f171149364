/*
 * Throws NullPointerException whenever it is invoked.
 */
package unnamed

/**
 * 直接抛出空指针异常的挂起任务。
 */
suspend fun EmptySuspendTask() {
    throw NullPointerException()
}
