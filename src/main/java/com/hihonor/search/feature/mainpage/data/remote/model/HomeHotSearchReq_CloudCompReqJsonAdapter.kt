/*
 * Converts HomeHotSearchReq.CloudCompReq, an object of three nullable strings, to and from JSON
 * with Moshi. Reading notes in a bit mask which of the three names appeared. If all appeared, it
 * calls the plain constructor; otherwise it calls the Kotlin defaults constructor, found by
 * reflection and cached. Writing always emits the three names in the same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeHotSearchReq_CloudCompReqJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeHotSearchReq.CloudCompReq>() {
    /**
     * selectName returns the index in this list, and that index is both the when branch and the
     * mask bit to clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageId", "extJson",
            "supportCloudCompVersion")

    /**
     * One nullable adapter serves all three fields, so a JSON null is stored as null and never
     * throws.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pageId")

    @Volatile
    private var constructorRef: Constructor<HomeHotSearchReq.CloudCompReq>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomeHotSearchReq.CloudCompReq)"

    override fun fromJson(reader: JsonReader): HomeHotSearchReq.CloudCompReq {
        var pageId: String? = null
        var extJson: String? = null
        var supportCloudCompVersion: String? = null
        // Bits 0 to 2 stand for pageId, extJson and supportCloudCompVersion. A bit is cleared when
        // the name is read, even if its value is JSON null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    extJson = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    supportCloudCompVersion = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is all bits set except 0 to 2, so every field was present. For example, a
        // body with only pageId leaves mask0 at 0xfffffffe, and the defaults constructor fills
        // extJson and supportCloudCompVersion.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HomeHotSearchReq.CloudCompReq(
                pageId = pageId,
                extJson = extJson,
                supportCloudCompVersion = supportCloudCompVersion
            )
        } else {
            // Reflection with nulls for defaults is required.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            val constructorRef = this.constructorRef ?:
            (HomeHotSearchReq.CloudCompReq::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                this.constructorRef = it
            }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills the marker parameter.
            return constructorRef.newInstance(
                pageId,
                extJson,
                supportCloudCompVersion,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, req: HomeHotSearchReq.CloudCompReq?) {
        if (req == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Nulls are written through the nullable adapter, so whether they appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pageId")
        nullableStringAdapter.toJson(writer, req.pageId)
        writer.name("extJson")
        nullableStringAdapter.toJson(writer, req.extJson)
        writer.name("supportCloudCompVersion")
        nullableStringAdapter.toJson(writer, req.supportCloudCompVersion)
        writer.endObject()
    }
}
