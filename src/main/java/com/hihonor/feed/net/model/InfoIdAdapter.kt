/*
 * Moshi adapter that keeps a JSON object as text inside InfoIdJson, turning every value into a
 * string in both directions. fromJson accepts only an object and yields an empty string for
 * anything else or on error. toJson parses the stored text again and writes it out as an object.
 * FACTORY returns a new adapter only for the exact InfoIdJson type.
 */
package com.hihonor.feed.net.model

import com.hihonor.servicecore.utils.Logger
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.lang.reflect.Type
import org.json.JSONObject

class InfoIdAdapter : JsonAdapter<InfoIdJson>() {

    /**
     * 将 json 转成 infoIdJson
     */
    @FromJson
    override fun fromJson(reader: JsonReader): InfoIdJson {
        val json = try {
            when (val value = reader.readJsonValue()) {
                is Map<*, *> -> {
                    val obj = JSONObject()
                    // readJsonValue yields numbers as Double, so {"a":1} is stored as {"a":"1.0"}.
                    // Nested values keep their Kotlin toString text, and a JSON null becomes the
                    // string null.
                    value.forEach { (k, v) -> obj.put(k.toString(), v.toString()) }
                    // An empty object becomes an empty string rather than {}.
                    if (obj.length() > 0) obj.toString() else ""
                }
                else -> {
                    Logger.e("InfoIdAdapter", "fromJson not jsonObject")
                    ""
                }
            }
        } catch (exception: Exception) {
            Logger.e("InfoIdAdapter", "fromJson exception")
            ""
        }
        return InfoIdJson(json)
    }

    /**
     * 将 infoIdJson 转成 json
     */
    @Suppress("offender", "ForbiddenMethod")
    @ToJson
    override fun toJson(writer: JsonWriter, json: InfoIdJson?) {
        // Exceptions are logged and not rethrown.
        try {
            json?.let {
                writer.beginObject()
                // An empty or invalid json string is written as an empty object.
                with(runCatching { JSONObject(it.json) }.getOrElse { JSONObject() }) {
                    keys().forEach { key ->
                        writer.name(key)
                        writer.value(get(key).toString())
                    }
                }
                writer.endObject()
            } ?: writer.nullValue()
        } catch (e: Exception) {
            Logger.e("InfoIdAdapter", "toJson exception")
        }
    }

    companion object {
        /**
         * Returns a parsed JSONObject, or an empty string when the id or its text is null or is
         * not valid JSON.
         */
        fun getInfoIdJson(infoId: InfoIdJson?): Any = try {
            infoId?.json?.let { JSONObject(it) } ?: ""
        } catch (e: Exception) {
            ""
        }

        val FACTORY: Factory =
            Factory { type: Type, annotations: Set<Annotation?>?, moshi: Moshi ->
                if (type == InfoIdJson::class.java) {
                    InfoIdAdapter()
                } else null
            }
    }
}
