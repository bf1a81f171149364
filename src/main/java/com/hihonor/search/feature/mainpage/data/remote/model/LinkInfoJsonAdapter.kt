/*
 * Converts between JSON objects and LinkInfo, reading twelve known keys and writing all twelve
 * back. fromJson collects each value into a local and records in a bit mask which keys appeared.
 * When every key is present it calls the ordinary LinkInfo constructor. Otherwise it reflectively
 * calls the constructor that also takes the mask, so Kotlin supplies defaults for the absent keys.
 * That constructor is looked up once and kept in a volatile field, and all Int and String keys go
 * through two nullable adapters taken from the given Moshi instance.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class LinkInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LinkInfo>() {
    /**
     * Key order fixes the index selectName returns, and index n pairs with mask bit 1 shl n, so
     * reordering keys here must be mirrored in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "linkType", "link", "appName", "pkgName", "minVersionCode", "minAndroidApiLevel",
        "minPlatformVersion", "type", "appId", "path", "key", "priorityLevel",
    )

    /**
     * This one nullable Int adapter serves linkType, minVersionCode, minAndroidApiLevel,
     * minPlatformVersion and priorityLevel.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "linkType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link")

    /**
     * Cached after the first object that lacks some key, so later calls skip the reflective
     * lookup; volatile makes a stored constructor visible across threads, and a race at worst
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LinkInfo>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LinkInfo {
        // Starts with every bit set; a bit still set among the low twelve at the end means that
        // key never appeared and its parameter should take its default.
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
            // A repeated key overwrites the earlier value and clears the same bit again; an
            // explicit JSON null also clears the bit, so that field becomes null rather than its
            // default.
            when (reader.selectName(options)) {
                0 -> {
                    linkType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    minVersionCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    minAndroidApiLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    minPlatformVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    priorityLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                -1 -> {
                    // Keys not in options give -1; both the name and its value are skipped, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all twelve low bits were cleared, meaning every key appeared. Example:
        // JSON with just link and appName leaves -1 and not 0x2 and not 0x4, which is 0xfffffff9,
        // so the reflective path runs.
        if (mask0 == 0xffff_f000.toInt()) {
            // All parameters of default type are optional
            return LinkInfo(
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
        }
        var constructor = constructorRef
        if (constructor == null) {
            // The types must follow LinkInfo's properties in order, then the primitive int mask
            // and the marker class, or getDeclaredConstructor throws NoSuchMethodException.
            constructor = LinkInfo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
        }
        // Set bits in the mask pick defaults and null fills the marker slot; with mask 0xfffffff9
        // only link and appName keep parsed values.
        val localInstance = constructor.newInstance(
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
            null,
        )
        return localInstance
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LinkInfo?) {
        // Rejects null instead of writing JSON null; wrapping the adapter with nullSafe() deals
        // with null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null; the writer's serializeNulls setting
        // decides whether those null entries stay in the output.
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

    /**
     * Returns a fixed label naming the target type; the capacity of 30 equals its length, 21 + 8 +
     * 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("LinkInfo").append(')')
    }
}
