/*
 * A zero-argument function object that builds a new MixVideoListUseCase each time it is invoked,
 * with no caching between calls.
 */
package com.hihonor.feed.ui.viewmodel

import com.hihonor.feed.ui.mixvideo.usecase.MixVideoListUseCase

import kotlin.jvm.internal.Lambda

internal object MixVideoListViewModelMixVideoListUseCase2 : Lambda<MixVideoListUseCase>(0),
    Function0<MixVideoListUseCase> {

    override final fun invoke(): MixVideoListUseCase {
        return MixVideoListUseCase()
    }
}
