/*
 * Reads and writes SeeMore JSON objects by matching eleven keys to per-type adapters taken from
 * the given Moshi. fromJson collects each value into a local and records in a bit mask which
 * defaulted properties were seen. If every one was seen, it calls the plain constructor; otherwise
 * it calls a cached reflective constructor that fills the unseen ones with their Kotlin defaults.
 * toJson names all eleven keys in declaration order. The only mutable state is the cached
 * constructor, which every fromJson call shares.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SeeMoreJsonAdapter(moshi: Moshi) : JsonAdapter<SeeMore>() {

    /**
     * The position of each name is the index selectName returns and the when branch in fromJson
     * that handles it, so adding or reordering a name means updating both the branches and the
     * mask bits.
     */
    private val options = JsonReader.Options.of(
        "deepLinkUrl",
        "packageName",
        "webUrl",
        "exposureUrl", "clickUrl",
        "realSearch", "channelInfo", "extraJson", "trackingURL",
        "report", "commonTrackUrl",
    )

    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "deepLinkUrl")

    /**
     * One adapter built for the parameterized type List<String> serves both exposureUrl and
     * clickUrl.
     */
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "exposureUrl",
        )
    private val nullableTrackingURLAdapter =
        moshi.adapter<TrackingURL?>(TrackingURL::class.java, emptySet(), "trackingURL")

    private val nullableAdAppReportAdapter =
        moshi.adapter<AdAppReport?>(AdAppReport::class.java, emptySet(), "report")

    private val nullableCommonTrackUrlAdapter =
        moshi.adapter<CommonTrackUrl?>(CommonTrackUrl::class.java, emptySet(), "commonTrackUrl")

    @Volatile
    private var constructorRef: Constructor<SeeMore>? = null

    override fun fromJson(reader: JsonReader): SeeMore {
        var deepLinkUrl: String? = null
        var packageName: String? = null
        var webUrl: String? = null
        var exposureUrl: List<String>? = null
        var clickUrl: List<String>? = null
        var realSearch: String? = null
        var channelInfo: String? = null
        var extraJson: String? = null
        var trackingURL: TrackingURL? = null
        var report: AdAppReport? = null
        var commonTrackUrl: CommonTrackUrl? = null
        // Each set bit means use the default for that constructor parameter, with bit n mapping to
        // parameter n; bits 0 and 1 are never cleared because deepLinkUrl and packageName have no
        // defaults.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deepLinkUrl = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    webUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 marks webUrl as read even when its JSON value is null, so the
                    // value read here is passed instead of the default being applied.
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    exposureUrl = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    clickUrl = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    realSearch = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    channelInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    extraJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    trackingURL = nullableTrackingURLAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    report = nullableAdAppReportAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    commonTrackUrl = nullableCommonTrackUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All defaulted fields (webUrl .. commonTrackUrl) were present.
        if (mask0 == 0xfffff803.toInt()) {
            return SeeMore(
                deepLinkUrl = deepLinkUrl,
                packageName = packageName,
                webUrl = webUrl,
                exposureUrl = exposureUrl,
                clickUrl = clickUrl,
                realSearch = realSearch,
                channelInfo = channelInfo,
                extraJson = extraJson,
                trackingURL = trackingURL,
                report = report,
                commonTrackUrl = commonTrackUrl,
            )
        } else {
            // Example: if only webUrl is absent, mask0 ends as 0xfffff807 with bit 2 still set, so
            // this constructor supplies the declared default for webUrl and uses the read values
            // for the rest.
            val localConstructor: Constructor<SeeMore> =
                this.constructorRef ?: SeeMore::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, String::class.java,
                    String::class.java, String::class.java, TrackingURL::class.java,
                    AdAppReport::class.java, CommonTrackUrl::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing arguments are the mask and the marker slot, passed as null, matching
            // the Int and DEFAULT_CONSTRUCTOR_MARKER parameter types looked up above.
            return localConstructor.newInstance(
                deepLinkUrl,
                packageName,
                webUrl,
                exposureUrl,
                clickUrl,
                realSearch,
                channelInfo,
                extraJson,
                trackingURL,
                report,
                commonTrackUrl,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SeeMore?) {
        // A null value is rejected rather than written; callers that need null output must use the
        // nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deepLinkUrl")
        nullableStringAdapter.toJson(writer, value.deepLinkUrl)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value.packageName)
        writer.name("webUrl")
        nullableStringAdapter.toJson(writer, value.webUrl)
        writer.name("exposureUrl")
        nullableListOfStringAdapter.toJson(writer, value.exposureUrl)
        writer.name("clickUrl")
        nullableListOfStringAdapter.toJson(writer, value.clickUrl)
        writer.name("realSearch")
        nullableStringAdapter.toJson(writer, value.realSearch)
        writer.name("channelInfo")
        nullableStringAdapter.toJson(writer, value.channelInfo)
        writer.name("extraJson")
        nullableStringAdapter.toJson(writer, value.extraJson)
        writer.name("trackingURL")
        nullableTrackingURLAdapter.toJson(writer, value.trackingURL)
        writer.name("report")
        nullableAdAppReportAdapter.toJson(writer, value.report)
        writer.name("commonTrackUrl")
        nullableCommonTrackUrlAdapter.toJson(writer, value.commonTrackUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SeeMore)"
    }
}
