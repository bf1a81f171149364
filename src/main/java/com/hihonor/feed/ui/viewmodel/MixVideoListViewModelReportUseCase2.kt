/*
 * A zero-argument function object that builds a new ReportUseCaseImpl each time it is invoked.
 */
package com.hihonor.feed.ui.viewmodel

import com.hihonor.feed.ui.common.ReportUseCaseImpl

import kotlin.jvm.internal.Lambda

internal object MixVideoListViewModelReportUseCase2 : Lambda<ReportUseCaseImpl>(0),
    Function0<ReportUseCaseImpl> {

    override final fun invoke(): ReportUseCaseImpl {
        return ReportUseCaseImpl()
    }
}
