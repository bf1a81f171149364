/*
 * Singleton factory function that builds a new ReportUseCaseImpl on each call.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.ui.common.ReportUseCaseImpl

internal object ReportUseCaseProvider : () -> ReportUseCaseImpl {
    override fun invoke(): ReportUseCaseImpl {
        return ReportUseCaseImpl()
    }
}
