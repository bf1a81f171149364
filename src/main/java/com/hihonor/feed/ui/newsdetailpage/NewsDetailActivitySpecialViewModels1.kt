/*
 * Each time it is invoked, returns the owner activity's default ViewModelProvider.Factory, so view
 * models are built with the activity's own factory.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 *  NewsDetailActivity 的委托类
 */
class NewsDetailActivitySpecialViewModels1(private val owner: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = this.owner.defaultViewModelProviderFactory
}
