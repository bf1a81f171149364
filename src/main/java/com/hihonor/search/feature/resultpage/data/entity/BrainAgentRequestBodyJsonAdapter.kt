/*
 * Converts BrainAgentRequestBody to and from a JSON object with Moshi. fromJson matches each key
 * against the options table and decodes its value with one of the per-type delegate adapters. For
 * every property that has a constructor default, it also clears a bit in mask0. After the object
 * closes, the mask decides between calling the constructor directly and calling the Kotlin
 * synthetic defaults constructor, which is found by reflection and kept in cachedConstructor.
 * toJson writes all 24 properties in a fixed order through the same delegates, and required keys
 * that are absent or null raise a Moshi data exception instead of producing an object.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, no state changes between calls, and the delegate adapters are
 * resolved from moshi once, when the instance is built.
 */
class BrainAgentRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BrainAgentRequestBody>() {
    /**
     * Key order fixes the index selectName returns: "type" is 0 and "extraInfo" is 23. That index
     * is also the when branch in fromJson and, for defaulted properties, the bit position in
     * mask0, so inserting or reordering a name means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "caller",
            "businessId",
            "sessionId",
            "query",
            "source",
            "multiRoundsRewrite",
            "intelligentSwitch",
            "rerank",
            "limit",
            "crossLimit",
            "rerankSplitPhoto",
            "generate",
            "thinkDeep",
            "riskCtrl",
            "intentCode",
            "perDomainSize",
            "feedbackInterStep",
            "domain",
            "crossDevice",
            "localUdid",
            "userId",
            "userOrderRelated",
            "extraInfo",
        )

    /**
     * Shared by every non-null String property, not only type; null rejection happens at each call
     * site through the ?: throw, not inside this delegate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * Requested for primitive boolean and reused for all ten Boolean properties; any null result
     * is turned into an unexpectedNull error by the caller.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "multiRoundsRewrite",
        )

    /**
     * Reused for limit, crossLimit and perDomainSize.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "limit",
        )

    /**
     * Requested for the same String type as stringAdapter but typed nullable; it serves
     * intentCode, localUdid and userId, whose results are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "intentCode",
        )

    /**
     * Decodes the domain array; a JSON null is rejected in fromJson and an absent key by the
     * missingProperty check after the loop.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "domain",
        )

    /**
     * Delegates to whatever adapter moshi supplies for BrainAgentExtraInfo; a null result is
     * accepted as is.
     */
    private val extraInfoAdapter: JsonAdapter<BrainAgentExtraInfo?> =
        moshi.adapter(
            BrainAgentExtraInfo::class.java,
            emptySet(),
            "extraInfo",
        )

