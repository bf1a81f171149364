/*
 * Keeps a concurrent map from infoClass to handler; registering the same key again replaces its
 * handler.
 */
package com.hihonor.feed.route

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

object RouteEventDispatcher {
    private val handlers = ConcurrentHashMap<String, RouteHandler>()
    fun dispatchEvent(
        context: Context,
        event: RouteEvent,
    ): Boolean {
        val handler = handlers.getOrDefault(event.infoClass, null)
        // Returns false when no handler is registered for the infoClass, and otherwise returns the
        // handler's own result.
        return handler?.handleEvent(context, event) == true
    }

    fun registerHandler(
        infoClass: String,
        handler: RouteHandler,
    ) {
        handlers.put(infoClass, handler)
    }
}
