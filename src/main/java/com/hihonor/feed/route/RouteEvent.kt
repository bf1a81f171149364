/*
 * Carries an item, its infoClass for dispatch, and optional source-page details.
 */
package com.hihonor.feed.route

data class RouteEvent(val infoClass: String, val params: PageParams, val otherParams: OtherParams? = null)
