/*
 * Defines two integer data type codes, 0 and 1, as constants.
 */
package com.hihonor.feed.track

object DataType {
    //运营商
    const val INT_OPER = 0

    //维护者
    const val INT_MAINT = 1

}
