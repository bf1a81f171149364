/*
 * Returns the given activity's viewModelStore each time it is invoked, as a store-producing
 * function.
 */
package com.hihonor.feed.ui.littlevideo.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
