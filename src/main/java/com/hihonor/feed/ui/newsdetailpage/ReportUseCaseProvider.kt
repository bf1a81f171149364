package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.ui.common.ReportUseCaseImpl

/**
 * Each call creates a new ReportUseCaseImpl instance.
 */
private object ReportUseCaseProvider : () -> ReportUseCaseImpl {
    override fun invoke(): ReportUseCaseImpl {
        return ReportUseCaseImpl()
    }
}
