/*
 * Returns the owner activity's ViewModelStore when invoked, so view models kept there share the
 * activity's lifetime and survive configuration changes.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NewsDetailActivitySpecialViewModels2(private val owner: ComponentActivity) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return this.owner.viewModelStore
    }
}
