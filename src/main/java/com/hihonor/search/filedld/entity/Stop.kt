/*
 * Keeps the last progress numbers but is Downloadable rather than Pausable, unlike Start.
 */
package com.hihonor.search.filedld.entity

data class Stop(
    override val taskId: String,
    override val progress: Int,
    override val dldSize: Long,
    override val totalSize: Long
) : DldState,
    WithProgress,
    Downloadable
