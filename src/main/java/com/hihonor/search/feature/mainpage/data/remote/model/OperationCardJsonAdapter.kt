/*
 * Converts OperationCard to and from a JSON object keyed by its eleven property names. fromJson
 * matches each key against the options table and reads its value with one of three delegate
 * adapters. It records in a bit mask which properties were seen, then builds the card through the
 * plain constructor, or through the reflective defaults constructor cached in constructorRef when
 * some key was missing. toJson writes every property in a fixed order using the same delegates.
 * The indices in options, the when branches, the mask bits and the constructor parameter order
 * must all stay in step.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperationCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OperationCard>() {
    @Volatile
    private var constructorRef: Constructor<OperationCard>? = null

    /**
     * selectName returns a key's position in this list, so index 0 is businessId and 10 is
     * titleLinkInfos, matching the when branches and bits 0x1 through 0x400 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "businessId",
            "frontCover",
            "videoUrl",
            "label",
            "iconUrl",
            "title",
            "summary",
            "buttonDesc",
            "linkInfo",
            "buttonLinkInfos",
            "titleLinkInfos",
        )

    /**
     * Shared by all seven String properties, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "businessId",
        )
    private val nullableListOfLabelAdapter: JsonAdapter<List<Label>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Label::class.java,
            ),
            emptySet(),
            "label",
        )
    /**
     * Shared by linkInfo, buttonLinkInfos and titleLinkInfos.
     */
    private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LinkInfo::class.java,
            ),
            emptySet(),
            "linkInfo",
        )

    /**
     * Locals start at null whatever the class defaults are, and the mask later decides whether a
     * missing property gets its default instead. The reader must be positioned at an object,
     * because beginObject fails on anything else.
     */
    override fun fromJson(reader: JsonReader): OperationCard {
        var businessId: String? = null
        var frontCover: String? = null
        var videoUrl: String? = null
        var label: List<Label>? = null
        var iconUrl: String? = null
        var title: String? = null
        var summary: String? = null
        var buttonDesc: String? = null
        var linkInfo: List<LinkInfo>? = null
        var buttonLinkInfos: List<LinkInfo>? = null
        var titleLinkInfos: List<LinkInfo>? = null
        // A bit stays set for every property absent from the JSON, so its default value is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    businessId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    frontCover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                // An explicit JSON null still clears the bit, so "label": null yields a null list,
                // while an absent label yields the emptyList() default. A repeated key overwrites
                // the earlier value.
                3 -> {
                    label = nullableListOfLabelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    buttonDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    linkInfo = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    buttonLinkInfos = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    titleLinkInfos = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop can move
                    // on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2048 is -1 with the low eleven bits cleared (~0x7FF), which means every key was
        // present, so the primary constructor is called without reflection. For example, JSON
        // lacking only label leaves bit 0x8 set, mask0 is -2040, and the defaults path below runs.
        if (mask0 == -2048) {
            return OperationCard(
                businessId = businessId,
                frontCover = frontCover,
                videoUrl = videoUrl,
                label = label,
                iconUrl = iconUrl,
                title = title,
                summary = summary,
                buttonDesc = buttonDesc,
                linkInfo = linkInfo,
                buttonLinkInfos = buttonLinkInfos,
                titleLinkInfos = titleLinkInfos,
            )
        }

        // The synthetic defaults constructor fills in the properties whose mask bit is still set.
        val localConstructor: Constructor<OperationCard> =
            this.constructorRef
                ?: OperationCard::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

        // The trailing arguments are the mask, whose set bits pick the parameters that take their
        // declared defaults, and null for the DefaultConstructorMarker slot. The nulls passed for
        // missing properties are then ignored.
        return localConstructor.newInstance(
            businessId,
            frontCover,
            videoUrl,
            label,
            iconUrl,
            title,
            summary,
            buttonDesc,
            linkInfo,
            buttonLinkInfos,
            titleLinkInfos,
            mask0,
            null,
        )
    }

    /**
     * A null card is rejected with NullPointerException, so callers that need null output must use
     * nullSafe() on this adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: OperationCard?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All eleven names are written even when a value is null; whether those nulls reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value_.businessId)
        writer.name("frontCover")
        nullableStringAdapter.toJson(writer, value_.frontCover)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("label")
        nullableListOfLabelAdapter.toJson(writer, value_.label)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("buttonDesc")
        nullableStringAdapter.toJson(writer, value_.buttonDesc)
        writer.name("linkInfo")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.linkInfo)
        writer.name("buttonLinkInfos")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.buttonLinkInfos)
        writer.name("titleLinkInfos")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.titleLinkInfos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OperationCard)"
}
