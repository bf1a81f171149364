/*
 * Enumerates three load states: None, Success and Failed.
 */
package com.hihonor.search.feature.mainpage.data.local.model

enum class LoadStatus {
    None, Success, Failed
}
