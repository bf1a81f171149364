/*
 * Converts JSON objects to and from SupportInfo with Moshi's streaming reader and writer. fromJson
 * accepts keys in any order and matches each against the options table by index. It stores the
 * value in a local and clears one mask bit per key seen. Once the object closes, it calls either
 * the plain constructor or a reflectively found defaults constructor that takes the mask. toJson
 * writes all fourteen keys in a fixed order. The only state is the two delegate adapters and a
 * constructor cache that is filled on first need.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for SupportInfo; reads and writes all fourteen fields as ints, with ten of them
 * nullable and four required non-null when present.
 */
class SupportInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportInfo>() {

    /**
     * The position of each name here is both its branch number in fromJson's when and the mask bit
     * that branch clears (index n clears bit n). Adding or reordering names means renumbering the
     * branches and masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("supportApp",
        "supportPackageStrategy", "supportGameTrack", "supportGameOrder", "supportBanner",
        "supportCloudComponentForRecommend", "supportGameForRecommend",
        "supportQuickService", "isExposureFavor", "cspPreVersion", "isSupportExposureWithHiAI", "isSupportHideInfoByOverseas", "isSupportHideInfoByType", "isSupportExposureWithRpkHonor")

    /**
     * One boxed-Integer adapter is shared by all ten nullable fields, so a JSON null reads back as
     * a Kotlin null without error. The name argument only names the first of those fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "supportApp")

    /**
     * This primitive int adapter is shared by the four non-null fields. fromJson follows each read
     * with an elvis that throws Util.unexpectedNull, naming the field and the reader's path, if
     * null comes back.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "supportPackageStrategy")

    @Volatile
    private var constructorRef: Constructor<SupportInfo>? = null

    /**
     * Expects the reader at the start of a JSON object and leaves it just past the closing brace.
     * A repeated key overwrites the earlier value, and clearing the same bit twice changes
     * nothing.
     */
    override fun fromJson(reader: JsonReader): SupportInfo {
        var supportApp: Int? = null
        var supportPackageStrategy: Int = 0
        var supportGameTrack: Int? = null
        var supportGameOrder: Int? = null
        var supportBanner: Int? = null
        var supportCloudComponentForRecommend: Int = 0
        var supportGameForRecommend: Int = 0
        var supportQuickService: Int = 0
        var isExposureFavor: Int? = null
        var cspPreVersion: Int? = null
        var isSupportExposureWithHiAI: Int? = null
        var isSupportHideInfoByOverseas: Int? = null
        var isSupportHideInfoByType: Int? = null
        var isSupportExposureWithRpkHonor: Int? = null
        // Starts as -1, with every bit set, and reading the key at options index n clears bit n,
        // so bits still set at the end mark keys absent from the JSON. For example, an object
        // holding only supportApp and supportBanner leaves 0xffffffee, with bits 1–3 and 5–13
        // still set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, whatever its shape, so
                    // extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null counts as present. The bit is cleared even when the value read
                    // is null, so the null reaches the constructor instead of the field's default.
                    supportApp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // For this field an explicit JSON null throws rather than falling back to a
                    // default. Only leaving the key out leads to the default, and then the 0 held
                    // in the local is just a placeholder the defaults constructor skips.
                    supportPackageStrategy = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("supportPackageStrategy",
                                "supportPackageStrategy", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    supportGameTrack = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    supportGameOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    supportBanner = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    supportCloudComponentForRecommend = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("supportCloudComponentForRecommend",
                                "supportCloudComponentForRecommend", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    supportGameForRecommend = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("supportGameForRecommend",
                                "supportGameForRecommend", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    supportQuickService = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("supportQuickService",
                                "supportQuickService", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isExposureFavor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    cspPreVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isSupportExposureWithHiAI = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    isSupportHideInfoByOverseas = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    isSupportHideInfoByType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    isSupportExposureWithRpkHonor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        // Consumes the closing brace. This must come after the loop, once hasNext has returned
        // false and the reader sits on the object's end.
        reader.endObject()
        // Fourteen fields clear the low fourteen bits, so 0xffffc000 means every key was seen and
        // no default applies.
        if (mask0 == 0xffffc000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SupportInfo(
                supportApp = supportApp,
                supportPackageStrategy = supportPackageStrategy,
                supportGameTrack = supportGameTrack,
                supportGameOrder = supportGameOrder,
                supportBanner = supportBanner,
                supportCloudComponentForRecommend = supportCloudComponentForRecommend,
                supportGameForRecommend = supportGameForRecommend,
                supportQuickService = supportQuickService,
                isExposureFavor = isExposureFavor,
                cspPreVersion = cspPreVersion,
                isSupportExposureWithHiAI = isSupportExposureWithHiAI,
                isSupportHideInfoByOverseas = isSupportHideInfoByOverseas,
                isSupportHideInfoByType = isSupportHideInfoByType,
                isSupportExposureWithRpkHonor = isSupportExposureWithRpkHonor)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SupportInfo> = this.constructorRef ?:
                SupportInfo::class.java.getDeclaredConstructor(Integer::class.java,
                    Integer.TYPE, Integer::class.java, Integer::class.java, Integer::class.java,
                    Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer::class.java, Integer::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then mask0, then null for the
            // DefaultConstructorMarker slot. The set low bits of mask0 pick which passed values
            // are replaced by declared defaults, and reflection unboxes the values meant for the
            // primitive int slots.
            return localConstructor.newInstance(
                supportApp,
                supportPackageStrategy,
                supportGameTrack,
                supportGameOrder,
                supportBanner,
                supportCloudComponentForRecommend,
                supportGameForRecommend,
                supportQuickService,
                isExposureFavor,
                cspPreVersion,
                isSupportExposureWithHiAI,
                isSupportHideInfoByOverseas,
                isSupportHideInfoByType,
                isSupportExposureWithRpkHonor,
                mask0,
                null)
        }
    }

    /**
     * Writes every key, including those whose value is null; the writer's serializeNulls setting
     * decides whether such null pairs actually appear in the output. A null SupportInfo itself is
     * rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: SupportInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportApp")
        nullableIntAdapter.toJson(writer, value_.supportApp)
        writer.name("supportPackageStrategy")
        intAdapter.toJson(writer, value_.supportPackageStrategy)
        writer.name("supportGameTrack")
        nullableIntAdapter.toJson(writer, value_.supportGameTrack)
        writer.name("supportGameOrder")
        nullableIntAdapter.toJson(writer, value_.supportGameOrder)
        writer.name("supportBanner")
        nullableIntAdapter.toJson(writer, value_.supportBanner)
        writer.name("supportCloudComponentForRecommend")
        intAdapter.toJson(writer, value_.supportCloudComponentForRecommend)
        writer.name("supportGameForRecommend")
        intAdapter.toJson(writer, value_.supportGameForRecommend)
        writer.name("supportQuickService")
        intAdapter.toJson(writer, value_.supportQuickService)
        writer.name("isExposureFavor")
        nullableIntAdapter.toJson(writer, value_.isExposureFavor)
        writer.name("cspPreVersion")
        nullableIntAdapter.toJson(writer, value_.cspPreVersion)
        writer.name("isSupportExposureWithHiAI")
        nullableIntAdapter.toJson(writer, value_.isSupportExposureWithHiAI)
        writer.name("isSupportHideInfoByOverseas")
        nullableIntAdapter.toJson(writer, value_.isSupportHideInfoByOverseas)
        writer.name("isSupportHideInfoByType")
        nullableIntAdapter.toJson(writer, value_.isSupportHideInfoByType)
        writer.name("isSupportExposureWithRpkHonor")
        nullableIntAdapter.toJson(writer, value_.isSupportExposureWithRpkHonor)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the result: 21 characters of prefix, 11 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SupportInfo").append(')')
    }
}
