/*
 * Converts PushLinkInfo to and from JSON objects with Moshi, using one boxed-Integer adapter and
 * one String adapter for all twelve fields. fromJson matches names against a prebuilt options
 * table and records in a bit mask which fields appeared. It then calls either the primary
 * constructor or, when any field was absent, a reflectively found and cached defaults constructor.
 * A new property needs a matching options entry, when branch, mask bit, constructor argument and
 * toJson pair.
 */
package com.hihonor.search.business.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [PushLinkInfo]
 */
class PushLinkInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PushLinkInfo>() {
    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * numbered branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("linkType", "link", "appName",
            "pkgName", "minVersionCode", "minAndroidApiLevel", "minPlatformVersion", "type",
            "appId", "path", "key", "priorityLevel")

    /**
     * The boxed Integer type lets a JSON null come back as a null Int; this one adapter serves all
     * five Int fields.
     */
    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "linkType")

    /**
     * Shared by all seven String fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "link")

    /**
     * The reflective lookup runs once and its result is cached here; Volatile makes a value stored
     * by one thread visible to the others, and two threads racing on the first lookup store equal
     * constructors.
     */
    @Volatile
    private var constructorRef: Constructor<PushLinkInfo>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("PushLinkInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PushLinkInfo {
        // Starts with all bits set; reading field i clears bit i even when the JSON value is null,
        // so a bit still set means that field was absent.
        var mask0 = -1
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
                -1 -> {
                    // An unknown name and its whole value, nested or not, are consumed so the loop
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    linkType = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    appName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pkgName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    minVersionCode = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    minAndroidApiLevel = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    minPlatformVersion = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    appId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    path = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    key = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    priorityLevel = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 is -1 with the twelve low bits cleared, so equality means every field was
        // present. For JSON holding only link and key, mask0 is 0xfffffbfd and the reflective path
        // runs.
        return if (mask0 == 0xfffff000.toInt()) {
            PushLinkInfo(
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
        } else {
            // This is Kotlin's synthetic defaults constructor: the twelve properties, then an int
            // mask of the parameters to default, then a marker type; getDeclaredConstructor throws
            // if that signature is not found.
            val localConstructor: Constructor<PushLinkInfo>? = this.constructorRef
                ?: PushLinkInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set in mask0 makes its parameter take the declared default, which is
            // null for every field; the trailing null fills the marker slot.
            localConstructor!!.newInstance(
                linkType,
                link,
                appName,
                pkgName,
                minVersionCode,
                minAndroidApiLevel,
                minPlatformVersion,
                type,
                appId,
                path,
                key,
                priorityLevel,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushLinkInfo?) {
        if (value_ == null) {
            // Null input is rejected instead of being written as JSON null; as the message says,
            // callers that want null output wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All twelve names are written even when values are null; whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("linkType")
        integerAdapter.toJson(writer, value_.linkType)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("pkgName")
        stringAdapter.toJson(writer, value_.pkgName)
        writer.name("minVersionCode")
        integerAdapter.toJson(writer, value_.minVersionCode)
        writer.name("minAndroidApiLevel")
        integerAdapter.toJson(writer, value_.minAndroidApiLevel)
        writer.name("minPlatformVersion")
        integerAdapter.toJson(writer, value_.minPlatformVersion)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("priorityLevel")
        integerAdapter.toJson(writer, value_.priorityLevel)
        writer.endObject()
    }
}
