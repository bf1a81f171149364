/*
 * Converts DiversionBean to and from a JSON object with keys "biz" and "adUnitId", both handled by
 * one shared String adapter. fromJson reads the keys in any order, skips unknown ones, and lets a
 * repeated key overwrite the earlier value. Only after the object closes does it check that both
 * keys were seen. toJson writes biz, then adUnitId.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiversionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DiversionBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("biz", "adUnitId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "biz")

    override fun fromJson(reader: JsonReader): DiversionBean? {
        var biz: String? = null
        var adUnitId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null is rejected here, separately from a key that never
                    // appears, which is reported after endObject.
                    biz = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "biz",
                        "biz",
                        reader
                    )
                }

                1 -> {
                    adUnitId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adUnitId",
                        "adUnitId",
                        reader
                    )
                }

                -1 -> {
                    // Unrecognised keys are consumed name and value together, so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // biz is checked first, so an object missing both keys reports biz as the missing
        // property.
        if (biz != null) {
            if (adUnitId != null) {
                return DiversionBean(biz, adUnitId)
            } else {
                throw Util.missingProperty("adUnitId", "adUnitId", reader)
            }
        } else {
            throw Util.missingProperty("biz", "biz", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiversionBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("biz")
        stringAdapter.toJson(writer, value_.biz)
        writer.name("adUnitId")
        stringAdapter.toJson(writer, value_.adUnitId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiversionBean)"
    }
}
