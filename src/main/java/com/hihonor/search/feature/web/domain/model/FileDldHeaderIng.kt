/*
 * Header for running downloads: identity stays constant, while a changed count changes the content
 * key and rebinds it.
 */
package com.hihonor.search.feature.web.domain.model

data class FileDldHeaderIng(val count: Int) : FileDld() {
    override fun areItemsTheSame(): String {
        return "FileDldHeaderIng"
    }

    override fun areContentsTheSame(): String {
        return "$count"
    }
}
