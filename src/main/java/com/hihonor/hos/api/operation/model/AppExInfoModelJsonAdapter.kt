/*
 * Converts AppExInfoModel to and from JSON by delegating each of its three nested objects to an
 * adapter Moshi supplies for that type. fromJson reads each known key through its delegate,
 * records presence in a bit mask, and copies only present values onto a new AppExInfoModel;
 * unknown keys are skipped. toJson writes the three keys in fixed order, handing each value,
 * possibly null, to its delegate.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppExInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppExInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appBaseInfo",
        "hwAdInfo", "presentInfo")

    /**
     * The delegate adapters are looked up once when this adapter is constructed and reused on
     * every read and write.
     */
    private val nullableAppBaseInfoModelAdapter: JsonAdapter<AppBaseInfoModel?> =
        moshi.adapter(AppBaseInfoModel::class.java, emptySet(), "appBaseInfo")

    private val nullableHwAdInfoModelAdapter: JsonAdapter<HwAdInfoModel?> = moshi.adapter(HwAdInfoModel::class.java, emptySet(), "hwAdInfo")

    private val nullableAppPresentInfoModelAdapter: JsonAdapter<AppPresentInfoModel?> =
        moshi.adapter(AppPresentInfoModel::class.java, emptySet(), "presentInfo")

    override fun fromJson(reader: JsonReader): AppExInfoModel {
        var mask0 = 0
        var appBaseInfo: AppBaseInfoModel? = null
        var hwAdInfo: HwAdInfoModel? = null
        var presentInfo: AppPresentInfoModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index i sets bit i, so a payload with only presentInfo gives mask0 = 4 and leaves
            // the other two fields at their defaults.
            when (reader.selectName(options)) {
                0 -> {
                    appBaseInfo = nullableAppBaseInfoModelAdapter.fromJson(reader)
                    mask0 = mask0 or 1
                }
                1 -> {
                    hwAdInfo = nullableHwAdInfoModelAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 1)
                }
                2 -> {
                    presentInfo = nullableAppPresentInfoModelAdapter.fromJson(reader)
                    mask0 = mask0 or (1 shl 2)
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so skipName must precede
                    // skipValue to move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localObject = AppExInfoModel().apply {
            if (mask0 and (1 shl 0) != 0) {
                this.appBaseInfo = appBaseInfo
            }
            if (mask0 and (1 shl 1) != 0) {
                this.hwAdInfo = hwAdInfo
            }
            if (mask0 and (1 shl 2) != 0) {
                this.presentInfo = presentInfo
            }
        }
        return localObject
    }

    override fun toJson(writer: JsonWriter, value: AppExInfoModel?) {
        // A null AppExInfoModel is refused here; only its nested fields may be null, and those are
        // passed on to their delegate adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appBaseInfo")
        nullableAppBaseInfoModelAdapter.toJson(writer, value.appBaseInfo)
        writer.name("hwAdInfo")
        nullableHwAdInfoModelAdapter.toJson(writer, value.hwAdInfo)
        writer.name("presentInfo")
        nullableAppPresentInfoModelAdapter.toJson(writer, value.presentInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AppExInfoModel"})"
    }
}
