/*
 * Converts QuickServiceLink objects to and from JSON objects with eleven keys, using shared Int,
 * String and Long adapters. fromJson reads keys in any order into locals and records which ones
 * arrived in a bit mask. With all eleven present it calls the primary constructor; otherwise it
 * calls a defaults constructor found by reflection and cached in constructorRef. Because every
 * QuickServiceLink property defaults to null, a missing key and a key holding JSON null end in the
 * same value. toJson emits all eleven keys in declaration order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class QuickServiceLinkJsonAdapter(moshi: Moshi) : JsonAdapter<QuickServiceLink>() {
    /**
     * Index n in this list is what selectName returns for that key, and it selects the when branch
     * that clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("linkType", "appName", "link", "pkgName", "minVersionCode",
            "minAndroidApiLevel", "minPlatformVersion", "appId", "type", "key", "path")

    /**
     * Boxed Int type, so JSON null yields null rather than an error; a number that does not fit an
     * Int makes the read throw.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        setOf(), "linkType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "appName")

    /**
     * Shared by the three version fields; values stay Long here and are only narrowed in
     * getLinkInfo.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        setOf(), "minVersionCode")

    /**
     * Set on the first fromJson call that misses a key; concurrent first calls may each do the
     * lookup, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<QuickServiceLink>? = null

    override fun fromJson(reader: JsonReader): QuickServiceLink {
        var linkType: Int? = null
        var appName: String? = null
        var link: String? = null
        var pkgName: String? = null
        var minVersionCode: Long? = null
        var minAndroidApiLevel: Long? = null
        var minPlatformVersion: Long? = null
        var appId: String? = null
        var type: String? = null
        var key: String? = null
        var path: String? = null
        // -1 has all bits set; each key read clears its own bit, so any bit still set at the end
        // marks a key absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognized keys are consumed with their entire value so the loop can move
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    linkType = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    appName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    link = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pkgName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    minVersionCode = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    minAndroidApiLevel = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    minPlatformVersion = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    appId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    key = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    path = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // -2048 means the low eleven bits are all clear, so every key appeared. Example: JSON with
        // just linkType and link clears bits 1 and 4, leaving -6, so the reflective branch runs.
        if (mask0 == -2048) {
            return QuickServiceLink(linkType, appName, link, pkgName, minVersionCode, minAndroidApiLevel, minPlatformVersion, appId, type, key, path)
        }

        // Parameters are the eleven property types, the mask as a primitive Int and the marker;
        // the types must match the declaration exactly, or the lookup throws
        // NoSuchMethodException.
        val localConstructor = constructorRef ?: QuickServiceLink::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java,
            Long::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, String::class.java,
            String::class.java, String::class.java,
            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Each set mask bit tells the constructor to replace the matching argument, here null,
        // with the property's default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            linkType, appName, link, pkgName,
            minVersionCode, minAndroidApiLevel, minPlatformVersion, appId,
            type, key, path, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: QuickServiceLink?) {
        if (value == null) {
            // Writing nullable values is left to a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.name("linkType")
        this.integerAdapter.toJson(writer, value.linkType)
        writer.name("appName")
        this.stringAdapter.toJson(writer, value.appName)
        writer.name("link")
        this.stringAdapter.toJson(writer, value.link)
        writer.name("pkgName")
        this.stringAdapter.toJson(writer, value.pkgName)
        writer.name("minVersionCode")
        this.longAdapter.toJson(writer, value.minVersionCode)
        writer.name("minAndroidApiLevel")
        this.longAdapter.toJson(writer, value.minAndroidApiLevel)
        writer.name("minPlatformVersion")
        this.longAdapter.toJson(writer, value.minPlatformVersion)
        writer.name("appId")
        this.stringAdapter.toJson(writer, value.appId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("key")
        this.stringAdapter.toJson(writer, value.key)
        writer.name("path")
        this.stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact result length: 20 + 1 + 16 + 1.
        return buildString(38) {
            append("GeneratedJsonAdapter")
            append('(')
            append("QuickServiceLink")
            append(')')
        }
    }
}
