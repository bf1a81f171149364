/*
 * Callback that receives a result code, message and data, each possibly null.
 */
package com.hihonor.hos.api.appdownload.callback

interface IDownOrRecallCallback {
    fun onResult(code: Int?, msg: String?, data: String?)
}
