/*
 * A Moshi adapter that reads and writes ButtonLinkList through its twelve string keys. fromJson
 * walks the object once, maps each known key via selectName to one local variable, clears that
 * key's bit in mask0, and skips unknown keys. If all twelve keys were seen, it calls the primary
 * constructor; otherwise the cached reflective defaults constructor receives the mask. Every
 * ButtonLinkList default is null, so a missing key ends up null just like an explicit null. toJson
 * emits all twelve keys in one fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonLinkListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ButtonLinkList>() {
    /**
     * Each name's position is both its selectName index and its mask bit: linkType is index 0 and
     * bit 0x1, and priorityLevel is index 11 and bit 0x800. Adding a field means updating this
     * list, the when branches, the full-mask constant, the getDeclaredConstructor parameter list
     * and the newInstance arguments together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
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
     * One String adapter serves all twelve fields; the linkType name only labels Moshi error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "linkType",
        )

    @Volatile
    private var constructorRef: Constructor<ButtonLinkList>? = null

    override fun fromJson(reader: JsonReader): ButtonLinkList? =
        run {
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
            // Starting at -1 sets every bit, meaning nothing has been read yet; each recognized
            // key clears its own bit.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys may arrive in any order, and a duplicate key overwrites the earlier value
                // while its bit stays cleared.
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // selectName does not consume an unmatched name, so skipName drops it
                        // first and skipValue then discards the whole value, including nested
                        // arrays or objects.
                        reader.skipValue()
                    }

                    0 ->
                        {
                            // A JSON null here still counts as present: the variable stays null
                            // and bit 0 is cleared.
                            linkType = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000001.inv()
                        }

                    1 ->
                        {
                            link = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000002.inv()
                        }

                    2 ->
                        {
                            appName = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000004.inv()
                        }

                    3 ->
                        {
                            pkgName = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000008.inv()
                        }

                    4 ->
                        {
                            minVersionCode = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000010.inv()
                        }

                    5 ->
                        {
                            minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000020.inv()
                        }

                    6 ->
                        {
                            minPlatformVersion = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000040.inv()
                        }

                    7 ->
                        {
                            type = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000080.inv()
                        }

                    8 ->
                        {
                            appId = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000100.inv()
                        }

                    9 ->
                        {
                            path = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000200.inv()
                        }

                    10 ->
                        {
                            key = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0x00000400.inv()
                        }

                    11 ->
                        {
                            priorityLevel = nullableStringAdapter.fromJson(reader)
                            // Once this branch has run for an object that holds all twelve keys,
                            // bits 0 through 11 are all cleared.
                            mask0 = mask0 and 0x00000800.inv()
                        }
                }
            }
            reader.endObject()
            // 0xfffff000 is -1 with its low twelve bits cleared. Example: an object holding only
            // linkType and link leaves 0xfffffffc, so the reflective path runs and the other ten
            // fields take their null defaults.
            if (mask0 == 0xfffff000.toInt()) {
                // Every parameter was read from the JSON, invoke the constructor directly.
                ButtonLinkList(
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
                // Reflectively invoke the synthetic defaults constructor.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<ButtonLinkList> =
                    this.constructorRef ?: ButtonLinkList::class.java.getDeclaredConstructor(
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
                    ).also { this.constructorRef = it }
                // The argument order must match the getDeclaredConstructor list: twelve strings,
                // then the int mask, then null for the DefaultConstructorMarker slot.
                localConstructor.newInstance(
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
                    /* DefaultConstructorMarker */ null,
                )
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value: ButtonLinkList?,
    ) {
        // Null is rejected here; wrapping the adapter with nullSafe() lets it be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in options order, whichever of them were present when read.
        // A round trip can therefore add keys that were absent as null entries, subject to the
        // writer's serializeNulls setting.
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
        // Closes the object opened at the start of this method, so each call writes exactly one
        // complete object.
        writer.endObject()
    }

    /**
     * The builder capacity, 36, is the exact length of the fixed label.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ButtonLinkList)") }
}
