/*
 * Converts the AgentBaseInfo model to and from a JSON object with the string keys serviceId and
 * sysAgentId. fromJson reads the object in one pass, matching each key against the options table
 * and holding values in locals until the object closes, then builds the model. toJson writes both
 * keys in a fixed order through the one shared string adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartServiceInfo_AgentBaseInfoJsonAdapter(moshi: Moshi) :
		JsonAdapter<SmartServiceInfo.AgentBaseInfo>() {
	/**
	 * selectName returns the position in this list, so 0 is serviceId and 1 is sysAgentId; any
	 * reordering here must be mirrored in the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "sysAgentId")

	/**
	 * One string adapter serves both fields; the name passed is just the first field's.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "serviceId")


	/**
	 * Capacity 52 is the exact length: 21 for the prefix, 30 for the type name, 1 for the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(52) {
			append("GeneratedJsonAdapter(").append("SmartServiceInfo.AgentBaseInfo").append(')')
	}

	override fun fromJson(reader: JsonReader): SmartServiceInfo.AgentBaseInfo {
		var _reader: JsonReader = reader
		_reader.beginObject()
		var serviceId: String? = null
		var sysAgentId: String? = null

		// A key that never appears leaves its local null; a repeated key overwrites the earlier
		// value.
		while (_reader.hasNext()) {
			when (_reader.selectName(options)) {
				0 -> serviceId = nullableStringAdapter.fromJson(_reader)
				1 -> sysAgentId = nullableStringAdapter.fromJson(_reader)
				-1 -> {
					// Unknown name, skip it.
					_reader.skipName()
					// skipName drops the unmatched key and skipValue discards its value, even a
					// nested object or array, so the loop resumes at the next key.
					_reader.skipValue()
				}
			}
		}
		_reader.endObject()

		return SmartServiceInfo.AgentBaseInfo(
			serviceId = serviceId,
			sysAgentId = sysAgentId
		)
	}

	override fun toJson(writer: JsonWriter, value: SmartServiceInfo.AgentBaseInfo?) {
		if (value == null) {
			// This method rejects a null model; callers that may hold null need the nullSafe
			// wrapper the message names.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("serviceId")
		nullableStringAdapter.toJson(writer, value.serviceId)
		writer.name("sysAgentId")
		nullableStringAdapter.toJson(writer, value.sysAgentId)
		writer.endObject()
	}
}
