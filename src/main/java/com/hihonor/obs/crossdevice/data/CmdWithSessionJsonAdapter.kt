/*
 * Converts CmdWithSession to and from JSON with Moshi. fromJson matches the three names against an
 * options table and delegates the nested cmd object to the Cmd adapter. It then builds the result
 * with the primary constructor, because no property has a default and so no mask is needed. toJson
 * writes cmd, msgId and session in that order.
 */
package com.hihonor.obs.crossdevice.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import unnamed.SessionHandle

class CmdWithSessionJsonAdapter(moshi: Moshi) : JsonAdapter<CmdWithSession>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cmd", "msgId",
        "session" )

    private val cmdAdapter: JsonAdapter<Cmd> = moshi.adapter(Cmd::class.java,
      emptySet(), "cmd")


    /**
     * Primitive int type, matching the non-null msgId property.
     */
    private val msgIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "msgId")

    private val sessionAdapter: JsonAdapter<SessionHandle?> =
      moshi.adapter(SessionHandle::class.java, emptySet(), "session")

    /**
     * cmd and msgId are required: an explicit null throws unexpectedNull, and absence throws
     * missingProperty. session may be null or missing.
     */
    override fun fromJson(reader: JsonReader): CmdWithSession {
        var cmd: Cmd? = null
        var msgId: Int? = null
        var session: SessionHandle?=null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cmd = cmdAdapter.fromJson(reader)
                    if (cmd == null) {
                        throw Util.unexpectedNull("cmd", "cmd", reader)
                    }
                }
                1 -> {
                    msgId = msgIdAdapter.fromJson(reader)
                    if (msgId == null) {
                        throw Util.unexpectedNull("msgId", "msgId", reader)
                    }
                }
                2 -> {
                    // No null check, so a null or absent session stays null.
                    session = sessionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // The missing-property checks run only after endObject, so the whole object is consumed
        // before either error is thrown.
        return CmdWithSession(cmd ?: throw Util.missingProperty("cmd", "cmd", reader), msgId ?: throw
        Util.missingProperty("msgId", "msgId", reader),
            session)
    }

    override fun toJson(writer: JsonWriter, value: CmdWithSession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cmd")
        cmdAdapter.toJson(writer, value.cmd)

        writer.name("msgId")
        msgIdAdapter.toJson(writer, value.msgId)

        writer.name("session")
        sessionAdapter.toJson(writer, value.session)

        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the produced text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CmdWithSession").append(')')
    }

}
