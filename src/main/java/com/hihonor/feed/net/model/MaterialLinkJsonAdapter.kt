/*
 * Converts MaterialLink to and from a JSON object with seven keys. Each nested object goes through
 * its own nullable adapter taken from the Moshi instance, and both string keys share one nullable
 * String adapter. Every property is nullable, so fromJson calls the constructor directly with
 * whatever was read, and no mask or reflection is needed. toJson writes all seven keys in the
 * declared order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * json 转化对象
 */
class MaterialLinkJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialLink>() {
    /**
     * Each name's position here is the number matched in fromJson's when, so reordering these
     * names means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("h5Param", "nativeParam", "quickAppParam", "sdkParam", "linkType", "linkGroupCode", "extParam")

    private val nullableH5ParamAdapter: JsonAdapter<H5Param?> = moshi.adapter(H5Param::class.java, emptySet(), "h5Param")
    private val nullableNativeParamAdapter: JsonAdapter<NativeParam?> = moshi.adapter(NativeParam::class.java, emptySet(), "nativeParam")
    private val nullableQuickAppParamAdapter: JsonAdapter<QuickAppParam?> = moshi.adapter(QuickAppParam::class.java, emptySet(), "quickAppParam")
    private val nullableSdkParamAdapter: JsonAdapter<SdkParam?> = moshi.adapter(SdkParam::class.java, emptySet(), "sdkParam")
    /**
     * Shared by linkType and linkGroupCode, since both are plain nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "linkType")
    private val nullableExtParamAdapter: JsonAdapter<ExtParam?> = moshi.adapter(ExtParam::class.java, emptySet(), "extParam")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("MaterialLink").append(')') }

    override fun fromJson(reader: JsonReader): MaterialLink {
        // A key absent from the input leaves its variable null, so a missing key and an explicit
        // JSON null produce the same MaterialLink.
        var h5Param:H5Param? = null
        var nativeParam:NativeParam? = null
        var quickAppParam:QuickAppParam? = null
        var sdkParam:SdkParam? = null
        var linkType:String? = null
        var linkGroupCode:String? = null
        var extParam:ExtParam? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> h5Param = this.nullableH5ParamAdapter.fromJson(reader)
                1 -> nativeParam = this.nullableNativeParamAdapter.fromJson(reader)
                2 -> quickAppParam = this.nullableQuickAppParamAdapter.fromJson(reader)
                3 -> sdkParam = this.nullableSdkParamAdapter.fromJson(reader)
                4 -> linkType = this.nullableStringAdapter.fromJson(reader)
                5 -> linkGroupCode = this.nullableStringAdapter.fromJson(reader)
                6 -> extParam = this.nullableExtParamAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MaterialLink(h5Param, nativeParam, quickAppParam, sdkParam, linkType, linkGroupCode, extParam)
    }

    /**
     * Null properties are still passed to their adapters; whether they appear as "key": null
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, materialLink: MaterialLink?) {
        // A null MaterialLink is rejected here; to write nullable values, callers must use this
        // adapter's nullSafe() wrapper.
        if (materialLink == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("h5Param")
        this.nullableH5ParamAdapter.toJson(writer, materialLink.h5Param)
        writer.name("nativeParam")
        this.nullableNativeParamAdapter.toJson(writer, materialLink.nativeParam)
        writer.name("quickAppParam")
        this.nullableQuickAppParamAdapter.toJson(writer, materialLink.quickAppParam)
        writer.name("sdkParam")
        this.nullableSdkParamAdapter.toJson(writer, materialLink.sdkParam)
        writer.name("linkType")
        this.nullableStringAdapter.toJson(writer, materialLink.linkType)
        writer.name("linkGroupCode")
        this.nullableStringAdapter.toJson(writer, materialLink.linkGroupCode)
        writer.name("extParam")
        this.nullableExtParamAdapter.toJson(writer, materialLink.extParam)
        writer.endObject()
    }
}
