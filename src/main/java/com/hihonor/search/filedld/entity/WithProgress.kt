/*
 * Progress percent plus downloaded and total byte sizes, shared by download states.
 */
package com.hihonor.search.filedld.entity

sealed interface WithProgress {

    val progress: Int

    val dldSize: Long

    val totalSize: Long
}
