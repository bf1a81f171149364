/*
 * Converts the H5Param model to and from a JSON object carrying the strings appName and deepLink.
 * The reader walks the object key by key, fills two locals and builds the model after the object
 * closes; the writer emits both keys in a fixed order. One string adapter serves both fields.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SmartServiceInfo_H5ParamJsonAdapter(moshi: Moshi) :
		JsonAdapter<SmartServiceInfo.H5Param>() {
	/**
	 * Index 0 is appName and 1 is deepLink, as the when branches assume.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("appName", "deepLink")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "appName")


	/**
	 * 46 is 21 for the prefix, 24 for the type name and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(46) {
			append("GeneratedJsonAdapter(").append("SmartServiceInfo.H5Param").append(')')
	}

	override fun fromJson(reader: JsonReader): SmartServiceInfo.H5Param {
		var _reader: JsonReader = reader
		_reader.beginObject()
		var appName: String? = null
		var deepLink: String? = null

		// Missing keys leave their local null; if a key repeats, the last value wins.
		while (_reader.hasNext()) {
			when (_reader.selectName(options)) {
				0 -> appName = nullableStringAdapter.fromJson(_reader)
				1 -> deepLink = nullableStringAdapter.fromJson(_reader)
				-1 -> {
					// Unknown name, skip it.
					_reader.skipName()
					// The unknown key and its whole value are both consumed, so parsing continues
					// with the next member.
					_reader.skipValue()
				}
			}
		}
		_reader.endObject()

		return SmartServiceInfo.H5Param(
			appName = appName,
			deepLink = deepLink
		)
	}

	override fun toJson(writer: JsonWriter, value: SmartServiceInfo.H5Param?) {
		if (value == null) {
			// A null model is rejected; a nullSafe wrapper is needed to write null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("appName")
		nullableStringAdapter.toJson(writer, value.appName)
		writer.name("deepLink")
		nullableStringAdapter.toJson(writer, value.deepLink)
		writer.endObject()
	}
}
