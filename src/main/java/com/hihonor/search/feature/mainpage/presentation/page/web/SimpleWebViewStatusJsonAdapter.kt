/*
 * Converts SimpleWebViewStatus to and from a JSON object with Moshi. One options table maps the
 * ten JSON keys to indices 0 to 9, and fromJson branches on that index to one of three delegate
 * adapters (string, boolean, int) fetched from the Moshi instance at construction. Each value is
 * kept in a nullable local, and the object is built only after the JSON object is closed, so an
 * absent key or an explicit JSON null throws instead of falling back to a default. toJson writes
 * the same ten keys in constructor order.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi 的编译期转换器
 */
class SimpleWebViewStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimpleWebViewStatus>() {

    /**
     * The position of each name is the index that selectName returns, so reordering or inserting a
     * name must shift the matching branch in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pn",
        "a",
        "s",
        "offY",
        "rw",
        "rh",
        "sw",
        "sh",
        "ssw",
        "ssh"
    )

    /**
     * Requested once and reused for pn, the only String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pn"
    )

    /**
     * A primitive Boolean adapter shared by both a and s.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "a")

    /**
     * One primitive Int adapter shared by all eight int properties, offY through ssh.
     */
    private val intAdapter: JsonAdapter<Int> = moshi
        .adapter(Int::class.javaPrimitiveType!!, emptySet(), "offY")

    /**
     * Keys may arrive in any order. When a key repeats, the later value overwrites the earlier one
     * in its local.
     */
    override fun fromJson(reader: JsonReader): SimpleWebViewStatus {
        reader.beginObject()
        var pn: String? = null
        var visible: Boolean? = null
        var scrolled: Boolean? = null
        var offY: Int? = null
        var rw: Int? = null
        var rh: Int? = null
        var sw: Int? = null
        var sh: Int? = null
        var ssw: Int? = null
        var ssh: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, so the key is not in options; both the name and its
                    // value are skipped, and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // Every property is non-null, so a JSON null for any known key throws
                // unexpectedNull at once.
                0 -> pn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pn", "pn", reader)

                1 -> visible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("a", "a", reader)

                2 -> scrolled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("s", "s", reader)

                3 -> offY = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offY", "offY", reader)

                4 -> rw = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rw", "rw", reader)

                5 -> rh = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rh", "rh", reader)

                6 -> sw = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sw", "sw", reader)

                7 -> sh = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sh", "sh", reader)

                8 -> ssw = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ssw", "ssw", reader)

                9 -> ssh = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ssh", "ssh", reader)

                else -> {}
            }
        }
        reader.endObject()
        // Absent keys are caught only here: for example, {"pn":"x","a":true} leaves s null, so
        // missingProperty is thrown for s.
        return SimpleWebViewStatus(
            pn = pn ?: throw Util.missingProperty("pn", "pn", reader),
            a = visible ?: throw Util.missingProperty("a", "a", reader),
            s = scrolled ?: throw Util.missingProperty("s", "s", reader),
            offY = offY ?: throw Util.missingProperty("offY", "offY", reader),
            rw = rw ?: throw Util.missingProperty("rw", "rw", reader),
            rh = rh ?: throw Util.missingProperty("rh", "rh", reader),
            sw = sw ?: throw Util.missingProperty("sw", "sw", reader),
            sh = sh ?: throw Util.missingProperty("sh", "sh", reader),
            ssw = ssw ?: throw Util.missingProperty("ssw", "ssw", reader),
            ssh = ssh ?: throw Util.missingProperty("ssh", "ssh", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SimpleWebViewStatus?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The write order matches options and the constructor, so toJson output reads back through
        // fromJson to an equal object.
        writer.beginObject()
        writer.name("pn")
        stringAdapter.toJson(writer, value_.pn)
        writer.name("a")
        booleanAdapter.toJson(writer, value_.a)
        writer.name("s")
        booleanAdapter.toJson(writer, value_.s)
        writer.name("offY")
        intAdapter.toJson(writer, value_.offY)
        writer.name("rw")
        intAdapter.toJson(writer, value_.rw)
        writer.name("rh")
        intAdapter.toJson(writer, value_.rh)
        writer.name("sw")
        intAdapter.toJson(writer, value_.sw)
        writer.name("sh")
        intAdapter.toJson(writer, value_.sh)
        writer.name("ssw")
        intAdapter.toJson(writer, value_.ssw)
        writer.name("ssh")
        intAdapter.toJson(writer, value_.ssh)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for the type name and
     * 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SimpleWebViewStatus")
        append(')')
    }
}
