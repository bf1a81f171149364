/*
 * Singleton factory function that builds a new DetailRepository on each call.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.repository.DetailRepository

internal object DetailRepositoryProvider : () -> DetailRepository {
    override fun invoke(): DetailRepository {
        return DetailRepository()
    }
}
