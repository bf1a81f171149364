/*
 * Converts ReportRequest objects to and from JSON objects with eight keys, handing each value to a
 * nested Moshi adapter that is built once from the Moshi instance. Reading puts each recognized
 * key into a local variable and skips unknown keys. It then builds the object through the primary
 * constructor when osVersion was present, or through a cached defaults constructor when it was
 * not. sdkInfo and sessionStartMode are not constructor arguments, so they are assigned on the
 * result afterwards. Writing emits all eight keys in a fixed order and rejects a null value.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportRequest>() {
    /**
     * Cached defaults constructor, looked up on the first read that lacks osVersion. Threads may
     * race to look it up, but every lookup yields an equal constructor, so whichever write is kept
     * works.
     */
    @Volatile
    private var constructorRef: Constructor<ReportRequest>? = null

    /**
     * The key order sets the indices that selectName returns, from infoId at 0 to sessionStartMode
     * at 7, and these match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId", "infoClass",
        "reportFrom", "reportTypes", "osVersion", "sdkInfo", "sessionStartMode")

    private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    /**
     * Shared by cpId, infoClass, reportFrom and osVersion; the caller rejects a JSON null read
     * through it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpId")

    private val listOfReportTypeJsonAdapter: JsonAdapter<List<ReportTypeJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReportTypeJson::class.java),
            emptySet(), "reportTypes")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
        moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

    /**
     * Uses the same String type but is declared nullable, so an explicit JSON null for
     * sessionStartMode is accepted and stored.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionStartMode")

    override fun fromJson(reader: JsonReader): ReportRequest {
        reader.beginObject()
        // Bit 5 is cleared once osVersion has been read; otherwise the constructor default is used
        var mask0 = -1
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var infoClass: String? = null
        var reportFrom: String? = null
        var reportTypes: List<ReportTypeJson>? = null
        var osVersion: String? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        var sessionStartMode_set = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are consumed so the loop can move on to the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a null value fails here with unexpectedNull, while a
                // key that is absent entirely fails after the loop with missingProperty.
                0 -> infoId = infoIdJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoId",
                    "infoId", reader)
                1 -> cpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpId", "cpId",
                    reader)
                2 -> infoClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoClass",
                    "infoClass", reader)
                3 -> reportFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportFrom",
                    "reportFrom", reader)
                4 -> reportTypes = listOfReportTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportTypes", "reportTypes", reader)
                5 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
                        "osVersion", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo",
                    "sdkInfo", reader)
                7 -> {
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                    sessionStartMode_set = true
                }
            }
        }
        reader.endObject()
        val result: ReportRequest
        // Only osVersion has a mask bit, so the mask equals this value exactly when osVersion was
        // read: -1 and -33 gives -33. The cast below then cannot fail, because the bit is cleared
        // only after a non-null assignment.
        if (mask0 == 0xffffffdf.toInt()) {
            result = ReportRequest(
                infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
                cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
                infoClass ?: throw Util.missingProperty("infoClass", "infoClass", reader),
                reportFrom ?: throw Util.missingProperty("reportFrom", "reportFrom", reader),
                reportTypes ?: throw Util.missingProperty("reportTypes", "reportTypes", reader),
                osVersion as String
            )
        } else {
            // Without osVersion, bit 5 stays set, which tells the defaults constructor to use its
            // own osVersion default. The mask and a trailing null for the marker slot follow the
            // six values.
            val localConstructor: Constructor<ReportRequest> = this.constructorRef
                ?: ReportRequest::class.java.getDeclaredConstructor(InfoIdJson::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            result = localConstructor.newInstance(
                infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
                cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
                infoClass ?: throw Util.missingProperty("infoClass", "infoClass", reader),
                reportFrom ?: throw Util.missingProperty("reportFrom", "reportFrom", reader),
                reportTypes ?: throw Util.missingProperty("reportTypes", "reportTypes", reader),
                osVersion,
                mask0,
                null
            )
        }
        // sdkInfo is not a constructor parameter, so when the key is missing the field keeps
        // whatever value the new object already holds.
        result.sdkInfo = sdkInfo ?: result.sdkInfo
        // The flag separates an explicit null, which overwrites the field, from an absent key,
        // which keeps the object's current value.
        if (sessionStartMode_set) {
            result.sessionStartMode = sessionStartMode
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ReportRequest?) {
        if (value_ == null) {
            // A nullable value must be handled by wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        infoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("cpId")
        stringAdapter.toJson(writer, value_.cpId)
        writer.name("infoClass")
        stringAdapter.toJson(writer, value_.infoClass)
        writer.name("reportFrom")
        stringAdapter.toJson(writer, value_.reportFrom)
        writer.name("reportTypes")
        listOfReportTypeJsonAdapter.toJson(writer, value_.reportTypes)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        // Whether a null sessionStartMode is written as null or dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 is the exact length of GeneratedJsonAdapter(ReportRequest): a
        // 21-character prefix, a 13-character type name and the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ReportRequest").append(')')
        }
    }
}
