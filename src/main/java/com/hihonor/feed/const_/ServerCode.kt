/*
 * String result codes from the server: "1" marks success, and the 3000xx codes mark data
 * exceptions or cloud-side data removal.
 */
package com.hihonor.feed.const_

object ServerCode {
    //操作成功
    const val RESULT_OK = "1"

    // 正常情况下的数据发生异常。
    const val DATA_EXCEPTION_CODE_OPERATE_CLOUD = "300006"

    // 云侧删除数据的返回码，服务器走遗留数据
    const val DATA_REMOVAL_CODE = "300004"
    // 云侧删除数据的返回码，服务器走云侧数据
    const val DATA_REMOVAL_CODE_OPERATE_CLOUD = "300005"
}
