/*
 * Converts Uri values to and from JSON strings for Moshi.
 */
package com.hihonor.servicecore.utils

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object UriAdapter : JsonAdapter<Uri>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Uri? {
        // A JSON null is consumed by nextNull, which returns null.
        return if (reader.peek() != JsonReader.Token.NULL) {
            try {
                Uri.parse(reader.nextString())
            } catch (e: Exception) {
                // The string has already been consumed, so the reader stays positioned after it.
                Logger.e("UriAdapter fromJson failed,the reason is:$e")
                null
            }
        } else {
            reader.nextNull()
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Uri?) {
        // A null Uri is written as an empty string, not as JSON null.
        val uriStr = value?.toString() ?: ""
        writer.value(uriStr)
    }
}
