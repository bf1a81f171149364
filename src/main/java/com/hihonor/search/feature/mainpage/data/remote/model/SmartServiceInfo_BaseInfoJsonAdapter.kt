/*
 * Reads and writes the BaseInfo model as a JSON object with four string keys. Reading accepts the
 * keys in any order, ignores unknown ones and leaves missing ones null; writing emits materialId,
 * materialFormat, sourceType and cpId in that fixed order. One string adapter handles every field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartServiceInfo_BaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SmartServiceInfo.BaseInfo>() {
	/**
	 * Positions 0 to 3 here are the values selectName returns and the when branches expect.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"materialId",
		"materialFormat",
		"sourceType",
		"cpId"
	)

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "materialId")


	/**
	 * 47 is 21 for the prefix, 25 for the type name and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(47) {
			append("GeneratedJsonAdapter(").append("SmartServiceInfo.BaseInfo").append(')')
	}

	override fun fromJson(reader: JsonReader): SmartServiceInfo.BaseInfo {
		var _reader: JsonReader = reader
		_reader.beginObject()
		var materialId: String? = null
		var materialFormat: String? = null
		var sourceType: String? = null
		var cpId: String? = null

		// Example: for {"cpId":"a","x":1,"materialId":"b"} selectName gives 3, then -1, then 0, so
		// cpId is a, materialId is b, and the other two stay null.
		while (_reader.hasNext()) {
			when (_reader.selectName(options)) {
				0 -> materialId = nullableStringAdapter.fromJson(_reader)
				1 -> materialFormat = nullableStringAdapter.fromJson(_reader)
				2 -> sourceType = nullableStringAdapter.fromJson(_reader)
				3 -> cpId = nullableStringAdapter.fromJson(_reader)
				-1 -> {
					// Unknown name, skip it.
					_reader.skipName()
					// Consumes the unknown value, nested structures included, so the next hasNext
					// sees the following key.
					_reader.skipValue()
				}
			}
		}
		_reader.endObject()

		// Field values come straight from the locals, with no defaults or checks applied.
		return SmartServiceInfo.BaseInfo(
			materialId = materialId,
			materialFormat = materialFormat,
			sourceType = sourceType,
			cpId = cpId
		)
	}

	override fun toJson(writer: JsonWriter, value: SmartServiceInfo.BaseInfo?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Output key order is fixed by these calls, whatever order the input used.
		writer.beginObject()
		writer.name("materialId")
		nullableStringAdapter.toJson(writer, value.materialId)
		writer.name("materialFormat")
		nullableStringAdapter.toJson(writer, value.materialFormat)
		writer.name("sourceType")
		nullableStringAdapter.toJson(writer, value.sourceType)
		writer.name("cpId")
		nullableStringAdapter.toJson(writer, value.cpId)
		writer.endObject()
	}
}
