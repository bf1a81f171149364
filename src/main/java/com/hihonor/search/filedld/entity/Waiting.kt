/*
 * Snapshot of a queued download task that can be paused and carries progress.
 */
package com.hihonor.search.filedld.entity

data class Waiting(
    override val taskId: String,

    override val progress: Int,

    override val dldSize: Long,

    override val totalSize: Long,
) : DldState, Pausable, WithProgress
