/*
 * Reads and writes CpBrandInfo as a JSON object with the keys cpName and iconUrl through Moshi,
 * and one nullable String adapter serves both keys. fromJson tracks in a bit mask which keys
 * appeared. When both appeared it uses the primary constructor; otherwise it uses a cached
 * reflective defaults constructor, so absent properties get their default values.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CpBrandInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CpBrandInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cpName",
            "iconUrl",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cpName",
        )

    @Volatile
    private var constructorRef: Constructor<CpBrandInfo>? = null

    override fun fromJson(reader: JsonReader): CpBrandInfo {
        var cpName: String? = null
        var iconUrl: String? = null

        // Bit 0 stands for cpName and bit 1 for iconUrl. Each bit is cleared when its key is read,
        // even if the value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cpName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. If only cpName came in,
        // mask is -2 and bit 1 stays set, so iconUrl takes its default through the constructor
        // below.
        if (mask == -4) {
            return CpBrandInfo(
                cpName = cpName,
                iconUrl = iconUrl,
            )
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                CpBrandInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        }

        return localConstructor.newInstance(
            cpName,
            iconUrl,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CpBrandInfo?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cpName")
        nullableStringAdapter.toJson(writer, value.cpName)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 11 for
     * CpBrandInfo and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(
            capacity = 33,
        ) {
            append("GeneratedJsonAdapter(")
            append("CpBrandInfo")
            append(')')
        }
}
