/*
 * Singleton header for finished downloads; its constant keys keep it one unchanging row.
 */
package com.hihonor.search.feature.web.domain.model

object FileDldHeaderDone : FileDld() {
    override fun areItemsTheSame(): String {
        return "FileDldHeaderDone"
    }

    override fun areContentsTheSame(): String {
        return "FileDldHeaderDone"
    }
}
