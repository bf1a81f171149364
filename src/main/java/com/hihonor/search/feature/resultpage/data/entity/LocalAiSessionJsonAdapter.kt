/*
 * Reads and writes LocalAiSession as a JSON object. fromJson collects the four keys into locals
 * and tracks in a bit mask which defaulted parameters were present. It then builds the object with
 * the normal constructor, or, when a default is needed, with Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches. sessionId and sysSessionId must be present
 * and non-null, dialogId may be null, and roundId must be a non-null number if given. toJson
 * always writes all four keys.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ConstructorParameterNaming", "VariableNaming", "PropertyName")
class LocalAiSessionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalAiSession>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionId", "sysSessionId", "dialogId", "roundId")
    private val sessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")
    private val dialogIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dialogId")
    private val roundIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "roundId")

    /**
     * Looked up on the first object that needs a default and reused after that; volatile so a
     * constructor stored by one thread is seen by others.
     */
    @Volatile
    private var constructorCache: Constructor<LocalAiSession>? = null

    override fun fromJson(reader: JsonReader): LocalAiSession {
        var sessionId: String? = null
        var sysSessionId: String? = null
        var dialogId: String? = null
        var roundId = 0
        reader.beginObject()
        // Bits of parameters with defaults are cleared once their value has been read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key that is present throws here; a key that never appears
                    // is reported after the loop instead.
                    sessionId =
                        sessionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionId",
                            "sessionId",
                            reader
                        )
                }

                1 -> {
                    sysSessionId =
                        sessionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sysSessionId",
                            "sysSessionId",
                            reader
                        )
                }

                2 -> {
                    dialogId = dialogIdAdapter.fromJson(reader)
                    // Clearing value 4, the bit for the third constructor parameter, records that
                    // dialogId was given, even when it was given as JSON null.
                    mask = mask and 4.inv()
                }

                3 -> {
                    roundId =
                        roundIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "roundId",
                            "roundId",
                            reader
                        )
                    // Value 8 is the bit for the fourth parameter, roundId.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: LocalAiSession
        // -13 is -1 with bits 4 and 8 cleared, so both defaulted keys were read and the plain
        // constructor can be called. For example, JSON without roundId leaves the mask at -5 and
        // takes the reflective branch below.
        if (mask == -13) {
            result = LocalAiSession(
                sessionId = sessionId ?: throw Util.missingProperty(
                    "sessionId",
                    "sessionId",
                    reader
                ),
                sysSessionId = sysSessionId ?: throw Util.missingProperty(
                    "sysSessionId",
                    "sysSessionId",
                    reader
                ),
                dialogId = dialogId,
                roundId = roundId,
            )
        } else {
            val localConstructor: Constructor<LocalAiSession>? =
                this.constructorCache
            if (localConstructor == null) {
                val sessionClass = LocalAiSession::class.java
                // The parameter list is the four properties, then an int mask, then the marker
                // type, which is the shape of the synthetic constructor Kotlin emits for default
                // arguments.
                constructorCache = sessionClass.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            }
            // Mask bits that are still set tell that constructor to use the declared default, so a
            // missing roundId becomes 0 and a missing dialogId becomes null; the final null fills
            // the marker slot.
            result = constructorCache!!.newInstance(
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                sysSessionId ?: throw Util.missingProperty("sysSessionId", "sysSessionId", reader),
                dialogId,
                roundId,
                mask,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: LocalAiSession?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sessionId")
        sessionIdAdapter.toJson(writer, value.sessionId)
        writer.name("sysSessionId")
        sessionIdAdapter.toJson(writer, value.sysSessionId)
        writer.name("dialogId")
        dialogIdAdapter.toJson(writer, value.dialogId)
        writer.name("roundId")
        roundIdAdapter.toJson(writer, value.roundId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "LocalAiSession" + ")"
}
