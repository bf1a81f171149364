/*
 * Reads five string settings from a bundled JSON asset into one shared instance, built when
 * sensInfo is first read, so the global context must already be set by then.
 */
package com.hihonor.servicecore.utils

import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStreamReader

class SensInfo private constructor() {
    var domain = ""
    var tag = ""
    var modulename = ""
    var keyword = ""
    var procname = ""

    init {
        val jsonStr = readJsonData("sensinfo/sensinfo.json")
        try {
            val obj = JSONObject(jsonStr)
            domain = obj.getString("domain")
            tag = obj.getString("tag")
            modulename = obj.getString("modulename")
            keyword = obj.getString("keyword")
            procname = obj.getString("procname")
        } catch (e: JSONException) {
            Logger.e("SensInfo", "sensinfo json analyse failed! " + e.message)
        }
    }

    private fun readJsonData(fileName: String): String {
        var jsonStr = ""
        val assetManager = serviceCoreGlobalContext.assets
        try {
            // use closes the reader even when readText throws.
            InputStreamReader(assetManager.open(fileName)).use { reader ->
                jsonStr = reader.readText()
            }
        } catch (e: IOException) {
            Logger.e(TAG, e)
        } catch (th: Throwable) {
            Logger.e(TAG, th)
        }
        return jsonStr
    }

    object Helper {
        /**
         * The JVM builds this instance once, on first use.
         */
        val instance = SensInfo()
    }

    companion object {
        private const val TAG = "SensInfo"
        val sensInfo: SensInfo
            get() = Helper.instance
    }
}
