/*
 * Integer video state codes: 0 normal, 1 server error, 2 bad data.
 */
package com.hihonor.feed.const_

object VideoState {
    /**
     * 正常
     */
    const val STATE_OK = 0

    /**
     * 后台接口出错
     */
    const val STATE_SERVER_ERROR = 1

    /**
     * 后台返回数据错误
     */
    const val STATE_VIDEO_DATA_ERROR = 2
}
