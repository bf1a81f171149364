/*
 * getLoadUrl returns the URL string to load, and unLoadUrl takes no arguments.
 */
package com.hihonor.feed.webview.base

interface IWebInteractionListener {
    fun getLoadUrl(): String

    fun unLoadUrl()
}
