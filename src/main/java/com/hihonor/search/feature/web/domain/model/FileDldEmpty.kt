/*
 * A singleton placeholder row with fixed identity and content keys, so it never rebinds.
 */
package com.hihonor.search.feature.web.domain.model

object FileDldEmpty : FileDld() {
    override fun areItemsTheSame(): String {
        return "FileDldEmpty"
    }

    override fun areContentsTheSame(): String {
        return "FileDldEmpty"
    }
}
