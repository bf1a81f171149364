/*
 * Carries the same fields as Progress and is also Pausable.
 */
package com.hihonor.search.filedld.entity

data class Start(
    override val taskId: String,
    override val progress: Int,
    override val dldSize: Long,
    override val totalSize: Long
) : DldState, WithProgress, Pausable
