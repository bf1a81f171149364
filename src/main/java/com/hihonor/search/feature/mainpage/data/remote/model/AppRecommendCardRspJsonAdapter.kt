/*
 * Converts AppRecommendCardRsp to and from JSON, passing each member to a Moshi adapter for its
 * type. fromJson builds the object from the four constructor members and uses a cached reflective
 * defaults constructor when supportAutoDownLoad is absent. It then assigns the four body
 * properties on the new object. toJson writes all eight members in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppRecommendCardRspJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppRecommendCardRsp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("algoTraceId", "algoId",
        "cardVos", "supportAutoDownLoad", "reqNonce", "newIndex", "lastIndex", "pageNum")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "algoTraceId")

    private val nullableListOfCardVosAdapter: JsonAdapter<List<CardVos>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CardVos::class.java), emptySet(), "cardVos")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "supportAutoDownLoad")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "newIndex")

    @Volatile
    private var constructorRef: Constructor<AppRecommendCardRsp>? = null

    override fun fromJson(reader: JsonReader): AppRecommendCardRsp {
        var algoTraceId: String? = null
        var algoId: String? = null
        var cardVos: List<CardVos>? = null
        var supportAutoDownLoad = false
        var reqNonce: String? = null
        var newIndex: Int? = null
        var lastIndex: Int? = null
        var pageNum: Int? = null
        // Only bit 3 (0x8, the fourth parameter) is used, and it is cleared when
        // supportAutoDownLoad is read. mask1 is a separate flag for reqNonce, because both a JSON
        // null and a missing member leave that local null.
        var mask0 = -1
        var mask1 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // These three members accept null and touch no mask bit, since they have no
                // constructor defaults.
                0 -> algoTraceId = nullableStringAdapter.fromJson(reader)
                1 -> algoId = nullableStringAdapter.fromJson(reader)
                2 -> cardVos = nullableListOfCardVosAdapter.fromJson(reader)
                3 -> {
                    supportAutoDownLoad = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportAutoDownLoad", "supportAutoDownLoad", reader)

                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    reqNonce = nullableStringAdapter.fromJson(reader)
                    mask1 = 1
                }

                // An explicit null for an index field is an error. A missing one leaves the local
                // null, so the property keeps its initial value when it is assigned below.
                5 -> newIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newIndex",
                    "newIndex", reader)

                6 -> lastIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastIndex",
                    "lastIndex", reader)

                7 -> pageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNum",
                    "pageNum", reader)
            }
        }
        reader.endObject()

        val localConstructor: Constructor<AppRecommendCardRsp>
        val result: AppRecommendCardRsp
        // 0xfffffff7 is -1 with only bit 3 cleared, meaning supportAutoDownLoad was read and the
        // plain constructor call is enough.
        if (mask0 == 0xfffffff7.toInt()) {
            result = AppRecommendCardRsp(algoTraceId = algoTraceId, algoId = algoId, cardVos =
            cardVos, supportAutoDownLoad = supportAutoDownLoad)
        } else {
            // Reached only when supportAutoDownLoad is absent; bit 3 is still set, so the false
            // passed in is ignored and the parameter default applies.
            localConstructor = constructorRef ?: AppRecommendCardRsp::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            result = localConstructor.newInstance(algoTraceId, algoId, cardVos, supportAutoDownLoad,
                mask0, null)
        }
        // Assigned only if reqNonce appeared, so an explicit JSON null is stored, while absence
        // leaves the field as it was constructed.
        if (mask1 != 0) {
            result.reqNonce = reqNonce
        }
        // Example: JSON without newIndex leaves the local null, so newIndex stays at its initial
        // 0; {"newIndex":3} sets it to 3.
        result.newIndex = newIndex ?: result.newIndex
        result.lastIndex = lastIndex ?: result.lastIndex
        result.pageNum = pageNum ?: result.pageNum
        return result
    }

    override fun toJson(writer: JsonWriter, value: AppRecommendCardRsp?) {
        // Null is refused rather than written; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, value.algoTraceId)

        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value.algoId)

        writer.name("cardVos")
        nullableListOfCardVosAdapter.toJson(writer, value.cardVos)

        writer.name("supportAutoDownLoad")
        booleanAdapter.toJson(writer, value.supportAutoDownLoad)

        // The body properties are written too, so they survive a toJson then fromJson round trip.
        writer.name("reqNonce")
        nullableStringAdapter.toJson(writer, value.reqNonce)

        writer.name("newIndex")
        intAdapter.toJson(writer, value.newIndex)

        writer.name("lastIndex")
        intAdapter.toJson(writer, value.lastIndex)

        writer.name("pageNum")
        intAdapter.toJson(writer, value.pageNum)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AppRecommendCardRsp").append(')')
    }
}
