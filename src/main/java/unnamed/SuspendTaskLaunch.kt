/*
 * Runs block if it is present, then launches an install-click report on taskRunner that flags
 * whether block was null.
 */
package unnamed

import kotlinx.coroutines.launch

suspend fun SuspendTaskLaunch(block: (suspend () -> Unit)?, taskRunner: SecRecAppCardIconStyleViewHolder, card: AppCardData, taskId: String) {
    block?.invoke()
    val isBlockNull = block == null
    taskRunner.launch { taskRunner.reportAppInstallClick(card, isBlockNull, taskId) }
}
