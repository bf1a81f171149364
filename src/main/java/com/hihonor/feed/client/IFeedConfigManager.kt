/*
 * Host-supplied feed switches with defaults, so implementations override only what they need: the
 * ad code is null and every switch is false except enableBlur.
 */
package com.hihonor.feed.client

interface IFeedConfigManager {
    val adCode: String?
        get() = null
    val videoTrafficState: Boolean
        get() = false
    val videoAutoPlayState: Boolean
        get() = false
    val personalizeServiceStatus: Boolean
        get() = false

    val userExperienceStatus: Boolean
        get() = false

    val openPersonalizedAD: Boolean
        get() = false
    val enableBlur: Boolean
        get() = true
}
