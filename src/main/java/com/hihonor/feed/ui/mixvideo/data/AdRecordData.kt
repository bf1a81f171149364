/*
 * Holds one process-wide MediaAdData record in a singleton, null until assigned.
 */
package com.hihonor.feed.ui.mixvideo.data

import com.hihonor.feed.data.bean.MediaAdData

internal object AdRecordData {
    var recordMediaAdData: MediaAdData? = null
}
