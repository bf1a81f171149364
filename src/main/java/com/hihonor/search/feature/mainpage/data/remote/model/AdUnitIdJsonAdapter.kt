/*
 * Converts AdUnitId to and from JSON and hands the domestic and overseas objects to the adapters
 * Moshi supplies for Domestic and Overseas. fromJson clears bit 0 when domestic appears and bit 1
 * when overseas appears. If both appeared it calls the constructor directly; otherwise the cached
 * reflective default-argument constructor fills in the missing ones. toJson rejects a null value
 * and writes both keys in order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdUnitIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdUnitId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("domestic", "overseas")

    private val nullableDomesticAdapter: JsonAdapter<Domestic?> = moshi.adapter(Domestic::class.java,
            emptySet(), "domestic")

    private val nullableOverseasAdapter: JsonAdapter<Overseas?> = moshi.adapter(Overseas::class.java,
            emptySet(), "overseas")

    /**
     * Filled on the first object that lacks a key and reused afterwards; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<AdUnitId>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AdUnitId").append(')') }

    override fun fromJson(reader: JsonReader): AdUnitId {
        var domestic: Domestic? = null
        var overseas: Overseas? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    domestic = nullableDomesticAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    overseas = nullableOverseasAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. Example: {"overseas":{}} clears only bit 1, giving
        // -3, so domestic takes its default.
        if (mask0 == -4) {
            return AdUnitId(
                domestic = domestic,
                overseas = overseas
            )
        } else {
            val localConstructor: Constructor<AdUnitId> = this.constructorRef ?:
                    AdUnitId::class.java.getDeclaredConstructor(Domestic::class.java,
                    Overseas::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }

            return localConstructor.newInstance(
                domestic,
                overseas,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdUnitId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domestic")
        nullableDomesticAdapter.toJson(writer, value_.domestic)
        writer.name("overseas")
        nullableOverseasAdapter.toJson(writer, value_.overseas)
        writer.endObject()
    }
}
