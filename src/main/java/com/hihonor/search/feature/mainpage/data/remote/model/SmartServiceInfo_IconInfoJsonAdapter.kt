/*
 * Reads and writes the IconInfo model, a JSON object with two nested objects under iconBaseInfo
 * and presentInfo. Each nested value goes to the adapter Moshi returns for its class, resolved
 * once in the constructor, so this class only routes keys. Reading collects both into locals and
 * builds the model when the object closes; writing emits both keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartServiceInfo_IconInfoJsonAdapter(moshi: Moshi) :
		JsonAdapter<SmartServiceInfo.IconInfo>() {
	/**
	 * 0 is iconBaseInfo and 1 is presentInfo, matching the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("iconBaseInfo", "presentInfo")

	/**
	 * Looked up at construction, so a missing adapter for the nested class fails when this adapter
	 * is created.
	 */
	private val nullableIconBaseInfoAdapter: JsonAdapter<SmartServiceInfo.IconBaseInfo?> =
			moshi.adapter(SmartServiceInfo.IconBaseInfo::class.java, emptySet(), "iconBaseInfo")

	private val nullablePresentInfoAdapter: JsonAdapter<SmartServiceInfo.PresentInfo?> =
			moshi.adapter(SmartServiceInfo.PresentInfo::class.java, emptySet(), "presentInfo")


	/**
	 * 47 is 21 for the prefix, 25 for the type name and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(47) {
			append("GeneratedJsonAdapter(").append("SmartServiceInfo.IconInfo").append(')')
	}

	override fun fromJson(reader: JsonReader): SmartServiceInfo.IconInfo {
		var _reader: JsonReader = reader
		_reader.beginObject()
		var iconBaseInfo: SmartServiceInfo.IconBaseInfo? = null
		var presentInfo: SmartServiceInfo.PresentInfo? = null

		while (_reader.hasNext()) {
			when (_reader.selectName(options)) {
				// The nested adapter consumes the whole sub-object, so the loop resumes at the
				// next key.
				0 -> iconBaseInfo = nullableIconBaseInfoAdapter.fromJson(_reader)
				1 -> presentInfo = nullablePresentInfoAdapter.fromJson(_reader)
				-1 -> {
					// Unknown name, skip it.
					_reader.skipName()
					// Unknown members are discarded along with any nested content.
					_reader.skipValue()
				}
			}
		}
		// Only reached once hasNext is false; keys never seen leave their field null.
		_reader.endObject()

		return SmartServiceInfo.IconInfo(
			iconBaseInfo = iconBaseInfo,
			presentInfo = presentInfo
		)
	}

	override fun toJson(writer: JsonWriter, value: SmartServiceInfo.IconInfo?) {
		if (value == null) {
			// This adapter refuses a null model; callers needing null must use nullSafe.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("iconBaseInfo")
		nullableIconBaseInfoAdapter.toJson(writer, value.iconBaseInfo)
		writer.name("presentInfo")
		nullablePresentInfoAdapter.toJson(writer, value.presentInfo)
		writer.endObject()
	}
}
