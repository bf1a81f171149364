/*
 * Converts CloudComp to and from JSON as an object with three nullable string fields: pageId,
 * extJson and supportCloudCompVersion. Reading records in a bit mask which names appeared, then
 * uses the mask to choose between the primary constructor and a cached reflective defaults
 * constructor. Writing always emits the three names in order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CloudCompJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloudComp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageId", "extJson",
        "supportCloudCompVersion")

    /**
     * One String adapter serves all three fields, since each of them is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pageId")

    @Volatile
    private var constructorRef: Constructor<CloudComp>? = null

    override fun fromJson(reader: JsonReader): CloudComp {
        var pageId: String? = null
        var extJson: String? = null
        var supportCloudCompVersion: String? = null
        // Bits 0, 1 and 2 track pageId, extJson and supportCloudCompVersion; each starts set and
        // is cleared when its name is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1u.inv()).toInt()
                }
                1 -> {
                    extJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2u.inv()).toInt()
                }
                2 -> {
                    supportCloudCompVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4u.inv()).toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 has the low three bits clear, so it matches only when all three names were
        // present. With {"pageId":"p"} the mask is 0xfffffffe and the defaults path runs.
        return if (mask0 == (0xfffffff8u).toInt()) {
            CloudComp(
                pageId = pageId,
                extJson = extJson,
                supportCloudCompVersion = supportCloudCompVersion
            )
        } else {
            // Looked up once and then reused. The signature is the three strings, the int mask,
            // then the defaults marker.
            val localConstructor = constructorRef ?: CloudComp::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER 
            ).also { constructorRef = it }
            // Set mask bits tell the constructor to apply the default for those parameters instead
            // of the null passed in.
            localConstructor.newInstance(pageId, extJson, supportCloudCompVersion, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CloudComp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageId")
        nullableStringAdapter.toJson(writer, value_.pageId)
        writer.name("extJson")
        nullableStringAdapter.toJson(writer, value_.extJson)
        writer.name("supportCloudCompVersion")
        nullableStringAdapter.toJson(writer, value_.supportCloudCompVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CloudComp)"
}
