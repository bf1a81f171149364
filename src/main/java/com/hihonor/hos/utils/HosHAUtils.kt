/*
 * Reporting helpers: one generates unique ids, the other builds a failed-exposure event and hands
 * it to an OperationResource through recordSpecialEvent.
 */
package com.hihonor.hos.utils

import android.os.Bundle
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.core.operation.model.report.ExposeFailHaReport
import java.util.UUID

internal object HosHAUtils {
    private const val TAG = "HosHAUtils"
    /**
     * Bundle keys, plus the failed-exposure action name and code, sent with special events.
     */
    internal object HAConst {
        const val KEY_ACTION_NAME = "actionName"
        const val KEY_ACTION_DATA = "actionData"
        const val KEY_ACTION_STATE = "actionState"
        const val ACTION_FAILED_EXPOSURE = "FAILED_EXPOSURE"
        const val CODE_FAILED_EXPOSURE = "20025"
    }

    /**
     * Joins a random UUID and the current time in milliseconds, giving "<uuid>_<millis>".
     */
    fun createShowId(): String {
        return UUID.randomUUID().toString() + "_" + System.currentTimeMillis()
    }

    fun doExposureHAFail(optionResource: OperationResource) {
        HosLog.i("$TAG->doExposureHAFail->start")
        // The bundle carries the action name FAILED_EXPOSURE and, as action data, the JSON of an
        // ExposeFailHaReport built with code 20025.
        val bundle = Bundle()
        bundle.putString(HAConst.KEY_ACTION_NAME, HAConst.ACTION_FAILED_EXPOSURE)
        bundle.putString(
            HAConst.KEY_ACTION_DATA, ExposeFailHaReport(
                HAConst.CODE_FAILED_EXPOSURE,
            ).toJson()
        )
        optionResource.recordSpecialEvent(bundle)
    }
}
