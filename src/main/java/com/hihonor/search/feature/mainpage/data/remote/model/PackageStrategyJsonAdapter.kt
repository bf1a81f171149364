/*
 * Converts PackageStrategy to and from a JSON object with the single key targetVersionInfos.
 * fromJson skips unknown keys, decodes the list when the key is found and clears bit 0 of mask to
 * record that it was seen. When the key was read, the primary constructor is used. Otherwise a
 * reflectively found default-arguments constructor, cached in constructorRef, applies the declared
 * default. toJson writes the one key and its list.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [PackageStrategy].
 */
class PackageStrategyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageStrategy>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("targetVersionInfos")

    /**
     * Moshi supplies the element adapter for TargetVersionInfo, so each list entry is decoded as
     * that type.
     */
    private val nullableListOfTargetVersionInfoAdapter: JsonAdapter<List<TargetVersionInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TargetVersionInfo::class.java
            ),
            emptySet(),
            "targetVersionInfos"
        )

    /**
     * Stores the default-arguments constructor after the first absent-key parse; volatile for
     * visibility across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PackageStrategy>? = null

    override fun fromJson(reader: JsonReader): PackageStrategy {
        reader.beginObject()
        var targetVersionInfos: List<TargetVersionInfo>? = null
        // Only bit 0 is used; -2 means the key was read, and -1 means it never appeared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any name other than targetVersionInfos is consumed together with its value
                    // and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here still counts as present and yields a null list rather than
                    // the default.
                    targetVersionInfos = nullableListOfTargetVersionInfoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // Field present: no defaults needed
        return if (mask == -2) {
            PackageStrategy(targetVersionInfos)
        } else {
            // The signature is the list type, the int mask and the DefaultConstructorMarker, which
            // matches the default-arguments constructor.
            val localConstructor = this.constructorRef
                ?: PackageStrategy::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: an empty object {} leaves mask at -1, so bit 0 is set and
            // targetVersionInfos takes its default.
            localConstructor.newInstance(targetVersionInfos, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PackageStrategy?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The key is always written; a null list reaches the output only when the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("targetVersionInfos")
        nullableListOfTargetVersionInfoAdapter.toJson(writer, value_.targetVersionInfos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PackageStrategy)"
}
