/*
 * Converts CloudCompInfo to and from JSON with Moshi, and hands each of the five properties to a
 * nested adapter taken from the Moshi instance. Reading walks the object once, stores each matched
 * value and clears one bit in a presence mask. The mask then picks either the primary constructor
 * or the reflective defaults constructor, which is cached after its first lookup. Writing emits
 * all five names in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CloudCompInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloudCompInfo>() {
    /**
     * The order of names here fixes the indexes that selectName returns, so it must match the when
     * branches and the mask bit given to each property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activePageCfg",
        "associatePageCfg", "resultPageCfg", "newResultPageCfg", "version")

    private val nullableActivePageCfgAdapter: JsonAdapter<ActivePageCfg?> =
        moshi.adapter(ActivePageCfg::class.java, emptySet(), "activePageCfg")

    private val nullableAssociatePageCfgAdapter: JsonAdapter<AssociatePageCfg?> =
        moshi.adapter(AssociatePageCfg::class.java, emptySet(), "associatePageCfg")

    private val nullableResultPageCfgAdapter: JsonAdapter<ResultPageCfg?> =
        moshi.adapter(ResultPageCfg::class.java, emptySet(), "resultPageCfg")

    private val nullableNewResultPageCfgAdapter: JsonAdapter<NewResultPageCfg?> =
        moshi.adapter(NewResultPageCfg::class.java, emptySet(), "newResultPageCfg")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    /**
     * Cached after the first lookup so later reads skip reflection; Volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CloudCompInfo>? = null

    override fun fromJson(reader: JsonReader): CloudCompInfo {
        var activePageCfg: ActivePageCfg? = null
        var associatePageCfg: AssociatePageCfg? = null
        var resultPageCfg: ResultPageCfg? = null
        var newResultPageCfg: NewResultPageCfg? = null
        var version: Int? = null
        // Starts with every bit set. Bit n is cleared once the property at options index n is
        // read, and a bit still set later tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not listed in options are discarded together with their values, so
                    // extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activePageCfg = nullableActivePageCfgAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1u.inv()).toInt()
                }
                1 -> {
                    associatePageCfg = nullableAssociatePageCfgAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2u.inv()).toInt()
                }
                2 -> {
                    resultPageCfg = nullableResultPageCfgAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4u.inv()).toInt()
                }
                3 -> {
                    newResultPageCfg = nullableNewResultPageCfgAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8u.inv()).toInt()
                }
                4 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10u.inv()).toInt()
                }
            }
        }
        reader.endObject()

        // Equal to 0xffffffe0 only when the low five bits are all cleared, meaning every property
        // appeared in the JSON and no defaults are needed. Example: if only "version" is present,
        // the mask is -1 and not 0x10, which is 0xffffffef, so the else branch runs.
        return if (mask0 == (0xffffffe0u).toInt()) {
            CloudCompInfo(
                activePageCfg = activePageCfg,
                associatePageCfg = associatePageCfg,
                resultPageCfg = resultPageCfg,
                newResultPageCfg = newResultPageCfg,
                version = version
            )
        } else {
            // The parameter types must mirror the synthetic constructor Kotlin generates for
            // default arguments: the five properties, then the int mask, then the marker.
            val localConstructor = constructorRef ?: CloudCompInfo::class.java.getDeclaredConstructor(
                ActivePageCfg::class.java, 
                AssociatePageCfg::class.java, 
                ResultPageCfg::class.java, 
                NewResultPageCfg::class.java, 
                Int::class.javaObjectType, 
                Int::class.javaPrimitiveType, 
                Util.DEFAULT_CONSTRUCTOR_MARKER 
            ).also { constructorRef = it }
            // The trailing null fills the marker slot, and mask bits still set make the
            // constructor substitute each missing property's default.
            localConstructor.newInstance(activePageCfg, 
                    associatePageCfg, 
                    resultPageCfg, 
                    newResultPageCfg, 
                    version, 
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CloudCompInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written even for null values; whether a null pair reaches the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("activePageCfg")
        nullableActivePageCfgAdapter.toJson(writer, value_.activePageCfg)
        writer.name("associatePageCfg")
        nullableAssociatePageCfgAdapter.toJson(writer, value_.associatePageCfg)
        writer.name("resultPageCfg")
        nullableResultPageCfgAdapter.toJson(writer, value_.resultPageCfg)
        writer.name("newResultPageCfg")
        nullableNewResultPageCfgAdapter.toJson(writer, value_.newResultPageCfg)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CloudCompInfo)"
}
