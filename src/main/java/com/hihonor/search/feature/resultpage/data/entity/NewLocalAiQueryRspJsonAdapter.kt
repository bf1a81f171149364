/*
 * Converts NewLocalAiQueryRsp to and from a JSON object with one key per property. One String
 * adapter is shared by nine fields and one Boolean adapter by three. fromJson accepts keys in any
 * order, skips unknown ones and records in mask0 which of the seven defaulted fields were seen. If
 * all seven appeared, it calls the constructor directly. Otherwise it uses a cached synthetic
 * defaults constructor, whose mask bits tell Kotlin which parameters to default. toJson writes all
 * twelve keys in declaration order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class NewLocalAiQueryRspJsonAdapter(moshi: Moshi) : JsonAdapter<NewLocalAiQueryRsp>() {
    /**
     * Position in this list is the index selectName returns, so the order must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultCode",
        "subCode",
        "subCodeMsg",
        "firstFlag",
        "doneFlag",
        "answer",
        "dataSource",
        "executionStatus",
        "llmIntentCode",
        "type",
        "sessionId",
        "crossDeviceData")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resultCode")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, matching the nullable Boolean
     * properties rather than a primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "firstFlag")

    /**
     * Filled on first use of the reflective path; volatile publishes it to other threads, and a
     * race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewLocalAiQueryRsp>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NewLocalAiQueryRsp {
        var resultCode: String? = null
        var subCode: String? = null
        var subCodeMsg: String? = null
        var firstFlag: Boolean? = null
        var doneFlag: Boolean? = null
        var answer: String? = null
        var dataSource: String? = null
        var executionStatus: String? = null
        var llmIntentCode: String? = null
        var type: String? = null
        var sessionId: String? = null
        var crossDeviceData: Boolean? = null
        // All bits start set. Each of the seven defaulted fields clears its own bit when read,
        // from bit 5 for answer to bit 11 for crossDeviceData. Bits 0 to 4 are never changed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // The first five fields have no mask bit because they have no default value; if
                // their key is absent they stay null and are passed as null.
                0 -> resultCode = stringAdapter.fromJson(reader)
                1 -> subCode = stringAdapter.fromJson(reader)
                2 -> subCodeMsg = stringAdapter.fromJson(reader)
                3 -> firstFlag = booleanAdapter.fromJson(reader)
                4 -> doneFlag = booleanAdapter.fromJson(reader)
                5 -> {
                    answer = stringAdapter.fromJson(reader)
                    // 0xffffffdf is every bit except bit 5, which is the parameter position of
                    // answer.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    dataSource = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    executionStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    llmIntentCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    crossDeviceData = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // -4065 is every bit except bits 5 to 11 (4064 is 0xFE0). For example, if only answer and
        // sessionId are present, clearing bits 5 and 10 from -1 gives -1057. The reflective path
        // then runs and defaults the fields at bits 6, 7, 8, 9 and 11.
        if (mask0 == -4065) {
            // Every optional parameter was read
            return NewLocalAiQueryRsp(
                resultCode,
                subCode,
                subCodeMsg,
                firstFlag,
                doneFlag,
                answer,
                dataSource,
                executionStatus,
                llmIntentCode,
                type,
                sessionId,
                crossDeviceData,
            )
        } else {
            // Parameter types must follow the declaration order of the twelve properties, then the
            // Int mask and the marker type; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<NewLocalAiQueryRsp> = this.constructorRef
                ?: NewLocalAiQueryRsp::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Reflection with all parameters, using masks to indicate optional parameters
            return localConstructor.newInstance(
                resultCode,
                subCode,
                subCodeMsg,
                firstFlag,
                doneFlag,
                answer,
                dataSource,
                executionStatus,
                llmIntentCode,
                type,
                sessionId,
                crossDeviceData,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written, and the message points to the nullSafe wrapper
     * for that case.
     */
    override fun toJson(writer: JsonWriter, value: NewLocalAiQueryRsp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all twelve keys with the same names listed in options, so fromJson recognises
        // every key this method produces.
        writer.beginObject()
        writer.name("resultCode")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("subCode")
        stringAdapter.toJson(writer, value.subCode)
        writer.name("subCodeMsg")
        stringAdapter.toJson(writer, value.subCodeMsg)
        writer.name("firstFlag")
        booleanAdapter.toJson(writer, value.firstFlag)
        writer.name("doneFlag")
        booleanAdapter.toJson(writer, value.doneFlag)
        writer.name("answer")
        stringAdapter.toJson(writer, value.answer)
        writer.name("dataSource")
        stringAdapter.toJson(writer, value.dataSource)
        writer.name("executionStatus")
        stringAdapter.toJson(writer, value.executionStatus)
        writer.name("llmIntentCode")
        stringAdapter.toJson(writer, value.llmIntentCode)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("crossDeviceData")
        booleanAdapter.toJson(writer, value.crossDeviceData)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length: 21 characters of prefix, 18 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NewLocalAiQueryRsp").append(')')
    }
}
