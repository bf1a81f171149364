package com.hihonor.feed.const_

/**
 * 流量播放相关常量
 */

object ConstFlowPay {

    /*  是否是流量星卡播放 */
    const val isFlowPLAY = "IS_Flow_PLAY"
}
