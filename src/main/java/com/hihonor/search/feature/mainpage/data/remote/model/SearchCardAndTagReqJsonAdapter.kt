package com.hihonor.search.feature.mainpage.data.remote.model

import java.lang.reflect.Constructor

import unnamed.dg2
import unnamed.ig2
import unnamed.lg2
import unnamed.rg2
import unnamed.yf2

/**
 * JSON adapter for [SearchCardAndTagReq]
 */
class SearchCardAndTagReqJsonAdapter(
    moshi: lg2
) : yf2<SearchCardAndTagReq>() {

    private val options: dg2.a = dg2.a.a(
        "query",
        "isPersonalizedClosed"
    )

    private val stringAdapter: yf2<String> = moshi.d(
        String::class.java,
        emptySet(),
        "query"
    )

    private val booleanAdapter: yf2<Boolean> = moshi.d(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isPersonalizedClosed"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SearchCardAndTagReq)"

    @Volatile
    private var constructorRef: Constructor<SearchCardAndTagReq>? = null

    override fun fromJson(reader: dg2): SearchCardAndTagReq {
        var query: String? = null
        // Starts as null so an absent isPersonalizedClosed can be reported after the loop as a
        // missing required field.
        var isPersonalizedClosed: Boolean? = null
        var mask1 = -1
        reader.b()
        while (reader.w()) {
            when (reader.e0(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.l0()
                    reader.m0()
                }
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw rg2.o("query", "query", reader)
                    }
                    // Only query has a mask bit, because isPersonalizedClosed has no default to
                    // fall back to.
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    isPersonalizedClosed = booleanAdapter.fromJson(reader)
                    // Reading a present but null value is an error raised here, separately from
                    // the missing-field error below.
                    if (isPersonalizedClosed == null) {
                        throw rg2.o(
                            "isPersonalizedClosed",
                            "isPersonalizedClosed",
                            reader
                        )
                    }
                }
            }
        }
        reader.g()
        // -2 means query was present; a missing query keeps bit 0 set and uses the "" default via
        // reflection.
        return if (mask1 == -2) {
            SearchCardAndTagReq(
                query = query as String,
                isPersonalizedClosed = isPersonalizedClosed ?: throw rg2.h(
                    "isPersonalizedClosed",
                    "isPersonalizedClosed",
                    reader
                )
            )
        } else {
            val localConstructor = this.constructorRef
                ?: SearchCardAndTagReq::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, rg2.c)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                query,
                isPersonalizedClosed ?: throw rg2.h(
                    "isPersonalizedClosed",
                    "isPersonalizedClosed",
                    reader
                ),
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: ig2, value_: SearchCardAndTagReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.A("query")
        stringAdapter.toJson(writer, value_.query)
        writer.A("isPersonalizedClosed")
        booleanAdapter.toJson(writer, value_.isPersonalizedClosed)
        writer.k()
    }
}
