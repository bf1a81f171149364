/*
 * Singleton factory function that builds a new AdUseCase on each call.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.advertisement.AdUseCase

internal object AdUseCaseProvider : () -> AdUseCase {
    override fun invoke(): AdUseCase {
        return AdUseCase()
    }
}
