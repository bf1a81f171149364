/*
 * Converts BrainResultBean to and from JSON with Moshi, handing each property to an Int, String or
 * List<SearchResultData> adapter taken from the Moshi instance at construction. fromJson reads the
 * properties by name into locals and records in a bit mask which ones appeared. It then builds the
 * object with the plain constructor, or with the defaults constructor, which is looked up by
 * reflection once and cached. toJson writes all five names in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrainResultBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BrainResultBean>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson rely
     * on it, so reordering the names would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "requestId",
            "size", "searchResultBeanList")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    private val nullableListOfSearchResultDataAdapter:
            JsonAdapter<List<SearchResultData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SearchResultData::class.java), emptySet(), "searchResultBeanList")

    @Volatile
    private var constructorRef: Constructor<BrainResultBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BrainResultBean").append(')')
    }

    override fun fromJson(reader: JsonReader): BrainResultBean {
        var code: Int? = null
        var msg: String? = null
        var requestId: String? = null
        var size: Int? = null
        var searchResultBeanList: List<SearchResultData>? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    // code owns bit 0, msg bit 1, requestId bit 2, size bit 3 and
                    // searchResultBeanList bit 4. A key that appears twice clears the same bit
                    // again, and its last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    searchResultBeanList = nullableListOfSearchResultDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with its low five bits cleared is 0xffffffe0, which means every property was present.
        // If only code arrived, the mask is 0xfffffffe and the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return BrainResultBean(
                    code,
                    msg,
                    requestId,
                    size,
                    searchResultBeanList,
            )
        } else {
            // The synthetic constructor takes the mask as an extra int. It applies the Kotlin
            // default for every property whose bit is still set.
            val localConstructorRef = this.constructorRef
            val constructor: Constructor<BrainResultBean> =
                    localConstructorRef ?: BrainResultBean::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                            .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return constructor.newInstance(code, msg, requestId, size, searchResultBeanList,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BrainResultBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        // Names follow the order of the options list. How a null value appears in the output is
        // left to the delegate adapter and the writer.
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)

        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)

        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)

        writer.name("searchResultBeanList")
        nullableListOfSearchResultDataAdapter.toJson(writer,
                value_.searchResultBeanList)

        writer.endObject()
    }
}
