/*
 * Maps a JSON object with "url" and "imgSpecs" keys to a BackupInfo and back. fromJson reads both
 * keys through one nullable String adapter and tracks in a bitmask which keys appeared. When both
 * appeared it calls the constructor directly; otherwise it uses a cached reflective constructor
 * that fills absent keys with their defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BackupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BackupInfo>() {
    /**
     * selectName returns 0 for "url", 1 for "imgSpecs" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "imgSpecs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<BackupInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "BackupInfo" + ")"

    override fun fromJson(reader: JsonReader): BackupInfo {
        var url: String? = null
        var imgSpecs: String? = null
        // Each cleared bit marks a property that was read; missing ones keep their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    imgSpecs = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. An explicit JSON null also clears its bit, so a
        // null value overrides the default.
        if (mask0 == -4) {
            return BackupInfo(
                url = url,
                imgSpecs = imgSpecs
            )
        }
        // A set mask bit makes this constructor use that parameter's default. With only "url"
        // present, mask0 is -2, so imgSpecs gets its default. The lookup is stored in
        // constructorRef so later calls reuse it.
        val localConstructor: Constructor<BackupInfo> = this.constructorRef
            ?: BackupInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(url, imgSpecs, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BackupInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("imgSpecs")
        this.nullableStringAdapter.toJson(writer, value_.imgSpecs)
        writer.endObject()
    }
}
