/*
 * Registers one handler per infoClass ("101" news, "102" short video, "103" little video) and
 * routes items to them by infoClass. init must run before routeDetail can reach any handler.
 */
package com.hihonor.feed.route

import android.content.Context
import com.hihonor.servicecore.utils.Logger

object PageRouteManager {
    private const val TAG = "PageRouteManager"

    fun init() {
        RouteEventDispatcher.registerHandler("101", NewsDetailRouteHandler())
        RouteEventDispatcher.registerHandler("102", ShortVideoRouteHandler())
        RouteEventDispatcher.registerHandler("103", LittleVideoRouteHandler())
    }

    fun routeDetail(
        context: Context?, page: PageParams?
    ) {
        // A null context or page throws IllegalArgumentException. An unregistered infoClass does
        // nothing.
        requireNotNull(context)
        requireNotNull(page)
        Logger.d(TAG, "routeDetail")
        val event = RouteEvent(
            page.infoClass(),
            page
        )
        RouteEventDispatcher.dispatchEvent(context, event)
    }
}
