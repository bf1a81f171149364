package com.hihonor.feed.net.interceptor

/**
 * Clamps startIndex into 0..lastIndex, so "abc".subStringOrNull(9) gives "c"; on an empty string
 * it gives "" and never throws, despite the name it never returns null.
 */
internal fun String.subStringOrNull(startIndex: Int): String {
    return substring((if (startIndex > this.lastIndex) this.lastIndex else startIndex).let { if (it < 0) 0 else it })
}
