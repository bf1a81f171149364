/*
 * Maps one LinkList entry, which holds four nested parameter objects and a linkType string, to and
 * from JSON. Each nested object is delegated to the adapter Moshi supplies for its class, all
 * resolved once in the constructor, and linkType uses a string adapter. Reading routes each key by
 * its index in the options table into a local, skips unknown keys and builds the model after the
 * object closes, so any subset of the five keys is accepted and the rest stay null. Writing emits
 * all five keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartServiceInfo_LinkListJsonAdapter(moshi: Moshi) :
		JsonAdapter<SmartServiceInfo.LinkList>() {
	/**
	 * selectName returns 0 to 4 in this order, and the when branches below are keyed to these
	 * positions.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"nativeParam",
		"h5Param",
		"quickAppParam",
		"sdkParam",
		"linkType"
	)

	/**
	 * Each adapter here is looked up at construction; if Moshi cannot supply one, building this
	 * adapter fails.
	 */
	private val nullableNativeParamAdapter: JsonAdapter<SmartServiceInfo.NativeParam?> =
			moshi.adapter(SmartServiceInfo.NativeParam::class.java, emptySet(), "nativeParam")

	private val nullableH5ParamAdapter: JsonAdapter<SmartServiceInfo.H5Param?> =
			moshi.adapter(SmartServiceInfo.H5Param::class.java, emptySet(), "h5Param")

	private val nullableQuickAppParamAdapter: JsonAdapter<SmartServiceInfo.QuickAppParam?> =
			moshi.adapter(SmartServiceInfo.QuickAppParam::class.java, emptySet(), "quickAppParam")

	private val nullableSdkParamAdapter: JsonAdapter<SmartServiceInfo.SdkParam?> =
			moshi.adapter(SmartServiceInfo.SdkParam::class.java, emptySet(), "sdkParam")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "linkType")


	/**
	 * 47 is 21 for the prefix, 25 for the type name and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(47) {
			append("GeneratedJsonAdapter(").append("SmartServiceInfo.LinkList").append(')')
	}

	override fun fromJson(reader: JsonReader): SmartServiceInfo.LinkList {
		var _reader: JsonReader = reader
		_reader.beginObject()
		var nativeParam: SmartServiceInfo.NativeParam? = null
		var h5Param: SmartServiceInfo.H5Param? = null
		var quickAppParam: SmartServiceInfo.QuickAppParam? = null
		var sdkParam: SmartServiceInfo.SdkParam? = null
		var linkType: String? = null

		// Example: for {"linkType":"h5","h5Param":{"appName":"x"}} selectName gives 4, then 1, so
		// linkType is h5, h5Param is built by its adapter and the other three params stay null.
		while (_reader.hasNext()) {
			when (_reader.selectName(options)) {
				0 -> nativeParam = nullableNativeParamAdapter.fromJson(_reader)
				1 -> h5Param = nullableH5ParamAdapter.fromJson(_reader)
				// Each nested adapter consumes its whole sub-object, so the loop resumes at the
				// next key.
				2 -> quickAppParam = nullableQuickAppParamAdapter.fromJson(_reader)
				3 -> sdkParam = nullableSdkParamAdapter.fromJson(_reader)
				4 -> linkType = nullableStringAdapter.fromJson(_reader)
				-1 -> {
					// Unknown name, skip it.
					_reader.skipName()
					// Discards the unknown value, nested structures included, before the next
					// hasNext.
					_reader.skipValue()
				}
			}
		}
		// Called only once hasNext is false, meaning the closing brace is next.
		_reader.endObject()

		return SmartServiceInfo.LinkList(
			nativeParam = nativeParam,
			h5Param = h5Param,
			quickAppParam = quickAppParam,
			sdkParam = sdkParam,
			linkType = linkType
		)
	}

	override fun toJson(writer: JsonWriter, value: SmartServiceInfo.LinkList?) {
		if (value == null) {
			// A null entry cannot be written by this adapter; use nullSafe where entries may be
			// null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys come out in this fixed order, whatever order they had on input.
		writer.beginObject()
		writer.name("nativeParam")
		nullableNativeParamAdapter.toJson(writer, value.nativeParam)
		writer.name("h5Param")
		nullableH5ParamAdapter.toJson(writer, value.h5Param)
		writer.name("quickAppParam")
		nullableQuickAppParamAdapter.toJson(writer, value.quickAppParam)
		writer.name("sdkParam")
		nullableSdkParamAdapter.toJson(writer, value.sdkParam)
		writer.name("linkType")
		nullableStringAdapter.toJson(writer, value.linkType)
		writer.endObject()
	}
}
