/*
 * Converts RecSupportInfo to and from a JSON object with four optional integer fields, using
 * Moshi. fromJson reads the object once, stores each known field and clears one bit of a mask for
 * each field it sees. The mask then selects either the plain constructor or a reflective one that
 * fills in defaults for the missing fields. toJson writes all four names in a fixed order through
 * the one shared Int? adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RecSupportInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RecSupportInfo>() {
    /**
     * Option indexes 0 to 3 match the when branches and mask bits 1, 2, 4 and 8 in fromJson, so
     * reordering these names means changing both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("supportGameOrder", "supportGameTrack", "supportActivationAd", "supportPackageStrategy")

    /**
     * One adapter serves all four fields because they share the type Int?, and a JSON null is read
     * as null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "supportGameOrder"
    )

    /**
     * Stored by the first fromJson call that lacks a field; concurrent first calls may each look
     * it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<RecSupportInfo>? = null

    /**
     * Capacity 36 is exactly the length of the resulting text: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RecSupportInfo").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecSupportInfo {
        var supportGameOrder: Int? = null
        var supportGameTrack: Int? = null
        var supportActivationAd: Int? = null
        var supportPackageStrategy: Int? = null
        // Starts with every bit set; reading a field clears its bit, so any bit still set marks a
        // field the JSON did not contain.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still clears the bit, so the field stays null instead of
                    // taking the default; a repeated key overwrites the earlier value.
                    supportGameOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    supportGameTrack = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    supportActivationAd = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    supportPackageStrategy = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }
            }
        }
        reader.endObject()
        // All four properties were present, so no defaults are needed
        return if (mask0 == -16) {
            RecSupportInfo(
                supportGameOrder,
                supportGameTrack,
                supportActivationAd,
                supportPackageStrategy
            )
        } else {
            // Example: if only supportGameOrder and supportActivationAd are present, mask0 is -1 &
            // ~1 & ~4 = -6, not -16. This branch then passes -6, and the constructor defaults the
            // fields whose bits 2 and 8 are still set.
            val localConstructor = this.constructorRef ?:
                RecSupportInfo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@RecSupportInfoJsonAdapter.constructorRef = this
                }

            localConstructor.newInstance(
                supportGameOrder,
                supportGameTrack,
                supportActivationAd,
                supportPackageStrategy,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RecSupportInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether the null appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("supportGameOrder")
        nullableIntAdapter.toJson(writer, value_.supportGameOrder)

        writer.name("supportGameTrack")
        nullableIntAdapter.toJson(writer, value_.supportGameTrack)

        writer.name("supportActivationAd")
        nullableIntAdapter.toJson(writer, value_.supportActivationAd)

        writer.name("supportPackageStrategy")
        nullableIntAdapter.toJson(writer, value_.supportPackageStrategy)

        writer.endObject()
    }
}
