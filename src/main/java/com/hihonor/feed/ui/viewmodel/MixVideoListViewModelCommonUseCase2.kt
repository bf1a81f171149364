/*
 * A zero-argument function object that builds a new CommonUseCase on every invoke, with no
 * instance kept between calls.
 */
package com.hihonor.feed.ui.viewmodel

import com.hihonor.feed.ui.common.CommonUseCase

import kotlin.jvm.internal.Lambda

internal object MixVideoListViewModelCommonUseCase2 : Lambda<CommonUseCase>(0),
    Function0<CommonUseCase> {

    override final fun invoke(): CommonUseCase {
        return CommonUseCase()
    }
}
