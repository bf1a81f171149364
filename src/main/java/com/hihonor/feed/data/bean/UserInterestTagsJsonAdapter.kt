/*
 * Reads and writes UserInterestTags as a JSON object with keys "interestTags" and "version",
 * passing each value to a nullable Moshi adapter. fromJson notes in a bit mask which keys
 * appeared. When both appeared it calls the primary constructor; otherwise it calls the
 * defaults-aware constructor through reflection, so absent properties keep their Kotlin defaults.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInterestTagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInterestTags>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is interestTags and 1 is
     * version.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("interestTags", "version")

    private val nullableListOfInterestTagsAdapter: JsonAdapter<List<InterestTags>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InterestTags::class.java),
            emptySet(), "interestTagsList"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "version")

    /**
     * Caches the defaults-aware constructor after the first read that lacks a key, so later reads
     * skip the reflective lookup.
     */
    @Volatile private var constructorRef: Constructor<UserInterestTags>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserInterestTags)"

    override fun fromJson(reader: JsonReader): UserInterestTags {
        var interestTagsList: List<InterestTags>? = null
        var version: String? = null

        reader.beginObject()

        // All bits start set and each key that is read clears its bit, so a bit still set marks a
        // property left to its default; a key given as JSON null still clears its bit and passes
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    interestTagsList = nullableListOfInterestTagsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(1).inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared: -1 and ~1 and ~2 gives -4.
        if (mask0 == -4) {
            return UserInterestTags(interestTagsList, version)
        } else {
            // Example: if only "version" is present, mask0 is -3, so bit 0 tells the constructor
            // to default interestTagsList; the trailing null fills the marker parameter.
            val localConstructor: Constructor<UserInterestTags> = this.constructorRef ?: UserInterestTags::class.java.getDeclaredConstructor(List::class.java, String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(interestTagsList, version,
                mask0, null)
        }
    }


    override fun toJson(writer: JsonWriter, value: UserInterestTags?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interestTags")
        nullableListOfInterestTagsAdapter.toJson(writer,  value.interestTagsList)
        writer.name("version")
        nullableStringAdapter.toJson(writer,  value.version)
        writer.endObject()
    }
}
