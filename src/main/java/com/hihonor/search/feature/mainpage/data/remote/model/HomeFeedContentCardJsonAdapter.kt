/*
 * Converts HomeFeedContentCard objects to and from JSON with Moshi, handing each property to a
 * nested adapter that is fetched once from the Moshi instance at construction. fromJson matches
 * keys against a fixed options table and records in a bit mask which of the eleven properties
 * appeared. When all eleven were present it calls the plain constructor; otherwise it uses a
 * defaults-aware constructor found by reflection and cached in constructorRef. toJson writes all
 * eleven properties in options order, so for each property the options index, the mask bit and the
 * constructor argument position must stay aligned.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.CpBrand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class HomeFeedContentCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeFeedContentCard>() {
    /**
     * Key order fixes the index that selectName returns: index i is handled by branch i in
     * fromJson and owns mask bit i, so adding or reordering a key means updating both places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "exposureUrl",
            "clickUrl",
            "cardTemplateId",
            "trackingUrl",
            "cover",
            "cpBrand",
            "title",
            "readCount",
            "videoDuration",
            "author",
            "infoStreamExt",
        )

    /**
     * Shared by exposureUrl and clickUrl; the last argument is only the property name Moshi puts
     * in its error messages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "exposureUrl",
        )

    /**
     * The boxed Integer type lets a JSON null or absent cardTemplateId stay null instead of
     * failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cardTemplateId")

    private val nullableTrackingUrlsAdapter: JsonAdapter<TrackingUrls?> =
        moshi.adapter(TrackingUrls::class.java, emptySet(), "trackingUrl")

    private val nullableCoverAdapter: JsonAdapter<Cover?> =
        moshi.adapter(Cover::class.java, emptySet(), "cover")

    private val nullableCpBrandAdapter: JsonAdapter<CpBrand?> =
        moshi.adapter(CpBrand::class.java, emptySet(), "cpBrand")

    /**
     * One String adapter serves title, readCount and videoDuration, even though it is named after
     * title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableAuthorAdapter: JsonAdapter<Author?> =
        moshi.adapter(Author::class.java, emptySet(), "author")

    private val nullableInfoStreamExtAdapter: JsonAdapter<InfoStreamExt?> =
        moshi.adapter(InfoStreamExt::class.java, emptySet(), "infoStreamExt")

    @Volatile
    private var constructorRef: Constructor<HomeFeedContentCard>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HomeFeedContentCard {
        var exposureUrl: List<String>? = null
        var clickUrl: List<String>? = null
        var cardTemplateId: Int? = null
        var trackingUrl: TrackingUrls? = null
        var cover: Cover? = null
        var cpBrand: CpBrand? = null
        var title: String? = null
        var readCount: String? = null
        var videoDuration: String? = null
        var author: Author? = null
        var infoStreamExt: InfoStreamExt? = null
        // All bits start set, and each key that is read clears its bit, so a bit still set
        // afterwards marks a property that was absent and should take its declared default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, while a repeated key
            // overwrites the earlier value and clears its already clear bit again.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    exposureUrl = this.nullableListOfStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the default, while an absent key keeps it.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    clickUrl = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    cardTemplateId = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    trackingUrl = this.nullableTrackingUrlsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    cover = this.nullableCoverAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    cpBrand = this.nullableCpBrandAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    readCount = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    videoDuration = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    author = this.nullableAuthorAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    infoStreamExt = this.nullableInfoStreamExtAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly bits 0 to 10 clear, meaning all eleven keys were present, so the
        // ordinary constructor is enough. Example: a body with only cover and title ends with mask
        // 0xFFFFFFAF (bits 4 and 6 cleared), fails this check and takes the reflective path.
        if (mask == 0xfffff800.toInt()) {
            return HomeFeedContentCard(
                exposureUrl,
                clickUrl,
                cardTemplateId,
                trackingUrl,
                cover,
                cpBrand,
                title,
                readCount,
                videoDuration,
                author,
                infoStreamExt,
            )
        }
        var constructorLocal = this.constructorRef
        // Whichever branch supplies the constructor, it is then invoked with the values read plus
        // the mask, and it substitutes the declared default for every parameter whose bit is still
        // set, ignoring the value passed there.
        return if (constructorLocal == null) {
            // This is the signature of Kotlin's synthetic defaults constructor: the eleven
            // properties, an int bit mask, and a DefaultConstructorMarker that is passed as null;
            // the List parameters appear as java.util.List.
            constructorLocal =
                HomeFeedContentCard::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    MutableList::class.java,
                    Int::class.javaObjectType,
                    TrackingUrls::class.java,
                    Cover::class.java,
                    CpBrand::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Author::class.java,
                    InfoStreamExt::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            // Two threads racing here may both look up the constructor before either one stores
            // it.
            this.constructorRef = constructorLocal
            constructorLocal
        } else {
            constructorLocal
        }.newInstance(
            exposureUrl,
            clickUrl,
            cardTemplateId,
            trackingUrl,
            cover,
            cpBrand,
            title,
            readCount,
            videoDuration,
            author,
            infoStreamExt,
            Integer.valueOf(mask),
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: HomeFeedContentCard?,
    ) {
        // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe()
        // moves null handling outside it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not, in options order; whether null ones appear in
        // the output is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("exposureUrl")
        this.nullableListOfStringAdapter.toJson(writer, value_.exposureUrl)

        writer.name("clickUrl")
        this.nullableListOfStringAdapter.toJson(writer, value_.clickUrl)

        writer.name("cardTemplateId")
        this.nullableIntAdapter.toJson(writer, value_.cardTemplateId)

        writer.name("trackingUrl")
        this.nullableTrackingUrlsAdapter.toJson(writer, value_.trackingUrl)

        writer.name("cover")
        this.nullableCoverAdapter.toJson(writer, value_.cover)

        writer.name("cpBrand")
        this.nullableCpBrandAdapter.toJson(writer, value_.cpBrand)

        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)

        writer.name("readCount")
        this.nullableStringAdapter.toJson(writer, value_.readCount)

        writer.name("videoDuration")
        this.nullableStringAdapter.toJson(writer, value_.videoDuration)

        writer.name("author")
        this.nullableAuthorAdapter.toJson(writer, value_.author)

        writer.name("infoStreamExt")
        this.nullableInfoStreamExtAdapter.toJson(writer, value_.infoStreamExt)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeFeedContentCard)"
    }
}