    /**
     * The capacity 43 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 21
     * for "BrainAgentRequestBody" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("BrainAgentRequestBody").append(')') }

    @Volatile
    private var cachedConstructor: Constructor<BrainAgentRequestBody>? = null

    /**
     * Each local starts with the value passed when its key is absent. For defaulted properties
     * that value is ignored, because the mask bit stays set and the synthetic constructor computes
     * the declared default instead. A repeated key overwrites the earlier value, and absent or
     * null required keys throw from Util rather than returning.
     */
    override fun fromJson(reader: JsonReader): BrainAgentRequestBody {
        var multiRoundsRewrite: Boolean? = false
        var limit: Int? = 0
        reader.beginObject()
        var generate: Boolean? = false
        var thinkDeep: Boolean? = false
        var riskCtrl: Boolean? = false
        var userOrderRelated: Boolean? = false
        var crossDevice: Boolean? = false
        var feedbackInterStep: Boolean? = false
        var crossLimit: Int? = 0
        var perDomainSize: Int? = 0
        // Every bit starts set, meaning "use the default". The branch for a defaulted key clears
        // bit n, where n is its options index. The branches for sessionId, query,
        // intelligentSwitch, intentCode and domain clear nothing, so their bits, like bits 24 to
        // 31, stay set.
        var mask0 = -1
        var type: String? = null
        var source: String? = null
        var businessId: String? = null
        var caller: String? = null
        var sessionId: String? = null
        var query: String? = null
        var intelligentSwitch: Boolean? = null
        var intentCode: String? = null
        var domain: List<String>? = null
        var localUdid: String? = null
        var userId: String? = null
        var extraInfo: BrainAgentExtraInfo? = null
        var rerank: Boolean? = false
        var rerankSplitPhoto: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for type is rejected here instead of falling back to the
                    // default; only an absent key gets the default.
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    // 1.inv() has every bit set except bit 0, so the and clears only type's bit.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    caller =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "caller",
                            "caller",
                            reader,
                        )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    businessId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "businessId",
                            "businessId",
                            reader,
                        )
                    mask0 = mask0 and 4.inv()
                }

                // sessionId clears no mask bit; if it never appears, the missingProperty check
                // after the loop throws.
                3 -> {
                    sessionId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionId",
                            "sessionId",
                            reader,
                        )
                }

                4 -> {
                    query =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "query",
                            "query",
                            reader,
                        )
                }

                5 -> {
                    source =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "source",
                            "source",
                            reader,
                        )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    multiRoundsRewrite =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multiRoundsRewrite",
                            "multiRoundsRewrite",
                            reader,
                        )
                    mask0 = mask0 and 64.inv()
                }

                // intelligentSwitch starts as null rather than false and clears no bit, so an
                // absent key is detected and rejected after the loop.
                7 -> {
                    intelligentSwitch =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "intelligentSwitch",
                            "intelligentSwitch",
                            reader,
                        )
                }

                8 -> {
                    rerank =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rerank",
                            "rerank",
                            reader,
                        )
                    mask0 = mask0 and 256.inv()
                }

                // If limit is absent, 0 stays here, but bit 9 (512) also stays set, so the
                // constructor uses its declared default rather than 0.
                9 -> {
                    limit =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "limit",
                            "limit",
                            reader,
                        )
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    crossLimit =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "crossLimit",
                            "crossLimit",
                            reader,
                        )
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    rerankSplitPhoto =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rerankSplitPhoto",
                            "rerankSplitPhoto",
                            reader,
                        )
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    generate =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "generate",
                            "generate",
                            reader,
                        )
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    thinkDeep =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "thinkDeep",
                            "thinkDeep",
                            reader,
                        )
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    riskCtrl =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "riskCtrl",
                            "riskCtrl",
                            reader,
                        )
                    mask0 = mask0 and 16384.inv()
                }

                // No mask bit is cleared for intentCode, so bit 15 (32768) is never part of the
                // expected mask checked after the loop.
                15 ->
                    // Call fromJson so we advance the reader
                    intentCode = nullableStringAdapter.fromJson(reader)

                16 -> {
                    perDomainSize =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "perDomainSize",
                            "perDomainSize",
                            reader,
                        )
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    feedbackInterStep =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "feedbackInterStep",
                            "feedbackInterStep",
                            reader,
                        )
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    domain =
                        this.stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "domain",
                            "domain",
                            reader,
                        )
                }

                19 -> {
                    crossDevice =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "crossDevice",
                            "crossDevice",
                            reader,
                        )
                    mask0 = mask0 and 524288.inv()
                }

                // localUdid may be null, yet reading the key still clears bit 20, so an explicit
                // JSON null replaces the constructor default.
                20 -> {
                    localUdid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    userOrderRelated =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userOrderRelated",
                            "userOrderRelated",
                            reader,
                        )
                    mask0 = mask0 and 4194304.inv()
                }

                // An explicit JSON null here also clears bit 23, so the built object gets null
                // rather than the default extraInfo.
                23 -> {
                    extraInfo = extraInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object for the caller.
        reader.endObject()
        // The expected mask is -1 with exactly the 19 defaulted bits cleared: 1+2+4+32+...+8388608
        // sums to 16482151, and -1 - 16482151 = -16482152. Any absent defaulted key leaves its bit
        // set, gives a different value and takes the reflective path. On this path the as String
        // casts and !! cannot fail, because each cleared bit means its branch ran and stored a
        // non-null value.
        if (mask0 == -16482152) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return BrainAgentRequestBody(
                type = type as String,
                caller = caller as String,
                businessId = businessId as String,
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                query = query ?: throw Util.missingProperty("query", "query", reader),
                source = source as String,
                multiRoundsRewrite = multiRoundsRewrite!!,
                intelligentSwitch = intelligentSwitch ?: throw Util.missingProperty("intelligentSwitch", "intelligentSwitch", reader),
                rerank = rerank!!,
                limit = limit!!,
                crossLimit = crossLimit!!,
                rerankSplitPhoto = rerankSplitPhoto!!,
                generate = generate!!,
                thinkDeep = thinkDeep!!,
                riskCtrl = riskCtrl!!,
                intentCode = intentCode,
                perDomainSize = perDomainSize!!,
                feedbackInterStep = feedbackInterStep!!,
                domain = domain ?: throw Util.missingProperty("domain", "domain", reader),
                crossDevice = crossDevice!!,
                localUdid = localUdid,
                userId = userId,
                userOrderRelated = userOrderRelated!!,
                extraInfo = extraInfo,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BrainAgentRequestBody> =
                this.cachedConstructor ?: BrainAgentRequestBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    MutableList::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    BrainAgentExtraInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // The looked-up signature must match exactly: 24 property types, then the Int mask,
            // then the marker, with MutableList::class.java naming java.util.List for domain.
            // Required properties are checked before the call. For each set bit the constructor
            // ignores the passed false, 0 or null. For example, if only limit is absent, mask0 is
            // -16482152 | 512 = -16481640 and limit gets its default.
            return localConstructor.newInstance(
                type,
                caller,
                businessId,
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                query ?: throw Util.missingProperty("query", "query", reader),
                source,
                multiRoundsRewrite,
                intelligentSwitch ?: throw Util.missingProperty("intelligentSwitch", "intelligentSwitch", reader),
                rerank,
                limit,
                crossLimit,
                rerankSplitPhoto,
                generate,
                thinkDeep,
                riskCtrl,
                intentCode,
                perDomainSize,
                feedbackInterStep,
                domain ?: throw Util.missingProperty("domain", "domain", reader),
                crossDevice,
                localUdid,
                userId,
                userOrderRelated,
                extraInfo,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property in the same order as the options table. The nullable ones go through
     * nullableStringAdapter or extraInfoAdapter, so whether a null intentCode, localUdid, userId
     * or extraInfo shows up as a key depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BrainAgentRequestBody?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("caller")
        stringAdapter.toJson(writer, value_.caller)
        writer.name("businessId")
        this.stringAdapter.toJson(writer, value_.businessId)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("query")
        this.stringAdapter.toJson(writer, value_.query)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("multiRoundsRewrite")
        this.booleanAdapter.toJson(writer, value_.multiRoundsRewrite)
        writer.name("intelligentSwitch")
        booleanAdapter.toJson(writer, value_.intelligentSwitch)
        writer.name("rerank")
        booleanAdapter.toJson(writer, value_.rerank)
        writer.name("limit")
        this.intAdapter.toJson(writer, value_.limit)
        writer.name("crossLimit")
        intAdapter.toJson(writer, value_.crossLimit)
        writer.name("rerankSplitPhoto")
        booleanAdapter.toJson(writer, value_.rerankSplitPhoto)
        writer.name("generate")
        this.booleanAdapter.toJson(writer, value_.generate)
        writer.name("thinkDeep")
        booleanAdapter.toJson(writer, value_.thinkDeep)
        writer.name("riskCtrl")
        this.booleanAdapter.toJson(writer, value_.riskCtrl)
        writer.name("intentCode")
        nullableStringAdapter.toJson(writer, value_.intentCode)
        writer.name("perDomainSize")
        this.intAdapter.toJson(writer, value_.perDomainSize)
        writer.name("feedbackInterStep")
        booleanAdapter.toJson(writer, value_.feedbackInterStep)
        writer.name("domain")
        this.stringListAdapter.toJson(writer, value_.domain)
        writer.name("crossDevice")
        booleanAdapter.toJson(writer, value_.crossDevice)
        writer.name("localUdid")
        nullableStringAdapter.toJson(writer, value_.localUdid)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("userOrderRelated")
        booleanAdapter.toJson(writer, value_.userOrderRelated)
        writer.name("extraInfo")
        extraInfoAdapter.toJson(writer, value_.extraInfo)
        writer.endObject()
    }
}
