/*
 * handleEvent launches the page. buildBundle fills the intent extras and does nothing by default.
 */
package com.hihonor.feed.route

import android.content.Context
import android.content.Intent

interface RouteHandler {

    fun handleEvent(
        context: Context,
        event: RouteEvent
    ): Boolean

    fun buildBundle(
        intent: Intent?,
        event: RouteEvent
    ) {

    }
}
