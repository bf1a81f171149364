/*
 * Int data categories: 0 for operations content, 1 for maintenance data.
 */
package com.hihonor.feed.const_

object DataType {
    // 运营类
    const val INT_OPER = 0

    // 数据维护类
    const val INT_MAINT = 1
}
