/*
 * Maps the IconBaseInfo model, whose only field is the string serviceId, to and from a JSON
 * object; unknown keys are skipped when reading and the single key is written back out.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartServiceInfo_IconBaseInfoJsonAdapter(moshi: Moshi) :
		JsonAdapter<SmartServiceInfo.IconBaseInfo>() {
	/**
	 * A single option, so selectName returns only 0 or -1 here.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("serviceId")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "serviceId")


	/**
	 * 51 is 21 for the prefix, 29 for the type name and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(51) {
			append("GeneratedJsonAdapter(").append("SmartServiceInfo.IconBaseInfo").append(')')
	}

	override fun fromJson(reader: JsonReader): SmartServiceInfo.IconBaseInfo {
		var _reader: JsonReader = reader
		_reader.beginObject()
		var serviceId: String? = null

		// An object without serviceId yields a model whose serviceId is null.
		while (_reader.hasNext()) {
			when (_reader.selectName(options)) {
				0 -> serviceId = nullableStringAdapter.fromJson(_reader)
				-1 -> {
					// Unknown name, skip it.
					_reader.skipName()
					// Skips the unmatched key and its entire value before the loop checks for more
					// members.
					_reader.skipValue()
				}
			}
		}
		_reader.endObject()

		return SmartServiceInfo.IconBaseInfo(
			serviceId = serviceId
		)
	}

	override fun toJson(writer: JsonWriter, value: SmartServiceInfo.IconBaseInfo?) {
		if (value == null) {
			// Writing a null model throws; use nullSafe to allow it.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("serviceId")
		nullableStringAdapter.toJson(writer, value.serviceId)
		writer.endObject()
	}
}
