/*
 * Sets and reads a boolean status for any given object, including null.
 */
package com.hihonor.search.widget.exposure

interface IExposureStatus {
    fun updateStatus(t: Any?, status: Boolean)
    fun getStatus(t: Any?): Boolean
}
