/*
 * Converts Content to and from a JSON object with Moshi. fromJson reads the eight known keys into
 * locals and records in a bit mask which keys appeared. If every key appeared it calls the Content
 * constructor directly; otherwise it calls a reflective defaults constructor, cached in
 * constructorRef, so absent properties take their defaults. toJson writes all eight properties in
 * a fixed order, with one shared String adapter serving the seven text properties.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content>() {
    /**
     * Each name's position here is the index selectName returns, and fromJson clears bit 1 shl
     * index for that key, so this list, the when branches and their bit values must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "coverUrl",
            "coverType",
            "title",
            "type",
            "subType",
            "appName",
            "brief",
            "permanentJumpInfo",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "coverUrl",
        )

    private val nullablePermanentJumpInfoAdapter: JsonAdapter<PermanentJumpInfo?> =
        moshi.adapter(
            PermanentJumpInfo::class.java,
            emptySet(),
            "permanentJumpInfo",
        )

    /**
     * Volatile so a constructor cached by one thread is seen by other threads; if two threads
     * race, the lookup just happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<Content>? = null

    override fun fromJson(reader: JsonReader): Content {
        var coverUrl: String? = null
        var coverType: String? = null
        var title: String? = null
        var type: String? = null
        var subType: String? = null
        var appName: String? = null
        var brief: String? = null
        var permanentJumpInfo: PermanentJumpInfo? = null

        // Bits 0 to 7 stand for the eight keys. Reading a key clears its bit even when the JSON
        // value is null, so a bit that is still set means the key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values instead of
                    // failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    coverUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    coverType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    subType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }

                5 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }

                6 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }

                7 -> {
                    permanentJumpInfo = nullablePermanentJumpInfoAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
            }
        }
        reader.endObject()

        // -256 is -1 with its low eight bits cleared, so every key was present. Example: with only
        // coverUrl and title present, mask is -1 and not 1 and not 4, which is -6, so the
        // reflective path below runs.
        if (mask == -256) {
            return Content(
                coverUrl = coverUrl,
                coverType = coverType,
                title = title,
                type = type,
                subType = subType,
                appName = appName,
                brief = brief,
                permanentJumpInfo = permanentJumpInfo,
            )
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                Content::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PermanentJumpInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        }

        // The bits still set in mask choose which arguments are replaced by their defaults; for -6
        // that is every property except coverUrl and title. The final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            coverUrl,
            coverType,
            title,
            type,
            subType,
            appName,
            brief,
            permanentJumpInfo,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Content?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coverUrl")
        nullableStringAdapter.toJson(writer, value.coverUrl)
        writer.name("coverType")
        nullableStringAdapter.toJson(writer, value.coverType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("subType")
        nullableStringAdapter.toJson(writer, value.subType)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value.brief)
        writer.name("permanentJumpInfo")
        nullablePermanentJumpInfoAdapter.toJson(writer, value.permanentJumpInfo)
        writer.endObject()
    }

    /**
     * 29 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 7 for Content
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(
            capacity = 29,
        ) {
            append("GeneratedJsonAdapter(")
            append("Content")
            append(')')
        }
}
