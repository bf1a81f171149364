/*
 * Reads and writes BannerExtInfoModel as a JSON object of four nested values, handing each key's
 * value to its own adapter, which the Moshi instance resolves for that property's type at
 * construction. fromJson walks the object once, keeps each recognized value in a local with a
 * presence flag, skips other keys, and then copies only the flagged values into a new model.
 * toJson writes the four keys in a fixed order through the same adapters.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerExtInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerExtInfoModel>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and pick the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "adExtInfo",
            "appInfo",
            "decorationInfo",
            "dpRelativeCardInfo",
        )
    /**
     * Resolved once here, so a failed lookup for a nested type throws while this adapter is being
     * built, not on the first read.
     */
    private val nullableAdExtInfoModelAdapter: JsonAdapter<AdExtInfoModel?> =
        moshi.adapter(
            AdExtInfoModel::class.java,
            emptySet(),
            "adExtInfo",
        )
    private val nullableBannerAppInfoModelAdapter: JsonAdapter<BannerAppInfoModel?> =
        moshi.adapter(
            BannerAppInfoModel::class.java,
            emptySet(),
            "appInfo",
        )
    private val nullableDecorationInfoModelAdapter: JsonAdapter<DecorationInfoModel?> =
        moshi.adapter(
            DecorationInfoModel::class.java,
            emptySet(),
            "decorationInfo",
        )
    private val nullableDpRelativeCardInfoModelAdapter: JsonAdapter<DpRelativeCardInfoModel?> =
        moshi.adapter(
            DpRelativeCardInfoModel::class.java,
            emptySet(),
            "dpRelativeCardInfo",
        )

    override fun fromJson(reader: JsonReader): BannerExtInfoModel {
        var adExtInfo: AdExtInfoModel? = null
        var appInfo: BannerAppInfoModel? = null
        var decorationInfo: DecorationInfoModel? = null
        var dpRelativeCardInfo: DpRelativeCardInfoModel? = null
        // Only keys present in the input, whether null or not, reach the model's setters; a
        // missing key and a JSON null both leave the local null, so the flag is what tells them
        // apart.
        var adExtInfo_set = false
        var appInfo_set = false
        var decorationInfo_set = false
        var dpRelativeCardInfo_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the whole value, inner object included, so the
                    // loop resumes at the next key of this object.
                    adExtInfo = nullableAdExtInfoModelAdapter.fromJson(reader)
                    adExtInfo_set = true
                }
                1 -> {
                    appInfo = nullableBannerAppInfoModelAdapter.fromJson(reader)
                    appInfo_set = true
                }
                2 -> {
                    decorationInfo = nullableDecorationInfoModelAdapter.fromJson(reader)
                    decorationInfo_set = true
                }
                3 -> {
                    dpRelativeCardInfo = nullableDpRelativeCardInfoModelAdapter.fromJson(reader)
                    dpRelativeCardInfo_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A name that selectName did not match is still unread, so it must be skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerExtInfoModel().apply {
            if (adExtInfo_set) {
                this.adExtInfo = adExtInfo
            }
            if (appInfo_set) {
                this.appInfo = appInfo
            }
            if (decorationInfo_set) {
                this.decorationInfo = decorationInfo
            }
            if (dpRelativeCardInfo_set) {
                this.dpRelativeCardInfo = dpRelativeCardInfo
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BannerExtInfoModel?,
    ) {
        // A null model is rejected with this message instead of being written as JSON null;
        // wrapping the adapter with nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adExtInfo")
        nullableAdExtInfoModelAdapter.toJson(writer, value_.adExtInfo)
        writer.name("appInfo")
        nullableBannerAppInfoModelAdapter.toJson(writer, value_.appInfo)
        writer.name("decorationInfo")
        nullableDecorationInfoModelAdapter.toJson(writer, value_.decorationInfo)
        writer.name("dpRelativeCardInfo")
        nullableDpRelativeCardInfoModelAdapter.toJson(writer, value_.dpRelativeCardInfo)
        writer.endObject()
    }

    /**
     * 40 is the exact length: 21 for the prefix, 18 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BannerExtInfoModel").append(')')
    }
}
