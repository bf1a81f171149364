/*
 * Sealed base for download list rows: each row gives an identity key and a content key as strings,
 * and no change payload.
 */
package com.hihonor.search.feature.web.domain.model

import unnamed.DiffItemCallback2

sealed class FileDld : DiffItemCallback2 {
    abstract override fun areContentsTheSame(): String

    abstract override fun areItemsTheSame(): String

    override fun getChangePayload(oldItem: Any): Any? {
        return null
    }
}
