/*
 * Converts TitleLinkList to and from a JSON object with Moshi, covering all twelve string
 * properties by the names in options. fromJson matches each name to an index, stores the value in
 * a local and clears that index's bit in a mask. That mask then picks between the plain
 * constructor and the defaults-aware one, whose reflective lookup is cached in constructorRef.
 * toJson writes every property back in the same fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TitleLinkListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TitleLinkList>() {

    /**
     * The position of each name here is both the index selectName returns and the bit cleared for
     * it in fromJson, so reordering or inserting names must be matched in the when branches and in
     * the mask values.
     */
    private val options = JsonReader.Options.of(
        "linkType", "link", "appName", "pkgName", "minVersionCode",
        "minAndroidApiLevel", "minPlatformVersion", "type", "appId", "path",
        "key", "priorityLevel"
    )

    /**
     * One nullable String adapter is shared by all twelve properties, so a JSON null gives a null
     * property rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linkType")

    /**
     * Holds the constructor found by reflection; concurrent first calls may each look it up and
     * store the same result, and later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<TitleLinkList>? = null

    override fun fromJson(reader: JsonReader): TitleLinkList {
        var linkType: String? = null
        var link: String? = null
        var appName: String? = null
        var pkgName: String? = null
        var minVersionCode: String? = null
        var minAndroidApiLevel: String? = null
        var minPlatformVersion: String? = null
        var type: String? = null
        var appId: String? = null
        var path: String? = null
        var key: String? = null
        var priorityLevel: String? = null
        // Starts with every bit set; bit n is cleared once the name at index n is seen, even if
        // its value is null, so a bit still set means that property was absent from the JSON.
        var flags = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, and its mask bit simply stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    linkType = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000001.inv()
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000002.inv()
                }
                2 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000004.inv()
                }
                3 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000008.inv()
                }
                4 -> {
                    minVersionCode = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000010.inv()
                }
                5 -> {
                    minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000020.inv()
                }
                6 -> {
                    minPlatformVersion = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000040.inv()
                }
                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000080.inv()
                }
                8 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000100.inv()
                }
                9 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000200.inv()
                }
                10 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000400.inv()
                }
                11 -> {
                    priorityLevel = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0x000000800.inv()
                }
                -1 -> {
                    // Unknown names come back as -1 and are skipped along with their value,
                    // whatever its shape, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the primary constructor, otherwise the synthetic defaults constructor
        if (flags == 0xfffff000.toInt()) {
            return TitleLinkList(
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
                priorityLevel = priorityLevel,
            )
        } else {
            // Example: JSON holding only "link" and "key" clears bits 1 and 10, leaving flags
            // 0xfffffbfd; the defaults constructor receives the twelve values, this mask and a
            // null marker, and uses the declared default for each parameter whose bit is still
            // set.
            return (constructorRef ?: TitleLinkList::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .let {
                    // Stores the found constructor so the reflective search runs only until one
                    // call has cached it.
                    constructorRef = it
                    it
                })
                .newInstance(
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
                    flags,
                    null,
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: TitleLinkList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written even when null; the string adapter emits a JSON null, which
        // JsonWriter drops together with its name unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("linkType")
        nullableStringAdapter.toJson(writer, value.linkType)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value.minVersionCode)
        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(writer, value.minAndroidApiLevel)
        writer.name("minPlatformVersion")
        nullableStringAdapter.toJson(writer, value.minPlatformVersion)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("priorityLevel")
        nullableStringAdapter.toJson(writer, value.priorityLevel)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 equals the length of the fixed text: 20 characters for the prefix plus
        // 15 for the parenthesised class name.
        return buildString(35) { append("GeneratedJsonAdapter(TitleLinkList)") }
    }
}
