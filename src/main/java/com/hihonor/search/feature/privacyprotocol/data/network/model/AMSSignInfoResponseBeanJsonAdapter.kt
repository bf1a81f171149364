/*
 * Reads and writes AMSSignInfoResponseBean as a flat JSON object with eleven optional keys, where
 * agree maps to isAgree. Four type-specific adapters are each shared by every field of their type.
 * fromJson collects each value into a local, builds an empty bean, and then assigns all eleven
 * properties, so a key absent from the input leaves its property null. toJson writes all eleven
 * keys in the same order as the options list.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AMSSignInfoResponseBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMSSignInfoResponseBean>() {

    /**
     * Each name's position here is the index that selectName returns and that fromJson switches
     * on. A new key must therefore be added at the same index in both places. For example,
     * signTime is index 5 and is read with longAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agrType", "country", "language", "version", "branchId",
        "signTime", "needSign", "agree", "latestVersion", "contentTag", "newestVersion"
    )

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "agrType")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "country")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "version")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needSign")

    override fun fromJson(reader: JsonReader): AMSSignInfoResponseBean {
        reader.beginObject()

        var agrType: Int? = null
        var country: String? = null
        var language: String? = null
        var version: Long? = null
        var branchId: Int? = null
        var signTime: Long? = null
        var needSign: Boolean? = null
        var isAgree: Boolean? = null
        var latestVersion: Long? = null
        var contentTag: String? = null
        var newestVersion: Long? = null

        // No field is required and none is checked for null. A repeated key keeps its last value,
        // and an unknown key is skipped, name first and then value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> agrType = intAdapter.fromJson(reader)
                1 -> country = stringAdapter.fromJson(reader)
                2 -> language = stringAdapter.fromJson(reader)
                3 -> version = longAdapter.fromJson(reader)
                4 -> branchId = intAdapter.fromJson(reader)
                5 -> signTime = longAdapter.fromJson(reader)
                6 -> needSign = booleanAdapter.fromJson(reader)
                7 -> isAgree = booleanAdapter.fromJson(reader)
                8 -> latestVersion = longAdapter.fromJson(reader)
                9 -> contentTag = stringAdapter.fromJson(reader)
                10 -> newestVersion = longAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every constructor parameter defaults to null, so the bean can be built empty. The
        // assignments that follow copy every collected value onto it, including nulls.
        val result = AMSSignInfoResponseBean()
        result.agrType = agrType
        result.country = country
        result.language = language
        result.version = version
        result.branchId = branchId
        result.signTime = signTime
        result.needSign = needSign
        result.isAgree = isAgree
        result.latestVersion = latestVersion
        result.contentTag = contentTag
        result.newestVersion = newestVersion
        return result
    }

    override fun toJson(writer: JsonWriter, value: AMSSignInfoResponseBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whether or not its value is null; how a null is written is left to
        // the nested adapter and the writer.
        writer.beginObject()
        writer.name("agrType"); intAdapter.toJson(writer, value.agrType)
        writer.name("country"); stringAdapter.toJson(writer, value.country)
        writer.name("language"); stringAdapter.toJson(writer, value.language)
        writer.name("version"); longAdapter.toJson(writer, value.version)
        writer.name("branchId"); intAdapter.toJson(writer, value.branchId)
        writer.name("signTime"); longAdapter.toJson(writer, value.signTime)
        writer.name("needSign"); booleanAdapter.toJson(writer, value.needSign)
        writer.name("agree"); booleanAdapter.toJson(writer, value.isAgree)
        writer.name("latestVersion"); longAdapter.toJson(writer, value.latestVersion)
        writer.name("contentTag"); stringAdapter.toJson(writer, value.contentTag)
        writer.name("newestVersion"); longAdapter.toJson(writer, value.newestVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AMSSignInfoResponseBean)"
}
