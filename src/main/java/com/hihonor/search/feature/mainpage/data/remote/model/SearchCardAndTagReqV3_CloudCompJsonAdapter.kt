/*
 * Converts SearchCardAndTagReqV3.CloudComp, an object of three nullable strings, to and from JSON
 * with Moshi. fromJson collects the values plus a bit mask of the keys it has seen. When the mask
 * shows that both extJson and supportCloudCompVersion were present, it calls the constructor
 * directly; otherwise it uses the cached synthetic defaults constructor. toJson always writes all
 * three keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchCardAndTagReqV3_CloudCompJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchCardAndTagReqV3.CloudComp>() {

    private val options = JsonReader.Options.of(
        "pageId",
        "extJson",
        "supportCloudCompVersion",
    )

    /**
     * A single nullable String adapter serves all three properties, so JSON null is accepted for
     * each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pageId")

    @Volatile
    private var constructorRef: Constructor<SearchCardAndTagReqV3.CloudComp>? = null

    override fun fromJson(reader: JsonReader): SearchCardAndTagReqV3.CloudComp {
        reader.beginObject()

        var pageId: String? = null
        var extJson: String? = null
        var supportCloudCompVersion: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Reading pageId leaves the mask untouched, so only bit 1 (extJson) and bit 2
                // (supportCloudCompVersion) ever change.
                0 -> pageId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    extJson = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    supportCloudCompVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared and bit 0 still set. For example, with pageId "a" and
        // extJson "b", the mask ends at -3, so the defaults constructor runs with bit 2 set and
        // supportCloudCompVersion takes its default.
        if (mask == -7) {
            // All parameters are present
            @Suppress("UNCHECKED_CAST")
            return SearchCardAndTagReqV3.CloudComp(
                pageId, extJson, supportCloudCompVersion
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchCardAndTagReqV3.CloudComp> = this.constructorRef ?:
                SearchCardAndTagReqV3.CloudComp::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
            // Arguments follow the declared order: the three strings, then the mask, then null for
            // the marker parameter. The constructor found on the first partial payload is reused
            // afterwards.
            return localConstructor.newInstance(
                pageId,
                extJson,
                supportCloudCompVersion,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchCardAndTagReqV3.CloudComp?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(SearchCardAndTagReqV3.CloudComp)"
}
