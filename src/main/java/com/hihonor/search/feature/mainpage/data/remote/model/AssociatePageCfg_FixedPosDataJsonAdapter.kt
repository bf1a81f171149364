/*
 * Converts AssociatePageCfg.FixedPosData, two nullable integers, to and from a JSON object.
 * fromJson clears one mask bit per key it finds and skips unknown keys. If both keys appeared it
 * calls the constructor directly. Otherwise it calls the cached default-argument constructor with
 * the mask so missing fields get their defaults. toJson always writes posIdx and then appType.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AssociatePageCfg_FixedPosDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<AssociatePageCfg.FixedPosData>() {
    /**
     * posIdx is index 0 and bit 0; appType is index 1 and bit 1. The when branches and masks below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posIdx", "appType")

    /**
     * This one boxed-Integer adapter reads both fields, so either may be JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "posIdx")

    @Volatile
    private var constructorRef: Constructor<AssociatePageCfg.FixedPosData>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun fromJson(reader: JsonReader): AssociatePageCfg.FixedPosData {
        var posIdx: kotlin.Int? = null
        var appType: kotlin.Int? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    posIdx = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    appType = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 1 records appType as present, even if its value was null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. Example: {"posIdx":3} leaves mask0 at
        // 0xfffffffd, so bit 1 stays set and appType takes its default through the else branch.
        if (mask0 == 0xfffffffc.toInt()) {
            return AssociatePageCfg.FixedPosData(
                posIdx = posIdx,
                appType = appType,
            )
        } else {
            // Parameter order: two boxed Integers, the int mask, then the marker passed as null.
            // The constructor is cached so the reflection runs at most about once per adapter.
            val localConstructor: Constructor<AssociatePageCfg.FixedPosData> = this.constructorRef
                ?: AssociatePageCfg.FixedPosData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                posIdx,
                appType,
                mask0,
                null
            )
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun toJson(writer: JsonWriter, value_: AssociatePageCfg.FixedPosData?): Unit {
        // Throws on a null object; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posIdx")
        nullableIntAdapter.toJson(writer, value_.posIdx)
        writer.name("appType")
        nullableIntAdapter.toJson(writer, value_.appType)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"AssociatePageCfg.FixedPosData"})"
}
