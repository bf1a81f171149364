/*
 * Reads a whole asset file as text through the global service-core context, returning an empty
 * string if opening or reading throws.
 */
package com.hihonor.feed.utils

import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.io.IOException
import java.io.InputStreamReader

/**
 * 读取asset下面的Json数据
 */
fun readJsonData(name: String): String {
    var data = ""
    try {
        // use closes the reader even when readText throws; the error is only logged.
        InputStreamReader(serviceCoreGlobalContext.assets.open(name)).use { inputStreamReader ->
            data = inputStreamReader.readText()
        }
    } catch (e: IOException) {
        LogUtils.e(e)
    } catch (e: Throwable) {
        LogUtils.e(e)
    }
    return data
}
