/*
 * Converts SearchCardAndTagReq to and from JSON. fromJson reads query and isPersonalizedClosed and
 * rejects explicit nulls for both, but only query is tracked in the mask. isPersonalizedClosed
 * must therefore appear in the input, or parsing ends with a missing-property error. The mask then
 * picks either the direct constructor or a cached reflective one that supplies query's default.
 * toJson writes both keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

/**
 * JSON adapter for [SearchCardAndTagReq]
 */
class SearchCardAndTagReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchCardAndTagReq>() {

    /**
     * Index 0 is query and index 1 is isPersonalizedClosed, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "query",
        "isPersonalizedClosed"
    )

    /**
     * The "query" argument only labels this adapter's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "query"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isPersonalizedClosed"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SearchCardAndTagReq)"

    /**
     * Cached after the first input that lacks query; volatile so that other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchCardAndTagReq>? = null

    override fun fromJson(reader: JsonReader): SearchCardAndTagReq {
        var query: String? = null
        var isPersonalizedClosed: Boolean? = null
        // Only bit 0, for query, is ever cleared, so after the loop the value is either -1 or -2.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    // Unlike query, reading this key leaves the mask unchanged; its presence is
                    // checked later through the null value itself.
                    isPersonalizedClosed = booleanAdapter.fromJson(reader)
                    if (isPersonalizedClosed == null) {
                        throw Util.unexpectedNull(
                            "isPersonalizedClosed",
                            "isPersonalizedClosed",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // -2 means query was read. For example, {"isPersonalizedClosed":true} leaves mask1 = -1
        // and takes the reflective branch, where query's default applies.
        return if (mask1 == -2) {
            SearchCardAndTagReq(
                query = query as String,
                isPersonalizedClosed = isPersonalizedClosed ?: throw Util.missingProperty(
                    "isPersonalizedClosed",
                    "isPersonalizedClosed",
                    reader
                )
            )
        } else {
            // The signature is String, the primitive boolean, the int mask and the marker type;
            // the marker argument is passed as null.
            val localConstructor = this.constructorRef
                ?: SearchCardAndTagReq::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                query,
                isPersonalizedClosed ?: throw Util.missingProperty(
                    "isPersonalizedClosed",
                    "isPersonalizedClosed",
                    reader
                ),
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchCardAndTagReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written on every call, in the same order as options.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value_.isPersonalizedClosed)
        writer.endObject()
    }
}
