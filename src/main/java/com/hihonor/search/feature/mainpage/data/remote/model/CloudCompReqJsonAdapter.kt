/*
 * Converts CloudCompReq to and from JSON. Unlike the CloudComp adapter, which tracks all three
 * fields, this one records only whether supportCloudCompVersion was present, because only that
 * parameter has a default. pageId and extJson are passed straight through and stay null when
 * absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CloudCompReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloudCompReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageId", "extJson",
        "supportCloudCompVersion")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pageId")

    @Volatile
    private var constructorRef: Constructor<CloudCompReq>? = null

    override fun fromJson(reader: JsonReader): CloudCompReq {
        var pageId: String? = null
        var extJson: String? = null
        var supportCloudCompVersion: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared here: pageId has no default value, so a missing pageId
                // simply reaches the constructor as null.
                0 -> pageId = nullableStringAdapter.fromJson(reader)
                1 -> extJson = nullableStringAdapter.fromJson(reader)
                2 -> {
                    supportCloudCompVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4u.inv()).toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffb clears only bit 2, so the primary constructor runs whenever
        // supportCloudCompVersion was read, whatever happened to the other two fields. Example:
        // {"pageId":"a"} leaves mask0 at -1, so the defaults constructor runs and
        // supportCloudCompVersion gets its default of null.
        return if (mask0 == (0xfffffffbu).toInt()) {
            CloudCompReq(
                pageId = pageId,
                extJson = extJson,
                supportCloudCompVersion = supportCloudCompVersion
            )
        } else {
            val localConstructor = constructorRef ?: CloudCompReq::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER 
            ).also { constructorRef = it }
            // Bits 0 and 1 stay set, but they belong to parameters without defaults, so the
            // synthetic constructor does not check them and uses the pageId and extJson passed in.
            localConstructor.newInstance(pageId, extJson, supportCloudCompVersion, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CloudCompReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are written on every call, including null values, subject to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pageId")
        nullableStringAdapter.toJson(writer, value_.pageId)
        writer.name("extJson")
        nullableStringAdapter.toJson(writer, value_.extJson)
        writer.name("supportCloudCompVersion")
        nullableStringAdapter.toJson(writer, value_.supportCloudCompVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CloudCompReq)"
}
