/*
 * Keys and fallback values for the map that trackUuidMap builds, plus an exception id string.
 */
package com.hihonor.feed.track.util

object HosUuidConst {
    private const val TAG = "HnInterceptorUtil"
    const val EXCEPTION_HOS_UUID_ID = "880502112"
    const val ACTION = "action"
    const val ACTION_UUID = "get_uuid"
    const val STATE = "state"
    const val MSG = "msg"
    const val NULL_UUID_CODE = "0"
    const val NULL_UUID_MSG = "null_hos_uuid"
}
