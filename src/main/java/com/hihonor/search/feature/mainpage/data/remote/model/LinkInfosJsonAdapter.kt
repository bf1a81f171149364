/*
 * Converts between JSON objects and LinkInfos in the same way LinkInfoJsonAdapter handles
 * LinkInfo, except that here linkType and minPlatformVersion are read and written as strings.
 * fromJson gathers values into locals and clears one mask bit per key it sees. If all twelve keys
 * appear it uses the ordinary constructor; otherwise it reflectively calls the constructor that
 * takes the mask, so absent keys get the null defaults LinkInfos declares. That constructor is
 * cached in a volatile field after its first lookup, and toJson writes all twelve keys in the
 * order of options.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkInfosJsonAdapter(moshi: Moshi) : JsonAdapter<LinkInfos>() {
    /**
     * Index n from selectName corresponds to mask bit 1 shl n, so changing the key order here
     * requires matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "linkType", "link", "appName", "pkgName", "minVersionCode", "minAndroidApiLevel",
        "minPlatformVersion", "type", "appId", "path", "key", "priorityLevel",
    )

    /**
     * Serves all nine String properties, including linkType and minPlatformVersion, which are Ints
     * in LinkInfo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linkType")

    /**
     * Serves the three Int properties: minVersionCode, minAndroidApiLevel and priorityLevel.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minVersionCode")

    /**
     * Filled in on the first object that lacks any key; a concurrent first use at worst repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LinkInfos>? = null

    override fun fromJson(reader: JsonReader): LinkInfos {
        // Every bit is set at the start and each key read clears its own bit, so bits still set
        // among the low twelve mark absent keys.
        var mask0 = -1
        var linkType: String? = null
        var link: String? = null
        var appName: String? = null
        var pkgName: String? = null
        var minVersionCode: Int? = null
        var minAndroidApiLevel: Int? = null
        var minPlatformVersion: String? = null
        var type: String? = null
        var appId: String? = null
        var path: String? = null
        var key: String? = null
        var priorityLevel: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value; a JSON null clears the bit like any other
            // value, which here gives the same null as the default.
            when (reader.selectName(options)) {
                0 -> {
                    linkType = nullableStringAdapter.fromJson(reader)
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
                    minPlatformVersion = nullableStringAdapter.fromJson(reader)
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
                    // Unknown keys are dropped by skipping both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when every bit in 0xfff was cleared. Example: an object with only pkgName
        // and priorityLevel gives -1 and not 0x8 and not 0x800, which is 0xfffff7f7, so the
        // reflective path runs with ten defaults.
        if (mask0 == 0xffff_f000.toInt()) {
            // All parameters of default type are optional
            return LinkInfos(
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
            // The types follow the LinkInfos properties in order, then the primitive int mask and
            // the marker class; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            constructor = LinkInfos::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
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
        // The mask tells the constructor which parameters to replace with their defaults, and null
        // fills the marker slot.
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

    override fun toJson(writer: JsonWriter, value_: LinkInfos?) {
        // Null is refused rather than written; nullSafe() handles null before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named, and the writer's serializeNulls setting decides whether
        // those entries are kept.
        writer.beginObject()
        writer.name("linkType")
        nullableStringAdapter.toJson(writer, value_.linkType)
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
        nullableStringAdapter.toJson(writer, value_.minPlatformVersion)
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
     * The capacity of 31 equals the label's length, 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LinkInfos").append(')')
    }
}
