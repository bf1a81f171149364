/*
 * Converts ImageListInfo to and from a JSON object with Moshi. fromJson matches each key against
 * four known names and decodes its value with a delegate adapter chosen by type. It skips unknown
 * keys and tracks the keys it saw in a bit mask. If all four keys appeared, it calls the primary
 * constructor. Otherwise it calls the default-arguments constructor, found by reflection and
 * cached, so that absent properties get their defaults. toJson writes all four properties in a
 * fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageListInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageListInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * to 3 must follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "showPlayBtn", "imgSpecs", "backupCoverImages")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPlayBtn")

    /**
     * The parameterized List<BackupInfo> type makes each element decode through Moshi's adapter
     * for BackupInfo.
     */
    private val nullableListOfBackupInfoAdapter: JsonAdapter<List<BackupInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BackupInfo::class.java),
            emptySet(),
            "backupCoverImages",
        )

    /**
     * Caches the reflective constructor after its first lookup; concurrent first calls may each
     * look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ImageListInfo>? = null

    override fun fromJson(reader: JsonReader): ImageListInfo {
        // Starts with all bits set, and reading key n clears bit n (1, 2, 4, 8), so a bit that is
        // still set marks an absent key; a key whose value is JSON null still clears its bit.
        var maskStartValue = -1
        var url: String? = null
        var showPlayBtn: Boolean? = null
        var imgSpecs: String? = null
        var backupCoverImages: List<BackupInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1; the name and its value are both consumed so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    maskStartValue = maskStartValue and 1.inv()
                }

                1 -> {
                    showPlayBtn = nullableBooleanAdapter.fromJson(reader)
                    maskStartValue = maskStartValue and 2.inv()
                }

                2 -> {
                    imgSpecs = nullableStringAdapter.fromJson(reader)
                    maskStartValue = maskStartValue and 4.inv()
                }

                3 -> {
                    backupCoverImages = nullableListOfBackupInfoAdapter.fromJson(reader)
                    maskStartValue = maskStartValue and 8.inv()
                }

                else -> Unit
            }
        }
        reader.endObject()

        // -16 is -1 with its low four bits cleared, meaning every key was present. With only url
        // and imgSpecs, the mask is -1 and not 1 and not 4 = -6, so the else branch runs.
        return if (maskStartValue == -16) {
            ImageListInfo(
                url = url,
                showPlayBtn = showPlayBtn,
                imgSpecs = imgSpecs,
                backupCoverImages = backupCoverImages,
            )
        } else {
            // The synthetic constructor takes the four properties, then the mask as a primitive
            // int, then a marker, so this parameter list must match the property types and their
            // order.
            val constructor =
                constructorRef ?: ImageListInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // Each set mask bit makes the constructor substitute that property's default, and the
            // trailing null fills the marker slot; for -6, showPlayBtn and backupCoverImages take
            // their defaults.
            constructor.newInstance(
                url,
                showPlayBtn,
                imgSpecs,
                backupCoverImages,
                maskStartValue,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ImageListInfo?,
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written before its value, and null properties are still passed to the
        // delegate.
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("showPlayBtn")
        nullableBooleanAdapter.toJson(writer, value.showPlayBtn)

        writer.name("imgSpecs")
        nullableStringAdapter.toJson(writer, value.imgSpecs)

        writer.name("backupCoverImages")
        nullableListOfBackupInfoAdapter.toJson(writer, value.backupCoverImages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageListInfo)"
}
