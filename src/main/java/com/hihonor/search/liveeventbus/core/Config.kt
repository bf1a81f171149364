/*
 * Chainable setters that pass lifecycle-observer and auto-clear options to the shared
 * LiveEventBusCore instance.
 */
package com.hihonor.search.liveeventbus.core

class Config {
    fun lifecycleObserverAlwaysActive(active: Boolean): Config {
        LiveEventBusCore.get().setLifecycleObserverAlwaysActive(active)
        return this
    }

    fun autoClear(clear: Boolean): Config {
        LiveEventBusCore.get().setAutoClear(clear)
        return this
    }
}
