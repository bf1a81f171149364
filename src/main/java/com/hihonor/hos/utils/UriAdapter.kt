/*
 * Moshi adapter between JSON strings and android.net.Uri. A JSON null, or a string for which
 * Uri.parse throws, decodes to null. A null Uri encodes as an empty string rather than as JSON
 * null.
 */
package com.hihonor.hos.utils

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal object UriAdapter : JsonAdapter<Uri>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Uri? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            try {
                Uri.parse(reader.nextString())
            } catch (e: Exception) {
                null
            }
        } else {
            // The null token is consumed so the reader moves past it before null is returned.
            reader.nextNull<Unit>()
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, uri: Uri?) {
        writer.value(uri?.toString().orEmpty())
    }
}
