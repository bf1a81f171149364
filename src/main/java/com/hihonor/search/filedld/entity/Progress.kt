/*
 * Running state with progress numbers; Pausable like Start, unlike Stop.
 */
package com.hihonor.search.filedld.entity

data class Progress(
    override val taskId: String,
    override val progress: Int,
    override val dldSize: Long,
    override val totalSize: Long
) : DldState, WithProgress, Pausable
