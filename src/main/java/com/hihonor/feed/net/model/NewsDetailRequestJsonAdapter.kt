/*
 * Decodes and encodes NewsDetailRequest JSON: five constructor parameters, plus sdkInfo and
 * sessionStartMode, which are set on the built instance afterwards. fromJson records in an int
 * mask whether the defaulted parameters osVersion and bizStrategies were present. If both were, it
 * calls the primary constructor. Otherwise it calls the Kotlin defaults constructor, found once by
 * reflection and cached in constructorRef, so absent ones take their declared defaults. Required
 * strings that are null in the JSON fail at once, while absent ones fail only when the object is
 * built.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

public class NewsDetailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsDetailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("honorInfoId", "channel",
            "extInfo", "osVersion", "bizStrategies", "sdkInfo", "sessionStartMode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "honorInfoId")

    private val nullableListOfBizStrategyiesJsonAdapter: JsonAdapter<List<BizStrategyiesJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BizStrategyiesJson::class.java), emptySet(), "bizStrategies")

    private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java,
            emptySet(), "sdkInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sessionStartMode")

    /**
     * Volatile so a constructor found by one thread is seen by others; concurrent first calls may
     * each repeat the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NewsDetailRequest>? = null
    override fun fromJson(reader: JsonReader): NewsDetailRequest {
        var honorInfoId: String? = null
        var channel: String? = null
        var extInfo: String? = null
        var osVersion: String? = null
        var bizStrategies: List<BizStrategyiesJson>? = null
        var sdkInfo: SdkInfoJson? = null
        var sessionStartMode: String? = null
        // Separates an explicit JSON null, which must overwrite the property, from an absent key,
        // which must leave the instance's existing value.
        var sessionStartMode_Set = false
        // Starts as all ones; a bit still set at build time tells the defaults constructor to use
        // the declared default for the parameter at that position.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    honorInfoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("honorInfoId",
                            "honorInfoId", reader)
                }
                1 -> {
                    channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                            "channel", reader)
                }
                2 -> {
                    extInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extInfo",
                            "extInfo", reader)
                }
                3 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
                            "osVersion", reader)
                    // Clearing bit 3 (value 8) marks osVersion as supplied; this is reached only
                    // after the null check above passed.
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    bizStrategies = nullableListOfBizStrategyiesJsonAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    // A JSON null here throws, so after the loop a null sdkInfo can only mean the
                    // key was absent.
                    sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo",
                            "sdkInfo", reader)
                }
                6 -> {
                    sessionStartMode_Set = true
                    sessionStartMode = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is all ones minus 8 and 16, meaning both bits 3 and 4 are cleared. For
        // example, JSON lacking osVersion leaves bit 3 set, takes the reflective branch, and gets
        // Build.VERSION.RELEASE.
        return if (mask == 0xFFFFFFE7.toInt()) {
            NewsDetailRequest(
                honorInfoId = honorInfoId ?: throw Util.missingProperty("honorInfoId", "honorInfoId", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                extInfo =  extInfo ?: throw Util.missingProperty("extInfo", "extInfo", reader),
                osVersion = osVersion as String,
                bizStrategies = bizStrategies
            ).apply {
                // Keeps the value the instance already holds when the JSON had no sdkInfo key.
                this.sdkInfo = sdkInfo ?: this.sdkInfo
            }
        } else {
            val localConstructor = this.constructorRef ?:
            NewsDetailRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the declared parameter types: the five values, then the mask, then
            // null for the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                honorInfoId ?: throw Util.missingProperty("honorInfoId", "honorInfoId", reader),
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                extInfo ?: throw Util.missingProperty("extInfo", "extInfo", reader),
                osVersion,
                bizStrategies,
                mask,
                null
            ).also { instance ->
                instance.sdkInfo = sdkInfo ?: instance.sdkInfo
            }
        }.also { newsDetailRequest ->
            newsDetailRequest.apply {
                // Applies to the result of either branch.
                if (sessionStartMode_Set) {
                    this.sessionStartMode = sessionStartMode
                }
            }
            return newsDetailRequest
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NewsDetailRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("honorInfoId")
        stringAdapter.toJson(writer, value.honorInfoId)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("extInfo")
        stringAdapter.toJson(writer, value.extInfo)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        // Whether a null bizStrategies or sessionStartMode still produces a key depends on the
        // writer's serializeNulls setting.
        writer.name("bizStrategies")
        nullableListOfBizStrategyiesJsonAdapter.toJson(writer, value.bizStrategies)
        writer.name("sdkInfo")
        sdkInfoJsonAdapter.toJson(writer, value.sdkInfo)
        writer.name("sessionStartMode")
        nullableStringAdapter.toJson(writer, value.sessionStartMode)
        writer.endObject()
    }

    /**
     * Capacity 39 = 20 for GeneratedJsonAdapter, 17 for NewsDetailRequest and 2 parentheses.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter")
        append('(')
        append("NewsDetailRequest")
        append(')')
    }
}
