/*
 * Holds the frequency event type code, where "0" marks the end of exposure.
 */
package com.hihonor.feed.const_

object FreqEventType {
    //结束曝光
    const val EVENT_END_EXPOSURE = "0"
}
