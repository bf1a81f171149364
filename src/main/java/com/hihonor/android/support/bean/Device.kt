package com.hihonor.android.support.bean

/**
 * A device of the user's that feedback logs can be uploaded for (the device list the host app hands in
 * through DeviceCallback, and the support home's device entries): its product name, icon url, the
 * name shown on the entry and the offering code that opens its problem list.
 */
data class Device(
    val prdName: String? = null,
    val icon: String? = null,
    val customDeviceName: String? = null,
    val offeringCode: String? = null,
)
