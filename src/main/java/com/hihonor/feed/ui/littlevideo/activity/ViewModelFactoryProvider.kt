/*
 * Hands back the given activity's defaultViewModelProviderFactory each time it is invoked, as a
 * factory-producing function.
 */
package com.hihonor.feed.ui.littlevideo.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
