/*
 * Top-level mutable DeviceCallback holder, null until some code assigns it.
 */
package com.hihonor.android.support.ui

import com.hihonor.android.support.callback.DeviceCallback

var deviceInfo: DeviceCallback? = null
