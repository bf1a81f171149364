/*
 * Converts LinkList to and from JSON with Moshi. fromJson reads the object key by key and matches
 * each name against a fixed options table. It decodes each value with one of two shared nullable
 * adapters and clears one mask bit per property it sees. If every property appeared, it calls the
 * constructor directly; otherwise it calls Kotlin's synthetic default-argument constructor, which
 * is looked up once by reflection and cached, and the mask tells it which defaults to apply.
 * toJson writes all twelve properties in the same order as the options table.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkList>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("linkType",
        "link",
        "appName",
        "pkgName",
        "minVersionCode",
        "minAndroidApiLevel",
        "minPlatformVersion",
        "type",
        "appId",
        "key",
        "path",
        "priorityLevel")

    /**
     * The boxed Integer type lets a JSON null decode to null. This one adapter, looked up under
     * linkType's name, serves all four Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "linkType")

    /**
     * This adapter is shared by all eight String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "link")

    /**
     * Filled the first time an object lacks some key, then reused. Volatile lets other threads see
     * the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LinkList>? = null

    override fun fromJson(reader: JsonReader): LinkList {
        var linkType: Int? = null
        var link: String? = null
        var appName: String? = null
        var pkgName: String? = null
        var minVersionCode: Int? = null
        var minAndroidApiLevel: Int? = null
        var minPlatformVersion: String? = null
        var type: String? = null
        var appId: String? = null
        var key: String? = null
        var path: String? = null
        var priorityLevel: Int? = null
        // All bits start set, meaning every property takes its default. Bit n is cleared once the
        // name at options index n is read, even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name that
            // is not in the table.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                linkType = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000001).inv()
            }
            1 -> {
                link = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000002).inv()
            }
            2 -> {
                appName = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000004).inv()
            }
            3 -> {
                pkgName = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000008).inv()
            }
            4 -> {
                minVersionCode = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000010).inv()
            }
            5 -> {
                minAndroidApiLevel = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000020).inv()
            }
            6 -> {
                minPlatformVersion = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000040).inv()
            }
            7 -> {
                type = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000080).inv()
            }
            8 -> {
                appId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000100).inv()
            }
            9 -> {
                key = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000200).inv()
            }
            10 -> {
                path = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000400).inv()
            }
            11 -> {
                priorityLevel = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000800).inv()
            }
            }
        }
        reader.endObject()
        // True only when the low twelve bits were all cleared, meaning every key appeared. For
        // {"link":"x"} the mask is -1 and not 2, which is 0xfffffffd. The synthetic constructor
        // then runs with bits 0 and 2 to 11 set, and those eleven properties take their defaults.
        if (mask0 == 0xfffff000.toInt()) {
            return LinkList(
                linkType = linkType,
                link = link,
                appName = appName,
                pkgName = pkgName,
                minVersionCode = minVersionCode,
                minAndroidApiLevel = minAndroidApiLevel,
                minPlatformVersion = minPlatformVersion,
                type = type,
                appId = appId,
                key = key,
                path = path,
                priorityLevel = priorityLevel,
            )
        } else {
            // The synthetic constructor takes the twelve property types, then the int mask, then
            // the marker type. This reflective lookup is why the result is cached.
            val localConstructor: Constructor<LinkList> = this.constructorRef ?:
                LinkList::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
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
                Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
            // The marker argument is always passed as null; the mask picks which arguments are
            // replaced by defaults.
            return localConstructor.newInstance(
                linkType,
                link,
                appName,
                pkgName,
                minVersionCode,
                minAndroidApiLevel,
                minPlatformVersion,
                type,
                appId,
                key,
                path,
                priorityLevel,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LinkList?) {
        // A null value is refused here; wrapping the adapter with nullSafe handles null before
        // this code is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkType")
        nullableIntAdapter.toJson(writer, value.linkType)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.name("minVersionCode")
        nullableIntAdapter.toJson(writer, value.minVersionCode)
        writer.name("minAndroidApiLevel")
        nullableIntAdapter.toJson(writer, value.minAndroidApiLevel)
        writer.name("minPlatformVersion")
        nullableStringAdapter.toJson(writer, value.minPlatformVersion)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("priorityLevel")
        nullableIntAdapter.toJson(writer, value.priorityLevel)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact length: 21 for "GeneratedJsonAdapter(", 8 for LinkList and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("LinkList").append(')')
    }
}
