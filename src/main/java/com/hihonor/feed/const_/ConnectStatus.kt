/*
 * String flags for network state: "1" connected, "0" not connected.
 */
package com.hihonor.feed.const_

object ConnectStatus {
    //网络连接成功
    const val NETWORK_CONNECTED = "1"

    //网络连接不成功
    const val NETWORK_UNCONNECTED = "0"
}
