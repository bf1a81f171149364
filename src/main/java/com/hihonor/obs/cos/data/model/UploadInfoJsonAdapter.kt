/*
 * Converts UploadInfo to and from JSON objects with the keys cosPath, filePath and aesKey, using
 * Moshi. The constructor gets one non-null and one nullable String adapter from the given Moshi
 * instance, and fromJson and toJson pass each value through them. Reading accepts the keys in any
 * order and skips unknown keys. cosPath and filePath must be present and non-null, while aesKey
 * may be absent or null.
 */
package com.hihonor.obs.cos.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * UploadInfoJsonAdapter 类用于将 UploadInfo 对象序列化为 JSON 或从 JSON 反序列化为 UploadInfo 对象。
 * 
 * 此类通过使用 Moshi 库进行 JSON 适配。
 * 
 * @param moshi Moshi 实例，用于构建 JSON 适配器。
 */
class UploadInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadInfo>() {

    /**
     * The order here sets the when branches in fromJson: 0 is cosPath, 1 is filePath and 2 is
     * aesKey; selectName returns -1 for any other key.
     */
    private val options = JsonReader.Options.of("cosPath", "filePath", "aesKey")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "cosPath")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "aesKey")

    override fun fromJson(reader: JsonReader): UploadInfo {
        reader.beginObject()
        var cosPath: String? = null
        var filePath: String? = null
        var aesKey: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cosPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cosPath", "cosPath", reader)
                1 -> filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath", "filePath", reader)
                2 -> aesKey = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A required key that never appeared is reported only here, after the whole object has
        // been read; if a key is repeated, its last value is kept.
        return UploadInfo(
            cosPath = cosPath ?: throw Util.missingProperty("cosPath", "cosPath", reader),
            filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
            aesKey = aesKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cosPath")
        stringAdapter.toJson(writer, value_.cosPath)

        writer.name("filePath")
        stringAdapter.toJson(writer, value_.filePath)

        writer.name("aesKey")
        nullableStringAdapter.toJson(writer, value_.aesKey)

        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(UploadInfo)") }
}
