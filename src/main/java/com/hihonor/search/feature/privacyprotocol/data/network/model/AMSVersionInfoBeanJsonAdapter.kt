/*
 * Converts AMSVersionInfoBean to and from a JSON object with the keys agrType, country, branchId,
 * latestVersion, newestVersion and needSign. The constructor fetches one Moshi adapter per value
 * type, and fromJson and toJson hand each field to those shared adapters. The Int adapter serves
 * both agrType and branchId, and the Long adapter serves both version fields. Reading and writing
 * are independent, and no per-call state is kept between calls.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AMSVersionInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMSVersionInfoBean>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson: agrType is 0 and needSign is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agrType", "country",
            "branchId", "latestVersion", "newestVersion", "needSign")

    /**
     * The boxed class is requested so Moshi resolves the adapter for the object type rather than
     * the primitive one; the Long and Boolean types below follow the same pattern.
     */
    private val intAdapterType: Class<Int> = Int::class.javaObjectType

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(intAdapterType, emptySet(), "agrType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "country")

    private val longAdapterType: Class<Long> = Long::class.javaObjectType

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(longAdapterType, emptySet(), "latestVersion")

    private val booleanAdapterType: Class<Boolean> = Boolean::class.javaObjectType

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(booleanAdapterType, emptySet(), "needSign")


    /**
     * Capacity 40 is the exact length of the result: 21 characters of prefix, 18 for the bean name
     * and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AMSVersionInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AMSVersionInfoBean  {
        // Every local starts null, so a key absent from the JSON reaches the constructor as null.
        var agrType: Int? = null
        var country: String? = null
        var branchId: Int? = null
        var latestVersion: Long? = null
        var newestVersion: Long? = null
        var needSign: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options; both the name and its value are
                    // consumed so the reader stays in step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> agrType = intAdapter.fromJson(reader)
                1 -> country = stringAdapter.fromJson(reader)
                2 -> branchId = intAdapter.fromJson(reader)
                3 -> latestVersion = longAdapter.fromJson(reader)
                4 -> newestVersion = longAdapter.fromJson(reader)
                5 -> needSign = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AMSVersionInfoBean(
                agrType = agrType,
                country = country,
                branchId = branchId,
                latestVersion = latestVersion,
                newestVersion = newestVersion,
                needSign = needSign
        )
    }

    override fun toJson(writer: JsonWriter, value_: AMSVersionInfoBean?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in a fixed order, the same order as options, and a null bean
        // has already been rejected above.
        beginObject()
        name("agrType")
        intAdapter.toJson(this, value_.agrType)
        name("country")
        stringAdapter.toJson(this, value_.country)
        name("branchId")
        intAdapter.toJson(this, value_.branchId)
        name("latestVersion")
        longAdapter.toJson(this, value_.latestVersion)
        name("newestVersion")
        longAdapter.toJson(this, value_.newestVersion)
        name("needSign")
        booleanAdapter.toJson(this, value_.needSign)
        endObject()
    }
}
