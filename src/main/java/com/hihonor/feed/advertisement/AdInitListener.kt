/*
 * A callback interface whose single method, onAdInit, takes no arguments and returns nothing.
 */
package com.hihonor.feed.advertisement

interface AdInitListener {
    fun onAdInit()
}
