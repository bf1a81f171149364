/*
 * Room type converter that saves UniformModel as JSON text and restores it, in the same way the
 * BodyJson converter does.
 */
package com.hihonor.feed.data.database.convert

import androidx.room.TypeConverter
import com.hihonor.feed.net.model.UniformModel
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.toJson

class UniformModelConvert {
    /**
     * Null input, or a serialization that returns null, is written as "{}".
     */
    @TypeConverter
    fun object2Str(data: UniformModel?): String {
        return if (data != null) {
            toJson(data, UniformModel::class.java) ?: "{}"
        } else {
            "{}"
        }
    }

    @TypeConverter
    fun str2Object(str: String?): UniformModel? {
        // A null column reads back as null; a parse exception is logged without its stack trace
        // and also gives null.
        return try {
            if (str != null) MoshiUtils.fromJson(str, UniformModel::class.java) else null
        } catch (e: Exception) {
            Logger.e("UniformModelConvert str2Object failure")
            null
        }
    }
}
