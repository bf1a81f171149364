/*
 * Converts between JSON objects and CpBrandLinkList with Moshi, reading twelve named keys and
 * writing them back in a fixed order. fromJson matches each key by its index in options, decodes
 * it with one of two shared nullable adapters, and clears that key's bit in a mask, while unknown
 * keys are skipped. When every key was seen it calls the primary constructor; otherwise it passes
 * the mask to a constructor found by reflection and cached in constructorRef, so absent properties
 * take the class's declared defaults. toJson rejects a null value and writes every property, null
 * or not.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CpBrandLinkListJsonAdapter(moshi: Moshi) : JsonAdapter<CpBrandLinkList>() {
    /**
     * Indices here are the case numbers in fromJson, so adding or reordering a name means changing
     * the matching case and mask bit too.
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
        "priorityLevel",
    )

    /**
     * This one adapter is reused for all four Int properties, not only linkType.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "linkType",
    )

    /**
     * This one adapter is reused for all eight String properties, not only link.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "link",
    )

    @Volatile
    private var constructorRef: Constructor<CpBrandLinkList>? = null

    override fun fromJson(reader: JsonReader): CpBrandLinkList {
        reader.beginObject()
        var linkType: Int? = null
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
        // One bit per property; a cleared bit means the property was read from JSON
        var mask0 = -1
        // A repeated key overwrites the earlier value, and its bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its default.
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
                    // selectName gave -1 for a name not in options; both the name and its whole
                    // value are consumed so the reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: use the primary constructor, otherwise the defaults constructor
        if (mask0 == -4096) {
            return CpBrandLinkList(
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
            )
        }
        // The parameter types mirror the twelve properties in order, then the Int mask and the
        // marker type; if the class's properties change, this list must change with them or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor = this.constructorRef ?: CpBrandLinkList::class.java.getDeclaredConstructor(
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
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // Kotlin's default-argument constructor substitutes the declared default for each property
        // whose bit is still set in mask0; the trailing null fills the marker slot.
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
            path,
            key,
            priorityLevel,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CpBrandLinkList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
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
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("priorityLevel")
        nullableIntAdapter.toJson(writer, value.priorityLevel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CpBrandLinkList)"
}
