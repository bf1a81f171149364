/*
 * Converts DislikeRequest to and from JSON with Moshi, handing each field to a child adapter built
 * once in the constructor. Reading collects every known key into local variables and checks the
 * five required ones. It then builds the object by a direct constructor call when osVersion was
 * present. When osVersion was absent, it goes through Kotlin's default-argument constructor, found
 * by reflection and cached. The inherited sdkInfo and sessionStartMode are assigned after
 * construction, and only if their keys appeared. Writing names each of the ten keys in a fixed
 * order and passes its value to the matching adapter.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class DislikeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DislikeRequest>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the numbers of the
     * when branches in fromJson; a new key needs both an entry here and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoId",
            "cpId", "categoryId", "dislikeReasons", "eventTime", "offPersonalRec",
            "machineType", "osVersion", "sdkInfo", "sessionStartMode")

    private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> =
            moshi.adapter(InfoIdJson::class.java, emptySet(), "infoId")

    /**
     * Shared by cpId, categoryId and osVersion, whose reads all reject a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "cpId")

    private val listOfDislikeReasonsJsonAdapter: JsonAdapter<List<DislikeReasonsJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DislikeReasonsJson::class.java), emptySet(), "dislikeReasons")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "eventTime")

    /**
     * Boxed Int type so a JSON null reads as null; shared by offPersonalRec and machineType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "offPersonalRec")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> =
            moshi.adapter(SdkInfoJson::class.java, emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sessionStartMode")

    @Volatile
    private var constructorRef: Constructor<DislikeRequest>? = null
    override fun fromJson(reader: JsonReader): DislikeRequest {
        var infoId: InfoIdJson? = null
        var cpId: String? = null
        var categoryId: String? = null
        var dislikeReasons: List<DislikeReasonsJson>? = null
        var eventTime: Long? = null
        var offPersonalRec: Int? = null
        var machineType: Int? = null
        var osVersion: String? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        // One bit per constructor parameter, all set at start; a set bit tells the
        // default-argument constructor to use that parameter's default. Only bit 7, osVersion's
        // position, is ever cleared.
        var mask0 = -1
        // These flags separate an absent key from one read as null, so an absent sessionStartMode
        // keeps the inherited value instead of being overwritten with null.
        var sdkInfoSet = false
        var sessionStartModeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown keys are skipped together with their values, so extra fields do not fail
                // parsing.
                reader.skipName()
                reader.skipValue()
            }
            // A repeated key overwrites the earlier value, so the last one wins; an explicit null
            // for a required field throws at once.
            0 -> {
                infoId = infoIdJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoId",
                        "infoId", reader)
            }
            1 -> {
                cpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpId", "cpId",
                        reader)
            }
            2 -> {
                categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId", "categoryId", reader)
            }
            3 -> {
                dislikeReasons = listOfDislikeReasonsJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dislikeReasons", "dislikeReasons", reader)
            }
            4 -> {
                eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
                        "eventTime", reader)
            }
            5 -> {
                offPersonalRec = nullableIntAdapter.fromJson(reader)
            }
            6 -> {
                machineType = nullableIntAdapter.fromJson(reader)
            }
            7 -> {
                osVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                // -129 is -1 with bit 7 (value 128) cleared, marking osVersion as supplied.
                mask0 = mask0 and -129
            }
            8 -> {
                sdkInfo = sdkInfoJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
                sdkInfoSet = true
            }
            9 -> {
                sessionStartMode = nullableStringAdapter.fromJson(reader)
                sessionStartModeSet = true
            }
            else -> {}
            }
        }
        reader.endObject()
        // Example: JSON without osVersion leaves mask0 at -1, so the reflective path runs and
        // Build.VERSION.RELEASE fills it in. With osVersion present, mask0 is -129 and the direct
        // path returns.
        val localConstructor: Constructor<DislikeRequest> = if (mask0 == -129) {
            // Every defaulted parameter was read, so the primary constructor is called directly
            return DislikeRequest(
                infoId = infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
                cpId = cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
                        reader),
                dislikeReasons = dislikeReasons ?: throw Util.missingProperty("dislikeReasons",
                        "dislikeReasons", reader),
                eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime",
                        reader),
                offPersonalRec = offPersonalRec,
                machineType = machineType,
                osVersion = osVersion as String,
            ).apply {
                // sdkInfo can only be non-null here when sdkInfoSet is true, because its read
                // throws on null, so the !! holds.
                this.sdkInfo = if (sdkInfoSet) sdkInfo!! else this.sdkInfo
                if (sessionStartModeSet) {
                    this.sessionStartMode = sessionStartMode
                }
            }
        } else {
            // The parameter types must match the default-argument constructor exactly. These are
            // the eight properties, with eventTime as a primitive long, followed by the int mask
            // and the marker type.
            this.constructorRef ?: DislikeRequest::class.java.getDeclaredConstructor(
                InfoIdJson::class.java, String::class.java, String::class.java,
                List::class.java, Long::class.javaPrimitiveType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            } }
        // Required values are checked again here. osVersion is null on this path, and its set mask
        // bit makes the constructor substitute the default. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            infoId ?: throw Util.missingProperty("infoId", "infoId", reader),
            cpId ?: throw Util.missingProperty("cpId", "cpId", reader),
            categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            dislikeReasons ?: throw Util.missingProperty("dislikeReasons", "dislikeReasons",
                    reader),
            eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
            offPersonalRec,
            machineType,
            osVersion,
            mask0,
            null
        ).apply {
            this.sdkInfo = if (sdkInfoSet) sdkInfo!! else this.sdkInfo
            if (sessionStartModeSet) {
                this.sessionStartMode = sessionStartMode
            }
        }
    }

    /**
     * Keys are written in the same order as options, including the inherited sdkInfo and
     * sessionStartMode; a null DislikeRequest itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: DislikeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoId")
        infoIdJsonAdapter.toJson(writer, value_.infoId)
        writer.name("cpId")
        stringAdapter.toJson(writer, value_.cpId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("dislikeReasons")
        listOfDislikeReasonsJsonAdapter.toJson(writer, value_.dislikeReasons)
        writer.name("eventTime")
        longAdapter.toJson(writer, value_.eventTime)
        writer.name("offPersonalRec")
        nullableIntAdapter.toJson(writer, value_.offPersonalRec)
        writer.name("machineType")
        nullableIntAdapter.toJson(writer, value_.machineType)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value_.sessionStartMode)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DislikeRequest").append(')') }
}
