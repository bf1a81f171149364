/*
 * Converts InfoStreamChannel to and from a JSON object keyed by thirteen property names. Reading
 * matches each name against a fixed options table and hands the value to a child adapter fetched
 * from Moshi once, at construction. It also records in a bitmask which properties appeared. If all
 * of them appeared, the plain constructor is called; otherwise Kotlin's defaults constructor is
 * found by reflection, cached in a shared volatile field, and given the mask so absent properties
 * take their declared defaults. Writing emits all thirteen names in declaration order through the
 * same child adapters.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoStreamChannelJsonAdapter(moshi: Moshi) : JsonAdapter<InfoStreamChannel>() {
    /**
     * Lazily filled cache of the defaults constructor used by fromJson. It is volatile so a
     * constructor stored by one thread is seen by others; if two threads race, both look it up and
     * either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<InfoStreamChannel>? = null

    /**
     * Order matters: selectName returns the index of the matched name in this list, and fromJson's
     * branches 0 to 12 and mask bits 0x1 to 0x1000 follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "experiment",
        "feature",
        "bizStrategies",
        "bizStrategiesDigest",
        "categoryId",
        "categoryVersion",
        "sessionId",
        "requestTimes",
        "interestTags",
        "uuidType",
        "deviceCode",
        "locInfo",
        "videoCodecType"


    )

    private val nullableExperimentAdapter: JsonAdapter<Experiment?> = moshi.adapter(
        Experiment::class.java,
        emptySet(),
        "experiment"
    )

    private val nullableFeatureIndoAdapter: JsonAdapter<FeatureIndo?> = moshi.adapter(
        FeatureIndo::class.java,
        emptySet(),
        "feature"
    )

    private val nullableListOfBizStrategieAdapter: JsonAdapter<List<BizStrategie>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BizStrategie::class.java
            ),
            emptySet(),
            "bizStrategies"
        )

    /**
     * This single adapter is reused for all six String properties: bizStrategiesDigest,
     * categoryId, sessionId, requestTimes, deviceCode and videoCodecType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bizStrategiesDigest"
    )

    /**
     * Uses the boxed Long type so that a JSON null can be read into the nullable categoryVersion.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "categoryVersion"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "interestTags"
    )

    /**
     * Uses the primitive int type, matching the non-nullable uuidType property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "uuidType"
    )

    private val nullableLocInfoAdapter: JsonAdapter<LocInfo?> = moshi.adapter(
        LocInfo::class.java,
        emptySet(),
        "locInfo"
    )

    /**
     * A capacity of 39 is exactly the length of the built text: 21 characters for
     * GeneratedJsonAdapter(, 17 for InfoStreamChannel and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("InfoStreamChannel").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object and reads it to its end. When a name
     * repeats, the last value wins because each branch simply overwrites its local variable.
     */
    override fun fromJson(reader: JsonReader): InfoStreamChannel {
        var experiment: Experiment? = null
        var feature: FeatureIndo? = null
        var bizStrategies: List<BizStrategie>? = null
        var bizStrategiesDigest: String? = null
        var categoryId: String? = null
        var categoryVersion: Long? = null
        var sessionId: String? = null
        var requestTimes: String? = null
        var interestTags: List<String>? = null
        var uuidType = 0
        var deviceCode: String? = null
        var locInfo: LocInfo? = null
        var videoCodecType: String? = null
        reader.beginObject()
        // Starts with all bits set, and each property seen clears its own bit, so a bit still set
        // afterwards means absent. A key present with a JSON null still clears its bit, so the
        // explicit null is kept instead of the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are discarded together with their values, so extra fields in
                    // the payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    experiment = nullableExperimentAdapter.fromJson(reader)
                    // Bit n corresponds to options index n, so index 0 clears 0x1 and index 12
                    // clears 0x1000.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    feature = nullableFeatureIndoAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    bizStrategies = nullableListOfBizStrategieAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    bizStrategiesDigest = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    categoryVersion = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    requestTimes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    interestTags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    // A null result for the non-nullable uuidType is rejected with the exception
                    // built by Util.unexpectedNull instead of falling back to 0.
                    uuidType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuidType",
                        "uuidType",
                        reader
                    )
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    deviceCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    locInfo = nullableLocInfoAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    videoCodecType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        // Consumes the end of the object; this may only happen after hasNext reports no more
        // names.
        reader.endObject()
        // All 13 properties present: call the full constructor directly
        if (mask == -8192) {
            // -1 with its low 13 bits (0x1FFF) cleared equals -8192, so any other mask value means
            // at least one property was absent.
            return InfoStreamChannel(
                experiment = experiment,
                feature = feature,
                bizStrategies = bizStrategies,
                bizStrategiesDigest = bizStrategiesDigest,
                categoryId = categoryId,
                categoryVersion = categoryVersion,
                sessionId = sessionId,
                requestTimes = requestTimes,
                interestTags = interestTags,
                uuidType = uuidType,
                deviceCode = deviceCode,
                locInfo = locInfo,
                videoCodecType = videoCodecType

            )
        } else {
            // Missing properties: use the synthetic defaults constructor with the mask
            var localConstructor: Constructor<InfoStreamChannel>? = constructorRef
            // Reflection runs only on the first payload that lacks some property; later calls
            // reuse the cached constructor.
            if (localConstructor == null) {
                // Lists the thirteen property types in declaration order, then the primitive int
                // for the mask, then the marker type that Kotlin's defaults constructor takes
                // last. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
                val constructorParamTypes = arrayOf<Class<*>?>(
                    Experiment::class.java,
                    FeatureIndo::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    LocInfo::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Kotlin emits this extra constructor because the class declares default parameter
                // values.
                localConstructor = InfoStreamChannel::class.java.getDeclaredConstructor(
                    *constructorParamTypes
                ).also {
                    constructorRef = it
                }
            }
            // Example: if only uuidType was missing, the mask is -8192 or 0x200, which is -7680.
            // Bit 9 being set makes the constructor use uuidType's default of 0 instead of the
            // passed value, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                experiment,
                feature,
                bizStrategies,
                bizStrategiesDigest,
                categoryId,
                categoryVersion,
                sessionId,
                requestTimes,
                interestTags,
                uuidType,
                deviceCode,
                locInfo,
                videoCodecType,

                mask,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: InfoStreamChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written in declaration order; whether null-valued properties
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("experiment")
        nullableExperimentAdapter.toJson(writer, value_.experiment)
        writer.name("feature")
        nullableFeatureIndoAdapter.toJson(writer, value_.feature)
        writer.name("bizStrategies")
        nullableListOfBizStrategieAdapter.toJson(writer, value_.bizStrategies)
        writer.name("bizStrategiesDigest")
        nullableStringAdapter.toJson(writer, value_.bizStrategiesDigest)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("categoryVersion")
        nullableLongAdapter.toJson(writer, value_.categoryVersion)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("requestTimes")
        nullableStringAdapter.toJson(writer, value_.requestTimes)
        writer.name("interestTags")
        nullableListOfStringAdapter.toJson(writer, value_.interestTags)
        writer.name("uuidType")
        // uuidType is always written as a number, even when it is 0, because it cannot be null.
        intAdapter.toJson(writer, value_.uuidType)
        writer.name("deviceCode")
        nullableStringAdapter.toJson(writer, value_.deviceCode)
        writer.name("locInfo")
        nullableLocInfoAdapter.toJson(writer, value_.locInfo)
        writer.name("videoCodecType")
        nullableStringAdapter.toJson(writer, value_.videoCodecType)
        // Closes the object opened above, so each call writes exactly one complete JSON object.
        writer.endObject()
    }


}
