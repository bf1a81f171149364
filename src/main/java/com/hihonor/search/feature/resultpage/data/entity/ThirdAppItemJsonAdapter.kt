/*
 * Converts ThirdAppItem to and from JSON objects with Moshi, using the five property names as
 * keys. fromJson matches keys against the options table, skips unknown keys, and records each key
 * it saw by clearing one bit of a mask. When all five keys appeared, it calls the primary
 * constructor directly. Otherwise it calls the Kotlin synthetic default-arguments constructor,
 * found by reflection and cached, so absent fields get their declared defaults. toJson always
 * writes all five names in declared order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThirdAppItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThirdAppItem>() {
    /**
     * Option indices 0 to 4 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appName",
        "pkgName",
        "iconUrl",
        "noInstallDisplay",
        "isFallback"
    )

    /**
     * One String adapter is shared by appName, pkgName and iconUrl; the name argument only labels
     * this lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "appName"
    )

    /**
     * The boxed Boolean type makes a JSON null decode to null instead of failing; noInstallDisplay
     * and isFallback share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "noInstallDisplay"
    )

    @Volatile
    private var cachedConstructor: Constructor<ThirdAppItem>? = null

    override fun fromJson(reader: JsonReader): ThirdAppItem? {
        reader.beginObject()
        var appName: String? = null
        var pkgName: String? = null
        var iconUrl: String? = null
        var noInstallDisplay: Boolean? = null
        var isFallback: Boolean? = null
        // Starts with all bits set; each key found clears its bit, so a bit still set tells the
        // synthetic constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appName = stringAdapter.fromJson(reader)
                    // Clears bit 0 for appName; the following branches clear bits 1 to 4 in field
                    // order.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pkgName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    noInstallDisplay = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    isFallback = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are consumed and ignored, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared means every key appeared: JSON with all five names leaves
        // 0xffffffe0 and skips reflection, while a missing iconUrl leaves bit 2 set and takes the
        // reflective path.
        if (mask == 0xffffffe0.toInt()) {
            return ThirdAppItem(appName, pkgName, iconUrl, noInstallDisplay, isFallback)
        }
        var constructor = this.cachedConstructor
        if (constructor == null) {
            // The synthetic constructor takes the five field types, then the Int mask, then
            // Moshi's marker type.
            constructor = ThirdAppItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            cachedConstructor = constructor
        }

        // The marker argument is null; the constructor uses defaults for every parameter whose
        // mask bit is still set.
        return constructor!!.newInstance(appName, pkgName, iconUrl, noInstallDisplay, isFallback, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ThirdAppItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A present value always produces an object with all five names, each written through the
        // same adapters used for reading.
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("pkgName")
        stringAdapter.toJson(writer, value_.pkgName)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("noInstallDisplay")
        booleanAdapter.toJson(writer, value_.noInstallDisplay)
        writer.name("isFallback")
        booleanAdapter.toJson(writer, value_.isFallback)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 34 matches the returned text exactly: 21 characters of prefix, 12 of type
        // name and the closing parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("ThirdAppItem").append(')').toString()
    }
}
