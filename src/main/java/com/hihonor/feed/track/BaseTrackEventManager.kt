/*
 * Holds a mutable session id and entrance id, each read back through its own read-only property.
 */
package com.hihonor.feed.track

open class BaseTrackEventManager {
    var sessionId: String? = null

    val sessionIdStr: String?
        get() = sessionId
    var entranceId: String? = null
    val entranceIdStr: String?
        get() = entranceId
}
