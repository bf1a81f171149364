/*
 * Finished download outcome; Fail reports success false and Success reports true.
 */
package com.hihonor.search.filedld.entity

sealed interface Complete {
    val success: Boolean
}
