/*
 * Converts QuickService objects to and from JSON objects with nine named keys. Eight text fields
 * share one string adapter, and the link entries use a list adapter. fromJson walks the object key
 * by key, keeps each known value in a local, and clears that key's bit in a mask. When every key
 * was seen, it calls the plain constructor. Otherwise it calls the synthetic defaults constructor
 * through reflection, found once and then cached, so absent keys take the class's default values.
 * toJson writes all nine keys in one fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class QuickServiceJsonAdapter(moshi: Moshi) : JsonAdapter<QuickService>() {
    /**
     * Each key's position in this list is the index selectName returns, so the order must match
     * the when branches and mask bits in fromJson: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "linkList", "iconUrl", "brief", "cornerMarkUrl", "cpBrand", "appType", "serviceId", "type")

    /**
     * One adapter serves all eight string fields; the "name" label only identifies the first
     * property it was requested for.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "name")

    private val linkListAdapter: JsonAdapter<List<QuickServiceLink>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuickServiceLink::class.java),
        setOf(), "linkList")

    /**
     * Filled lazily by fromJson; two threads may both look the constructor up, and either write
     * stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<QuickService>? = null

    override fun fromJson(reader: JsonReader): QuickService {
        var name: String? = null
        var linkList: List<QuickServiceLink>? = null
        var iconUrl: String? = null
        var brief: String? = null
        var cornerMarkUrl: String? = null
        var cpBrand: String? = null
        var appType: String? = null
        var serviceId: String? = null
        var type: String? = null
        // All bits start set, meaning "use the default". Reading key n clears bit n even when its
        // value is JSON null, so an explicit null replaces the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included; a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    linkList = this.linkListAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    iconUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    brief = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    cornerMarkUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cpBrand = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    appType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    serviceId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is every bit set except the low nine, so all nine keys were present. Example: only
        // name and iconUrl present gives -1 with bits 1 and 4 cleared, which is -6, so the
        // reflective path runs.
        if (mask0 == -512) {
            return QuickService(name, linkList, iconUrl, brief, cornerMarkUrl, cpBrand, appType, serviceId, type)
        }

        // The synthetic constructor takes the nine values, a Boolean, the mask and a marker. Bit
        // 0x200 is never cleared, so the Boolean parameter gets its declared default instead of
        // the false passed below.
        val localConstructor = constructorRef ?: QuickService::class.java.getDeclaredConstructor(
            String::class.java, List::class.java, 
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return localConstructor.newInstance(
            name, linkList, iconUrl, brief,
            cornerMarkUrl, cpBrand, appType, serviceId,
            type, false, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: QuickService?) {
        if (value == null) {
            // Null values must be handled by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still handed to the adapters; whether their keys appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("linkList")
        this.linkListAdapter.toJson(writer, value.linkList)
        writer.name("iconUrl")
        this.stringAdapter.toJson(writer, value.iconUrl)
        writer.name("brief")
        this.stringAdapter.toJson(writer, value.brief)
        writer.name("cornerMarkUrl")
        this.stringAdapter.toJson(writer, value.cornerMarkUrl)
        writer.name("cpBrand")
        this.stringAdapter.toJson(writer, value.cpBrand)
        writer.name("appType")
        this.stringAdapter.toJson(writer, value.appType)
        writer.name("serviceId")
        this.stringAdapter.toJson(writer, value.serviceId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of the result: 20 + 1 + 12 + 1 characters.
        return buildString(34) {
            append("GeneratedJsonAdapter")
            append('(')
            append("QuickService")
            append(')')
        }
    }
}
