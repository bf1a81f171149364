/*
 * Reads and writes MessageReceiptJson, whose code and msg are both required non-null strings
 * served by one String adapter. fromJson treats two failures differently. A key given as JSON null
 * fails as soon as it is read. A key that never appears fails only after the whole object has been
 * consumed.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * json 转化对象
 */
class MessageReceiptJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessageReceiptJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("MessageReceiptJson").append(')') }

    override fun fromJson(reader: JsonReader): MessageReceiptJson {
        var code:String? = null
        var msg:String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null, as in {"code": null}, throws the JsonDataException built
                    // by Util.unexpectedNull at this point.
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    msg = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                }
            }
        }
        reader.endObject()
        // For {"code":"0"} the loop ends with msg still null, so missingProperty reports msg. When
        // both keys are absent, code is checked first and reported.
        return MessageReceiptJson(code ?: throw Util.missingProperty("code", "code", reader), msg ?: throw Util.missingProperty("msg", "msg", reader))
    }

    override fun toJson(writer: JsonWriter, messageReceiptJson: MessageReceiptJson?) {
        if (messageReceiptJson == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, messageReceiptJson.code)
        writer.name("msg")
        this.stringAdapter.toJson(writer, messageReceiptJson.msg)
        writer.endObject()
    }
}
