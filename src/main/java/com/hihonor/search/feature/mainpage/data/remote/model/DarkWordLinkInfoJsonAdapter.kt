/*
 * Converts DarkWordLinkInfo to and from a JSON object with Moshi's streaming reader and writer.
 * Field names are matched by their position in options, and each value goes through one of two
 * shared nullable adapters. The collected locals are handed to the constructor once the object
 * closes. Because every property is nullable, an absent or null field simply stays null and no key
 * is required.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DarkWordLinkInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DarkWordLinkInfo>() {
    /**
     * Positions here are the indices that selectName returns, so the when branches in fromJson
     * depend on this order. Inserting a name would shift every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "linkType",
        "link",
        "appName",
        "pkgName",
        "minVersionCode",
        "minAndroidApiLevel",
        "minPlatformVersion",
        "type",
        "appId",
        "path",
        "key",
        "priorityLevel"
    )

    /**
     * javaObjectType gives the boxed Integer, so a JSON null reads as null. This one adapter is
     * reused for all five Int? fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "linkType")

    /**
     * Shared by the seven String? fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link")

    /**
     * A capacity of 38 fits the built text exactly: 21 characters of prefix, 16 of type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("DarkWordLinkInfo")
        append(')')
    }

    /**
     * If a key is repeated in the object, it is read again and the last value wins. Unmatched keys
     * come back as -1 and are skipped along with their value, so extra fields are ignored.
     */
    override fun fromJson(reader: JsonReader): DarkWordLinkInfo {
        var linkType: Int? = null
        var link: String? = null
        var appName: String? = null
        var pkgName: String? = null
        var minVersionCode: Int? = null
        var minAndroidApiLevel: Int? = null
        var minPlatformVersion: Int? = null
        var type: String? = null
        var appId: String? = null
        var path: String? = null
        var key: String? = null
        var priorityLevel: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> linkType = nullableIntAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
                2 -> appName = nullableStringAdapter.fromJson(reader)
                3 -> pkgName = nullableStringAdapter.fromJson(reader)
                4 -> minVersionCode = nullableIntAdapter.fromJson(reader)
                5 -> minAndroidApiLevel = nullableIntAdapter.fromJson(reader)
                6 -> minPlatformVersion = nullableIntAdapter.fromJson(reader)
                7 -> type = nullableStringAdapter.fromJson(reader)
                8 -> appId = nullableStringAdapter.fromJson(reader)
                9 -> path = nullableStringAdapter.fromJson(reader)
                10 -> key = nullableStringAdapter.fromJson(reader)
                11 -> priorityLevel = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are needed before building, because every constructor parameter
        // accepts null.
        return DarkWordLinkInfo(
            linkType = linkType,
            link = link,
            appName = appName,
            pkgName = pkgName,
            minVersionCode = minVersionCode,
            minAndroidApiLevel = minAndroidApiLevel,
            minPlatformVersion = minPlatformVersion,
            type = type,
            appId = appId,
            path = path,
            key = key,
            priorityLevel = priorityLevel
        )
    }

    /**
     * Writes all twelve names in declaration order. A null object itself is rejected, which leaves
     * null handling of the whole value to a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: DarkWordLinkInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkType")
        nullableIntAdapter.toJson(writer, value_.linkType)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.name("minVersionCode")
        nullableIntAdapter.toJson(writer, value_.minVersionCode)
        writer.name("minAndroidApiLevel")
        nullableIntAdapter.toJson(writer, value_.minAndroidApiLevel)
        writer.name("minPlatformVersion")
        nullableIntAdapter.toJson(writer, value_.minPlatformVersion)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("priorityLevel")
        nullableIntAdapter.toJson(writer, value_.priorityLevel)
        writer.endObject()
    }
}
