/*
 * Maps the AgentInfo model, made of two nested objects, to and from JSON. The value under
 * agentBaseInfo or presentInfo is handed whole to the adapter Moshi supplies for that class, so
 * this class only tracks which key it is on. Reading fills two locals and constructs the model
 * once the object closes; writing emits both keys in the same order. Both nested adapters are
 * looked up once, in the constructor.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartServiceInfo_AgentInfoJsonAdapter(moshi: Moshi) :
		JsonAdapter<SmartServiceInfo.AgentInfo>() {
	/**
	 * selectName yields 0 for agentBaseInfo and 1 for presentInfo, matching the branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("agentBaseInfo", "presentInfo")

	/**
	 * Resolved when this adapter is built, so a Moshi instance that cannot supply it fails at
	 * construction rather than at first parse.
	 */
	private val nullableAgentBaseInfoAdapter: JsonAdapter<SmartServiceInfo.AgentBaseInfo?> =
			moshi.adapter(SmartServiceInfo.AgentBaseInfo::class.java, emptySet(), "agentBaseInfo")

	private val nullablePresentInfoAdapter: JsonAdapter<SmartServiceInfo.PresentInfo?> =
			moshi.adapter(SmartServiceInfo.PresentInfo::class.java, emptySet(), "presentInfo")


	/**
	 * Capacity 48 is 21 for the prefix, 26 for the type name and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(48) {
			append("GeneratedJsonAdapter(").append("SmartServiceInfo.AgentInfo").append(')')
	}

	override fun fromJson(reader: JsonReader): SmartServiceInfo.AgentInfo {
		var _reader: JsonReader = reader
		_reader.beginObject()
		var agentBaseInfo: SmartServiceInfo.AgentBaseInfo? = null
		var presentInfo: SmartServiceInfo.PresentInfo? = null

		while (_reader.hasNext()) {
			when (_reader.selectName(options)) {
				// The nested adapter consumes the entire sub-object, leaving the reader positioned
				// at the next key.
				0 -> agentBaseInfo = nullableAgentBaseInfoAdapter.fromJson(_reader)
				1 -> presentInfo = nullablePresentInfoAdapter.fromJson(_reader)
				-1 -> {
					// Unknown name, skip it.
					_reader.skipName()
					_reader.skipValue()
				}
			}
		}
		// Reached only when hasNext is false, meaning the closing brace is next; absent keys stay
		// null in the result.
		_reader.endObject()

		return SmartServiceInfo.AgentInfo(
			agentBaseInfo = agentBaseInfo,
			presentInfo = presentInfo
		)
	}

	override fun toJson(writer: JsonWriter, value: SmartServiceInfo.AgentInfo?) {
		if (value == null) {
			// A null model cannot be written here; wrap this adapter with nullSafe where null is
			// possible.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("agentBaseInfo")
		nullableAgentBaseInfoAdapter.toJson(writer, value.agentBaseInfo)
		writer.name("presentInfo")
		nullablePresentInfoAdapter.toJson(writer, value.presentInfo)
		writer.endObject()
	}
}
