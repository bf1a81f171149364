/*
 * Holds internal identifiers for the feed service: its name, the local GRS address config JSON
 * file, and the GRS root key.
 */
package com.hihonor.feed.const_

import android.annotation.SuppressLint

@SuppressLint("HardCodeDetector")
object Constants {
    //NAME
    internal const val SERVICE_NAME = "com.hihonor.feed"
    //localgsr-fileName
    internal const val LOCAL_GRS_ADDRESS_ROOT = "grs_sdk_local_address_config_feed.json"
    //ROOT by grs
    internal const val GRS_ADDRESS_ROOT = "ROOT"
}
