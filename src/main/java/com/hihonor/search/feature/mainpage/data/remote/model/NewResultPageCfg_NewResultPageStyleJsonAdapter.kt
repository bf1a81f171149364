/*
 * Converts a JSON object to and from a NewResultPageCfg.NewResultPageStyle by handing each of its
 * nine properties to a nested Moshi adapter obtained once at construction. Reading matches keys
 * against a fixed option list, keeps each value in a local and records in a bit mask which keys
 * appeared. Writing emits all nine properties in a fixed order. When every key was present the
 * constructor is called directly; otherwise a reflective constructor that takes the mask is looked
 * up on first need, cached in a volatile field and reused on later reads.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NewResultPageCfg_NewResultPageStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewResultPageCfg.NewResultPageStyle>() {
    /**
     * Filled on the first read that misses a key; volatile so other threads see the stored
     * reference, and a race between threads only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewResultPageCfg.NewResultPageStyle>? = null

    /**
     * Key order fixes the index selectName returns, and that index must match the when branch and
     * the mask bit the branch clears (index n clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appTopCard", "appLocation",
        "quickService", "associateWord", "banner", "removeDuplicateTopAndApp", "adCard",
        "recommendApp", "recommendNews")

    /**
     * Each nested adapter is resolved from the Moshi instance once and reused on every read and
     * write.
     */
    private val nullableAppTopCardAdapter: JsonAdapter<ResultPageCfg.AppTopCard?> =
        moshi.adapter(ResultPageCfg.AppTopCard::class.java, emptySet(), "appTopCard")

    private val nullableAppLocationAdapter: JsonAdapter<NewResultPageCfg.AppLocation?> =
        moshi.adapter(NewResultPageCfg.AppLocation::class.java, emptySet(), "appLocation")

    private val nullableQuickServiceAdapter: JsonAdapter<AssociatePageCfg.QuickService?> =
        moshi.adapter(AssociatePageCfg.QuickService::class.java, emptySet(), "quickService")

    private val nullableAssociateWordAdapter: JsonAdapter<AssociatePageCfg.AssociateWord?> =
        moshi.adapter(AssociatePageCfg.AssociateWord::class.java, emptySet(), "associateWord")

    private val nullableBannerAdapter: JsonAdapter<Banner?> =
        moshi.adapter(Banner::class.java, emptySet(), "banner")

    /**
     * Boxed Boolean type, so a JSON null reads as null instead of failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "removeDuplicateTopAndApp")

    private val nullableAdCardAdapter: JsonAdapter<AdCard?> =
        moshi.adapter(AdCard::class.java, emptySet(), "adCard")

    private val nullableRecommendAppAdapter: JsonAdapter<NewResultPageCfg.RecommendApp?> =
        moshi.adapter(NewResultPageCfg.RecommendApp::class.java, emptySet(), "recommendApp")

    private val nullableNewsPageStyleAdapter: JsonAdapter<NewsPageStyle?> =
        moshi.adapter(NewsPageStyle::class.java, emptySet(), "recommendNews")

    /**
     * Capacity 57 is the exact length: 21 characters of prefix, 35 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("NewResultPageCfg.NewResultPageStyle").append(')')
    }

    override fun fromJson(reader: JsonReader): NewResultPageCfg.NewResultPageStyle {
        reader.beginObject()
        // Starts with all bits set; each key read clears its own bit, so afterwards a set bit
        // among the low nine marks an absent property.
        var mask0 = -1
        var appTopCard: ResultPageCfg.AppTopCard? = null
        var appLocation: NewResultPageCfg.AppLocation? = null
        var quickService: AssociatePageCfg.QuickService? = null
        var associateWord: AssociatePageCfg.AssociateWord? = null
        var banner: Banner? = null
        var removeDuplicateTopAndApp: Boolean? = null
        var adCard: AdCard? = null
        var recommendApp: NewResultPageCfg.RecommendApp? = null
        var recommendNews: NewsPageStyle? = null

        // Duplicate keys are not rejected: a later value overwrites the earlier one and clears the
        // same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with JSON null still clears its bit, so null reaches the
                    // constructor instead of the property's default.
                    appTopCard = nullableAppTopCardAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    appLocation = nullableAppLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    quickService = nullableQuickServiceAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    associateWord = nullableAssociateWordAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    banner = nullableBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    removeDuplicateTopAndApp = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    adCard = nullableAdCardAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    recommendApp = nullableRecommendAppAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    recommendNews = nullableNewsPageStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE00 is -1 with bits 0 to 8 cleared, meaning all nine keys appeared. Example: JSON
        // with only appTopCard and banner leaves -1 and ~1 and ~16 = 0xFFFFFFEE, so the else
        // branch runs and the seven absent properties take their declared defaults.
        return if (mask0 == 0xFFFFFE00.toInt()) {
            NewResultPageCfg.NewResultPageStyle(
                appTopCard = appTopCard,
                appLocation = appLocation,
                quickService = quickService,
                associateWord = associateWord,
                banner = banner,
                removeDuplicateTopAndApp = removeDuplicateTopAndApp,
                adCard = adCard,
                recommendApp = recommendApp,
                recommendNews = recommendNews,
            )
        } else {
            // Some fields were absent: use the synthetic default-arguments constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NewResultPageCfg.NewResultPageStyle> = this.constructorRef
                ?: NewResultPageCfg.NewResultPageStyle::class.java.getDeclaredConstructor(
                    ResultPageCfg.AppTopCard::class.javaObjectType, NewResultPageCfg.AppLocation::class.javaObjectType,
                    AssociatePageCfg.QuickService::class.javaObjectType, AssociatePageCfg.AssociateWord::class.javaObjectType, Banner::class.javaObjectType,
                    Boolean::class.javaObjectType, AdCard::class.javaObjectType, NewResultPageCfg.RecommendApp::class.javaObjectType,
                    NewsPageStyle::class.javaObjectType,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // After the nine property types, the lookup needs an int mask and the marker type,
            // matching the class's constructor exactly or getDeclaredConstructor throws; mask0
            // tells Kotlin which parameters to replace with defaults, and the trailing null fills
            // the marker slot.
            localConstructor.newInstance(
                appTopCard,
                appLocation,
                quickService,
                associateWord,
                banner,
                removeDuplicateTopAndApp,
                adCard,
                recommendApp,
                recommendNews,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all nine properties in option order; null properties still go through their nested
     * adapter, and whether they appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: NewResultPageCfg.NewResultPageStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appTopCard")
        nullableAppTopCardAdapter.toJson(writer, value_.appTopCard)
        writer.name("appLocation")
        nullableAppLocationAdapter.toJson(writer, value_.appLocation)
        writer.name("quickService")
        nullableQuickServiceAdapter.toJson(writer, value_.quickService)
        writer.name("associateWord")
        nullableAssociateWordAdapter.toJson(writer, value_.associateWord)
        writer.name("banner")
        nullableBannerAdapter.toJson(writer, value_.banner)
        writer.name("removeDuplicateTopAndApp")
        nullableBooleanAdapter.toJson(writer, value_.removeDuplicateTopAndApp)
        writer.name("adCard")
        nullableAdCardAdapter.toJson(writer, value_.adCard)
        writer.name("recommendApp")
        nullableRecommendAppAdapter.toJson(writer, value_.recommendApp)
        writer.name("recommendNews")
        nullableNewsPageStyleAdapter.toJson(writer, value_.recommendNews)
        writer.endObject()
    }
}
