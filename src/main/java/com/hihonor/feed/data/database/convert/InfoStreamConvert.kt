/*
 * Room type converter that stores BodyJson as a JSON string column and parses it back on read.
 */
package com.hihonor.feed.data.database.convert

import androidx.room.TypeConverter
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.toJson

/**
 * @Description: room不支持直接储存对对象，加入此方法将sqlite储存转换为json格式
 */
class InfoStreamConvert {
    /**
     * A null object, or a serialization that returns null, is stored as "{}", so this converter
     * never writes SQL NULL.
     */
    @TypeConverter
    fun object2Str(data: BodyJson?): String {
        return if (data != null) {
            toJson(data, BodyJson::class.java) ?: "{}"
        } else {
            "{}"
        }

    }

    @TypeConverter
    fun str2Object(str: String?): BodyJson? {
        // Parse errors are logged and turned into null instead of aborting the Room query.
        return try {
            if (str != null) {
               MoshiUtils.fromJson(str, BodyJson::class.java)
            } else null
        } catch (e: Exception) {
            LogUtils.e(e, "InfoStreamConvert str2Object failure")
            null
        }


    }
}
